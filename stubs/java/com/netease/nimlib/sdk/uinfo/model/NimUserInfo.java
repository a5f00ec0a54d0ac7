// Stand-in for the IM SDK's com.netease.nimlib.sdk.uinfo.model.NimUserInfo.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/**
 * The SDK's NimUserInfo is an interface; this stub is a class built by its constructor.
 */
public class NimUserInfo implements Serializable {
    private final String account;
    private final String name;
    private final String avatar;

    public NimUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
