// Stand-in for the IM SDK's com.netease.nimlib.sdk.team.TeamService (served locally by NIMClient).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.List;

public interface TeamService {
    InvocationFuture<Team> queryTeam(String teamId);

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);
}
