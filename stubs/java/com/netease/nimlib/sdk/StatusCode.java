// Stand-in for the IM SDK's com.netease.nimlib.sdk.StatusCode: the login states of the local IM stand-in.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, LOGINING, LOGINED, KICKOUT, PWD_ERROR;

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
