// Stand-in for the IM SDK's com.netease.nimlib.sdk.team.constant.TeamMemberType.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Manager, Apply
}
