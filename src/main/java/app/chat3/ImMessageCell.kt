/*
 * Fills a chat row's name label and avatar image for an IM message, choosing whose identity to
 * show from the stored user type, the message direction and whether the message counts as staff.
 * Depending on the branch, the identity comes from the sender's user info, from a staff account
 * parsed out of the team's server extension JSON, from a team member picked by role, or from the
 * locally stored IM account. Team lookups go through SDK request callbacks, so the views are
 * written when those callbacks fire rather than before bindNameAndAvatar returns. Local variables
 * declared at the top of the method are captured and changed by those callbacks.
 */
package app.chat3

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Identifiable
import image.ImageLoader
import app.util.KvStore
import app.util.isStaff
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.TeamInfoResponse
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.UserService
import com.squareup.moshi.Moshi

/**
 * Cell contract for message rows; the default bindNameAndAvatar reads only message, so
 * implementers have to supply just message and setStatus.
 */
interface ImMessageCell : Identifiable {

    /**
     * SDK message whose direction, session id, sender account and staff flag decide which branch
     * of bindNameAndAvatar runs.
     */
    val message: IMMessage

    /**
     * Writes a display name into textView and loads an avatar into view; imageLoader may be null,
     * and then only the text is touched. Failure callbacks reset only the avatar, passing an empty
     * URL with the small logo for both drawable arguments, and leave textView holding whatever it
     * had.
     */
    fun bindNameAndAvatar(
        view: ImageView,
        imageLoader: ImageLoader?,
        textView: AppCompatTextView
    ) {
        // Role looked for in the member list; it starts as Owner, so the team owner is shown
        // unless the member callback finds that the current user is the owner.
        var teamOwnerType: TeamMemberType? = TeamMemberType.Owner
        // Swapped together with teamOwnerType in the member callbacks.
        var teamManagerType: TeamMemberType? = TeamMemberType.Normal
        // Filled from SESSION_USER_ID just before the member query and read inside its callback to
        // find the current user in the list.
        var userId = ""
        // User type 0 takes the team-based lookups below; any other stored value goes to the
        // sender and friend-alias branches further down.
        if (KvStore.getInt("USER_TYPE") == 0) {
            // Incoming message in this mode: the row shows an identity taken from the team, not
            // from the message sender.
            if (message.direct == MsgDirectionEnum.In) {
                val teamService = NIMClient.getService(TeamService::class.java)
                // Team lookup by the message's session id; the result arrives in the callback,
                // which may run after this method has returned.
                teamService.queryTeam(message.sessionId).setCallback(
                    object : RequestCallback<Team> {
                        override fun onSuccess(team: Team?) {
                            // A non-empty server extension names a staff member directly; an empty
                            // or missing one falls back to picking a member by role.
                            if (!team?.extServer.isNullOrEmpty()) {
                                if (team?.extServer != null) {
                                    // A new Moshi instance and adapter are built on each
                                    // successful callback.
                                    val adapter = Moshi.Builder().build()
                                        .adapter(TeamInfoResponse::class.java)
                                    // Parse failures are swallowed to null; a null result or a
                                    // missing representStaff makes the lookup below use an empty
                                    // account.
                                    val teamInfoResponse = try {
                                        adapter.fromJson(team?.extServer ?: "")
                                    } catch (e: Exception) {
                                        null
                                    }
                                    // getUserInfo returns its result directly rather than through
                                    // a callback; if it returns null, the label is cleared and a
                                    // null avatar URL is passed on.
                                    val userInfo = NIMClient.getService(
                                        UserService::class.java
                                    ).getUserInfo(teamInfoResponse?.representStaff ?: "")
                                    textView.text = userInfo?.name
                                    imageLoader?.loadWithPlaceholder(
                                        view,
                                        userInfo?.avatar,
                                        R.drawable.ic_logo_small,
                                        R.drawable.ic_logo_small
                                    )
                                }
                            } else {
                                // Stored session user id, compared with member accounts in the
                                // callback below to tell whether the current user owns the team.
                                userId =
                                    KvStore.getString("SESSION_USER_ID")
                                // Second asynchronous query: the full member list of the same
                                // team.
                                NIMClient.getService(TeamService::class.java)
                                    .queryMemberList(message.sessionId).setCallback(
                                        object : RequestCallback<List<TeamMember>> {
                                            // A null member list skips both loops, so the label is
                                            // cleared and a null avatar URL is passed.
                                            override fun onSuccess(members: List<TeamMember>?) {
                                                // when the current user owns the team, show a normal member instead
                                                members?.forEach {
                                                    // Only the entry whose account matches userId
                                                    // changes the roles; if the current user is not in
                                                    // the list, teamOwnerType stays Owner.
                                                    if (userId == it.account) {
                                                        if (it.type == TeamMemberType.Owner) {
                                                            teamOwnerType =
                                                                TeamMemberType.Normal
                                                            teamManagerType =
                                                                TeamMemberType.Manager
                                                        } else {
                                                            teamOwnerType =
                                                                TeamMemberType.Owner
                                                            teamManagerType =
                                                                TeamMemberType.Normal
                                                        }
                                                    }
                                                }


                                                // Name and avatar are overwritten on each match, so
                                                // when several members have the wanted role the last
                                                // one in list order wins. Example: members A
                                                // (Owner), B (Normal), C (Normal) with current user
                                                // A set teamOwnerType to Normal and show C; with
                                                // current user B they show A.
                                                var avatar: String? = null
                                                var name: String? = null
                                                members?.forEach {
                                                    if (it.type == teamOwnerType) {
                                                        val userInfo =
                                                            NIMClient.getService(
                                                                UserService::class.java
                                                            )
                                                                .getUserInfo(it.account)
                                                        name = userInfo?.name
                                                        avatar = userInfo?.avatar
                                                    }
                                                }
                                                // If no member had the wanted role, name is still
                                                // null here and the label is cleared.
                                                textView.text = name

                                                imageLoader?.loadWithPlaceholder(
                                                    view,
                                                    avatar,
                                                    R.drawable.ic_logo_small,
                                                    R.drawable.ic_logo_small
                                                )

                                            }

                                            // Member query failed: the avatar is reset with an
                                            // empty URL and the label is left untouched.
                                            override fun onFailed(code: Int) {
                                                imageLoader?.loadWithPlaceholder(
                                                    view,
                                                    "",
                                                    R.drawable.ic_logo_small,
                                                    R.drawable.ic_logo_small
                                                )
                                            }

                                            // Same avatar reset as onFailed, for a query that
                                            // throws.
                                            override fun onException(exception: Throwable?) {
                                                imageLoader?.loadWithPlaceholder(
                                                    view,
                                                    "",
                                                    R.drawable.ic_logo_small,
                                                    R.drawable.ic_logo_small
                                                )
                                            }

                                        }
                                    )
                            }


                        }

                        // Team query failed: only the avatar is reset; the name label keeps
                        // whatever it held.
                        override fun onFailed(code: Int) {
                            imageLoader?.loadWithPlaceholder(
                                view,
                                "",
                                R.drawable.ic_logo_small,
                                R.drawable.ic_logo_small
                            )
                        }

                        override fun onException(exception: Throwable?) {
                            imageLoader?.loadWithPlaceholder(
                                view,
                                "",
                                R.drawable.ic_logo_small,
                                R.drawable.ic_logo_small
                            )
                        }

                    }
                )
            } else {
                // Outgoing staff message: runs the same team lookup as the incoming branch above.
                if (message.isStaff()) {
                    val teamService = NIMClient.getService(TeamService::class.java)
                    teamService.queryTeam(message.sessionId).setCallback(
                        object : RequestCallback<Team> {
                            override fun onSuccess(team: Team?) {
                                if (!team?.extServer.isNullOrEmpty()) {
                                    if (team?.extServer != null) {
                                        val adapter = Moshi.Builder().build()
                                            .adapter(TeamInfoResponse::class.java)
                                        // As in the other branches, malformed JSON becomes null.
                                        val teamInfoResponse = try {
                                            adapter.fromJson(team?.extServer ?: "")
                                        } catch (e: Exception) {
                                            null
                                        }

                                        // Unlike the other extension branches, a failed parse here
                                        // leaves both views unchanged instead of looking up an
                                        // empty account.
                                        if (teamInfoResponse != null) {
                                            val userInfo = NIMClient.getService(
                                                UserService::class.java
                                            ).getUserInfo(teamInfoResponse.representStaff ?: "")
                                            textView.text = userInfo?.name
                                            imageLoader?.loadWithPlaceholder(
                                                view,
                                                userInfo?.avatar,
                                                R.drawable.ic_logo_small,
                                                R.drawable.ic_logo_small
                                            )
                                        }
                                    }
                                } else {
                                    // Same role-based fallback as the incoming branch; this writes
                                    // the outer userId, which the member callback reads.
                                    userId =
                                        KvStore.getString("SESSION_USER_ID")
                                    NIMClient.getService(TeamService::class.java)
                                        .queryMemberList(message.sessionId).setCallback(
                                            object : RequestCallback<List<TeamMember>> {
                                                // Same selection as the incoming member callback:
                                                // the last member with teamOwnerType's role is
                                                // shown.
                                                override fun onSuccess(members: List<TeamMember>?) {
                                                    // when the current user owns the team, show a normal member instead
                                                    members?.forEach {
                                                        if (userId == it.account) {
                                                            if (it.type == TeamMemberType.Owner) {
                                                                teamOwnerType =
                                                                    TeamMemberType.Normal
                                                                teamManagerType =
                                                                    TeamMemberType.Manager
                                                            } else {
                                                                teamOwnerType =
                                                                    TeamMemberType.Owner
                                                                teamManagerType =
                                                                    TeamMemberType.Normal
                                                            }
                                                        }
                                                    }


                                                    var avatar: String? = null
                                                    var name: String? = null
                                                    members?.forEach {
                                                        if (it.type == teamOwnerType) {
                                                            val userInfo =
                                                                NIMClient.getService(
                                                                    UserService::class.java
                                                                )
                                                                    .getUserInfo(it.account)
                                                            name = userInfo?.name
                                                            avatar = userInfo?.avatar
                                                        }
                                                    }
                                                    textView.text = name

                                                    imageLoader?.loadWithPlaceholder(
                                                        view,
                                                        avatar,
                                                        R.drawable.ic_logo_small,
                                                        R.drawable.ic_logo_small
                                                    )

                                                }

                                                override fun onFailed(code: Int) {
                                                    imageLoader?.loadWithPlaceholder(
                                                        view,
                                                        "",
                                                        R.drawable.ic_logo_small,
                                                        R.drawable.ic_logo_small
                                                    )
                                                }

                                                override fun onException(exception: Throwable?) {
                                                    imageLoader?.loadWithPlaceholder(
                                                        view,
                                                        "",
                                                        R.drawable.ic_logo_small,
                                                        R.drawable.ic_logo_small
                                                    )
                                                }

                                            }
                                        )
                                }


                            }

                            override fun onFailed(code: Int) {
                                imageLoader?.loadWithPlaceholder(
                                    view,
                                    "",
                                    R.drawable.ic_logo_small,
                                    R.drawable.ic_logo_small
                                )
                            }

                            override fun onException(exception: Throwable?) {
                                imageLoader?.loadWithPlaceholder(
                                    view,
                                    "",
                                    R.drawable.ic_logo_small,
                                    R.drawable.ic_logo_small
                                )
                            }

                        }
                    )
                } else {
                    // Outgoing non-staff message: shows the sender's own info, with no friend
                    // alias applied.
                    val info = NIMClient.getService(UserService::class.java)
                        .getUserInfo(message.fromAccount)
                    textView.text = info?.name
                    imageLoader?.loadWithPlaceholder(
                        view,
                        info?.avatar,
                        R.drawable.ic_logo_small,
                        R.drawable.ic_logo_small
                    )
                }
            }
        } else {
            // Any user type other than 0: names prefer the friend alias where the SDK reports a
            // friendship.
            if (message.direct == MsgDirectionEnum.In) {
                if (message.isStaff()) {
                    // Login type 11 shows the profile of the locally stored IM account for
                    // incoming staff messages, not the sender's.
                    if (KvStore.getInt("LOGIN_TYPE") == 11) {
                        val accid = KvStore.getString("IM_ACCID")
                        val info = NIMClient.getService(UserService::class.java)
                            .getUserInfo(accid)
                        // Alias rule: a friend's non-empty alias wins, otherwise the profile name;
                        // an empty alias or a non-friend gives info.name.
                        val name = if (NIMClient.getService(FriendService::class.java)
                                .isMyFriend(info?.account)
                        ) {
                            val alias =
                                NIMClient.getService(FriendService::class.java)
                                    .getFriendByAccount(info?.account).alias
                            if (alias.isNullOrEmpty()) {
                                info?.name
                            } else {
                                alias
                            }
                        } else {
                            info?.name
                        }
                        // Without user info the avatar is reset and the label left unchanged; the
                        // name computed above is then not used.
                        if (info != null) {
                            textView.text = name
                            imageLoader?.loadWithPlaceholder(
                                view,
                                info.avatar,
                                R.drawable.ic_logo_small,
                                R.drawable.ic_logo_small
                            )
                        } else {
                            imageLoader?.loadWithPlaceholder(
                                view,
                                "",
                                R.drawable.ic_logo_small,
                                R.drawable.ic_logo_small
                            )
                        }
                    } else {
                        // Other login types read representStaff from the team extension; unlike
                        // the user-type-0 branches there is no member-list fallback, so an empty
                        // extension updates neither view.
                        val teamService = NIMClient.getService(TeamService::class.java)
                        teamService.queryTeam(message.sessionId).setCallback(
                            object : RequestCallback<Team> {
                                override fun onSuccess(team: Team?) {
                                    if (!team?.extServer.isNullOrEmpty()) {
                                        if (team?.extServer != null) {
                                            val adapter = Moshi.Builder().build()
                                                .adapter(TeamInfoResponse::class.java)
                                            val teamInfoResponse = try {
                                                adapter.fromJson(team?.extServer ?: "")
                                            } catch (e: Exception) {
                                                null
                                            }

                                            val userInfo = NIMClient.getService(
                                                UserService::class.java
                                            ).getUserInfo(teamInfoResponse?.representStaff ?: "")
                                            textView.text = userInfo?.name
                                            imageLoader?.loadWithPlaceholder(
                                                view,
                                                userInfo?.avatar,
                                                R.drawable.ic_logo_small,
                                                R.drawable.ic_logo_small
                                            )
                                        }
                                    }


                                }

                                override fun onFailed(code: Int) {
                                    imageLoader?.loadWithPlaceholder(
                                        view,
                                        "",
                                        R.drawable.ic_logo_small,
                                        R.drawable.ic_logo_small
                                    )
                                }

                                override fun onException(exception: Throwable?) {
                                    imageLoader?.loadWithPlaceholder(
                                        view,
                                        "",
                                        R.drawable.ic_logo_small,
                                        R.drawable.ic_logo_small
                                    )
                                }

                            }
                        )
                    }

                } else {
                    // Incoming non-staff message: the sender's profile with the same alias rule.
                    val info = NIMClient.getService(UserService::class.java)
                        .getUserInfo(message.fromAccount)
                    val name = if (NIMClient.getService(FriendService::class.java)
                            .isMyFriend(info?.account)
                    ) {
                        val alias =
                            NIMClient.getService(FriendService::class.java)
                                .getFriendByAccount(info?.account).alias
                        if (alias.isNullOrEmpty()) {
                            info?.name
                        } else {
                            alias
                        }
                    } else {
                        info?.name
                    }
                    if (info != null) {
                        textView.text = name
                        imageLoader?.loadWithPlaceholder(
                            view,
                            info.avatar,
                            R.drawable.ic_logo_small,
                            R.drawable.ic_logo_small
                        )
                    } else {
                        imageLoader?.loadWithPlaceholder(
                            view,
                            "",
                            R.drawable.ic_logo_small,
                            R.drawable.ic_logo_small
                        )
                    }
                }
            } else {
                // Outgoing message in this mode, staff or not: the sender's own profile with the
                // alias rule.
                val info = NIMClient.getService(UserService::class.java)
                    .getUserInfo(message.fromAccount)
                val name = if (NIMClient.getService(FriendService::class.java).isMyFriend(info?.account)) {
                    val alias =
                        NIMClient.getService(FriendService::class.java)
                            .getFriendByAccount(info?.account).alias
                    if (alias.isNullOrEmpty()) {
                        info?.name
                    } else {
                        alias
                    }
                } else {
                    info?.name
                }
                if (info != null) {
                    textView.text = name
                    imageLoader?.loadWithPlaceholder(
                        view,
                        info.avatar,
                        R.drawable.ic_logo_small,
                        R.drawable.ic_logo_small
                    )
                } else {
                    imageLoader?.loadWithPlaceholder(
                        view,
                        "",
                        R.drawable.ic_logo_small,
                        R.drawable.ic_logo_small
                    )
                }
            }
        }
    }

    /**
     * Each implementing cell must provide this; it receives an SDK message status value and has no
     * default body.
     */
    fun setStatus(status: MsgStatusEnum)
}
