// Stand-in for the IM SDK's com.netease.nimlib.sdk.friend.FriendService (served locally by NIMClient).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.friend.model.Friend;

public interface FriendService {
    boolean isMyFriend(String account);

    Friend getFriendByAccount(String account);
}
