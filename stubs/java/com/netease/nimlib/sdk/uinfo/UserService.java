// Stand-in for the IM SDK's com.netease.nimlib.sdk.uinfo.UserService (served locally by NIMClient).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {
    NimUserInfo getUserInfo(String account);
}
