// Stand-in for the IM SDK's com.netease.nimlib.sdk.auth.AuthService (served locally by NIMClient).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
