/*
 * Builds the chat lists for a chat screen from NetEase IM team sessions and publishes them through
 * two LiveData lists: recentChats for the server-history pass and teamChats for live
 * recent-contact changes. Both passes go through syncRecentTeams, which starts one async team
 * query per session. When the team has extServer JSON, it names one item after the people listed
 * there. Otherwise a member-list query picks the members whose type is the opposite of the current
 * account's. Each callback merges its items into the target list by team, so results may arrive in
 * any order, and the stored USER_TYPE and session ids are read again in every callback. The
 * observers are attached and detached through the public observe methods, which pass the same
 * instance each time.
 */
package com.cyrotor.centalinemacau.ui.chat

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.sharehistory.ChatItem
import app.util.KvStore
import app.util.parseTimeMillis
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.TeamInfoResponse
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.UserService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The repository is used only for the history request; all IM data comes from NIMClient services,
 * fetched again on each use.
 */
class ConversationViewModel(
    private val repository: MacauRepository
) : ViewModel() {
    /**
     * Created lazily on first access. Only the history pass (isTeamSession false) fills it, with
     * one addTeams merge per team query callback, or replaces it with an empty list when USER_TYPE
     * matches neither branch.
     */
    val recentChats: MutableLiveData<List<ChatItem>> by lazy {
        MutableLiveData<List<ChatItem>>()
    }

    /**
     * Filled by the recent-contact observer path (isTeamSession true). Items build up across
     * callbacks, so teams from earlier changes stay alongside the latest ones until a callback for
     * the same teamId replaces them.
     */
    val teamChats: MutableLiveData<List<ChatItem>> by lazy {
        MutableLiveData<List<ChatItem>>()
    }

    /** Adds the items in place of the same teams' earlier ones. */
    private fun MutableLiveData<List<ChatItem>>.addTeams(items: List<ChatItem>) {
        // Example: an old value of [a(t1), b(t2)] with items [c(t1), d(t1)] gives [b, c, d]. New
        // items are never checked against each other, so one call can add several items of one
        // team, and the next call for t1 replaces all of them. A null value counts as empty.
        // Assigning value goes through setValue, which must run on the main thread and notifies
        // observers even when items is empty.
        value = value.orEmpty().filter { old -> items.none { it.teamId == old.teamId } } + items
    }

    /**
     * Receives the changed recent contacts from the IM SDK and drops every non-team session. It
     * passes no server-history map, so only these contacts are queried and every result goes to
     * teamChats.
     */
    private val recentContactObserver = Observer<List<RecentContact>> { recentContacts ->
        // 在这里处理接收到的最近联系人消息

        val teamTradeContacts =recentContacts.filter {
                recentContact ->
            recentContact.sessionType == SessionTypeEnum.Team

        }

        // If none of the changed contacts is a team session, the empty list and null map make
        // syncRecentTeams start nothing.
        syncRecentTeams(teamTradeContacts,null,true)
    }

    /**
     * Reads the local recent-contact list with the SDK's blocking call on the calling thread, then
     * keeps only team sessions. fetchRecentChatHistory calls this from the main dispatcher.
     */
    private fun queryRecentTeamContacts(): List<RecentContact> {
        val service = NIMClient.getService(MsgService::class.java)
        val list = service.queryRecentContactsBlock()

        return list.filter {
            it.sessionType == SessionTypeEnum.Team
        }
    }

    /**
     * Passing true attaches onlineStatusObserver and false detaches it. The same instance is
     * passed both times, so the detach matches the earlier attach. While attached, each status
     * change is written to onlineStatus.
     */
    fun observeOnlineStatus2(register: Boolean) {
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, register)
    }



    /**
     * Holds the latest login status pushed by onlineStatusObserver. It stays unset until the first
     * change arrives after registering.
     */
    val onlineStatus: MutableLiveData<StatusCode> by lazy {
        MutableLiveData<StatusCode>()
    }

    /**
     * Same register/unregister pairing as the online status observer. While registered, each
     * change is added to teamChats.
     */
    fun observeRecentContacts(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(recentContactObserver, register)
    }

    /**
     * Assigns through setValue, which requires the main thread.
     */
    private val onlineStatusObserver = Observer<StatusCode> { code ->
        onlineStatus.value = code
    }



    /**
     * Turns recent team sessions into chat items. Each contact, and each server-history session
     * that is not already a recent contact, starts its own async team query. Every callback
     * adds its team's items to the target LiveData, in place of that team's earlier ones, so the
     * teams that a stopped chat tab has not yet shown are all there when it starts again.
     */
    private fun syncRecentTeams(
        recentContacts: List<RecentContact>,
        recentImportMessages: Map<String, IMMessage>?,
        isTeamSession:Boolean = false
    ) {
        // 扫描 RecentContact 的集合
        // 1.已经在RecentContact 里存在的，不需要特殊处理

        val importSessionIds = mutableListOf<String>()

        // 判断是否有RecentContact
        if (recentContacts.isNotEmpty()) {
            // Each contact starts its own team query. The queries run concurrently and their
            // callbacks may publish in any order, which addTeams allows because it merges per
            // team.
            recentContacts.forEach { recentContact ->

                loadTeamForContact(recentContact,isTeamSession)
                // The collected ids mark sessions already served by a contact, so the history map
                // does not query them a second time.
                importSessionIds.add(element = recentContact.contactId)
            }

            // 获取群id
            val existingSessionIds: MutableSet<String> = importSessionIds.toMutableSet()

            // Compare the two sets.
            val notInExisting =
                recentImportMessages?.keys?.toMutableSet()?.minus(existingSessionIds)

            // Handles only history sessions that are absent from the local contacts. Example:
            // contacts t1 and t2 with history keys t2 and t3 leave {t3}. t3 is imported and loaded
            // from its message, while t2 is loaded once, from its contact. With a null map,
            // notInExisting is null and nothing more happens.
            notInExisting?.forEach {
                // Adds the server session to the local recent sessions before its team query
                // starts.
                importRecentSession(it)

                if (recentImportMessages != null) {
                    val iMMessage =recentImportMessages[it]

                    if (iMMessage != null) {
                        // The message supplies the session id, time and content for the items. The
                        // team query behind it follows the same choices as for contacts.
                        loadTeamForMessage(iMMessage,isTeamSession)
                    }
                }
            }
        } else {
            // With no local team contacts, every history session is imported and loaded. When the
            // map is also null, as on the observer path with no team contacts, nothing is queried
            // and neither list changes.
            recentImportMessages?.keys?.forEach {
                importRecentSession(it)

                val iMMessage =recentImportMessages[it]

                if (iMMessage != null) {
                    loadTeamForMessage(iMMessage,isTeamSession)
                }
            }
        }
    }

    /**
     * Wraps one session id as a single-element list of android.util.Pair typed as a team session,
     * the shape importRecentSessions takes, so sessions are imported one call each.
     */
    private fun importRecentSession(account: String) {
        val list: MutableList<Pair<String, SessionTypeEnum>> = mutableListOf()
        list.add(Pair(account, SessionTypeEnum.Team))
        NIMClient.getService(MsgService::class.java).importRecentSessions(list)
    }

    /**
     * Asks the SDK for the team behind a recent contact. A team with extServer text is described
     * from that JSON. A null team or an empty extServer falls back to the member-list query.
     */
    private fun loadTeamForContact(recentContact: RecentContact,isTeamSession: Boolean) {

        val teamService = NIMClient.getService(TeamService::class.java)
        teamService.queryTeam(recentContact.contactId).setCallback(object : RequestCallback<Team> {
            override fun onSuccess(team: Team?) {
                // team?.extServer is null both for a null team and for a missing field, so either
                // case takes the member path with the contact id as the team id.
                when (team?.extServer.isNullOrEmpty()) {
                    true -> {
                        loadMembersForContact(recentContact, recentContact.contactId,isTeamSession)
                    }

                    false -> {

                        team?.extServer?.let {
                            var transTypeResponse: TeamInfoResponse? = null
                            // A new Moshi adapter is built on each callback. Any exception from
                            // parsing leaves transTypeResponse null, and fromJson also yields null
                            // for a JSON null. In both cases every lookup below runs with an empty
                            // account string, which gives empty names and a null avatar unless the
                            // SDK holds info for that account.
                            val moshi = Moshi.Builder().build().adapter(TeamInfoResponse::class.java)
                            try {
                                transTypeResponse = moshi.fromJson(it)
                            } catch (e: Exception) {
                            }
                            // USER_TYPE decides who the item is named after. 0 names it after
                            // representStaff. 1 names it after user, with representStaff's name
                            // appended unless the stored id matches representStaff's account. Any
                            // other value clears the target list.
                            when (KvStore.getInt("USER_TYPE")) {
                                0 -> {

                                    val extServerInfo = transTypeResponse?.representStaff

                                    Timber.tag("chatdebug").d(extServerInfo)

                                    // A null result from getUserInfo leaves the name and account
                                    // empty and the avatar null.
                                    val representInfo = NIMClient.getService(UserService::class.java)
                                        .getUserInfo(transTypeResponse?.representStaff ?: "")

                                    val uName1 = representInfo?.name ?: ""

                                    val userImgUrl1 = representInfo?.avatar

                                    val uAccId1 = representInfo?.account ?: ""

                                    // This branch keeps the contact's own unread count, extension
                                    // and the contact itself. The USER_TYPE 1 branches pass 0 and
                                    // nulls for these instead.
                                    val updateTime = recentContact.time

                                    val sessionId = recentContact.contactId

                                    val unreadCount = recentContact.unreadCount

                                    val lastContent = recentContact.content


                                    val extension = recentContact.extension
                                    val sessionType = recentContact.sessionType
                                    val recentSession = recentContact

                                    // A single item is published for this contact, so addTeams
                                    // replaces any earlier item with the same teamId.
                                    val chatItem = ChatItem(
                                        uName1,
                                        userImgUrl1,
                                        uAccId1,
                                        updateTime,
                                        sessionId,
                                        unreadCount,
                                        lastContent,
                                        extension,
                                        sessionType,
                                        0, recentSession
                                    )

                                    // isTeamSession only chooses the target list; the item is the
                                    // same either way.
                                    when(isTeamSession){
                                        true ->{
                                            teamChats.addTeams(listOf(chatItem))
                                        }

                                        else ->{
                                            recentChats.addTeams(listOf(chatItem))
                                        }
                                    }



                                }

                                1 -> {

                                    // Compares the stored SESSION_USER_ID with the account from
                                    // representStaff's user info. If that info is missing,
                                    // representAccId is null, and the two match only if the stored
                                    // value is null too.
                                    val viewModelAccId = KvStore.getString("SESSION_USER_ID")
                                    val representAccId = NIMClient.getService(UserService::class.java)
                                        .getUserInfo(transTypeResponse?.representStaff ?: "")?.account


                                    // The current staff is the represent staff: show the user only
                                    if(viewModelAccId == representAccId){

                                        // The item is named after the extServer user alone, with
                                        // that user's avatar and account.
                                        val userInfo = NIMClient.getService(UserService::class.java)
                                            .getUserInfo(transTypeResponse?.user ?: "")

                                        val uName = userInfo?.name ?: ""

                                        val userImgUrl = userInfo?.avatar

                                        val uAccId = userInfo?.account ?: ""

                                        val updateTime = recentContact.time

                                        val sessionId = recentContact.contactId

                                        // Both USER_TYPE 1 branches fix the unread count at 0 and
                                        // attach no extension and no contact.
                                        val unreadCount = 0

                                        val lastContent = recentContact.content


                                        val extension = null
                                        val sessionType = recentContact.sessionType

                                        val chatItem = ChatItem(
                                            uName,
                                            userImgUrl,
                                            uAccId,
                                            updateTime,
                                            sessionId,
                                            unreadCount,
                                            lastContent,
                                            extension,
                                            sessionType,
                                            0, null
                                        )

                                        when(isTeamSession){
                                            true ->{
                                                teamChats.addTeams(listOf(chatItem))
                                            }

                                            else ->{
                                                recentChats.addTeams(listOf(chatItem))
                                            }
                                        }
                                    }else{
                                        //Show represent staff
                                        val representInfo = NIMClient.getService(UserService::class.java)
                                            .getUserInfo(transTypeResponse?.representStaff ?: "")

                                        //Show user
                                        val userInfo = NIMClient.getService(UserService::class.java)
                                            .getUserInfo(transTypeResponse?.user ?: "")

                                        // The avatar and account come from the user. Only the
                                        // display name also includes representStaff.
                                        val uName = userInfo?.name ?: ""

                                        val userImgUrl = userInfo?.avatar

                                        val uAccId = userInfo?.account ?: ""

                                        val updateTime = recentContact.time

                                        val sessionId = recentContact.contactId

                                        val unreadCount = 0

                                        val lastContent = recentContact.content


                                        val extension = null
                                        val sessionType = recentContact.sessionType

                                        val representName = representInfo?.name ?: ""

                                        // Example: a user named U and a representStaff named R
                                        // give "U,R". Missing info leaves its side empty, as in
                                        // "U,".
                                        val combineName = uName +","+representName

                                        val chatItem = ChatItem(
                                            combineName,
                                            userImgUrl,
                                            uAccId,
                                            updateTime,
                                            sessionId,
                                            unreadCount,
                                            lastContent,
                                            extension,
                                            sessionType,
                                            0, null
                                        )

                                        when(isTeamSession){
                                            true ->{
                                                teamChats.addTeams(listOf(chatItem))
                                            }

                                            else ->{
                                                recentChats.addTeams(listOf(chatItem))
                                            }
                                        }
                                    }


                                }

                                else -> {
                                    when(isTeamSession){
                                        true ->{
                                            // Replaces the whole list, which drops every team's
                                            // items, not just this team's.
                                            teamChats.value = emptyList()
                                        }

                                        else ->{
                                            recentChats.value = emptyList()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A failed or throwing query publishes nothing, so the target list keeps whatever it
            // already held for this team.
            override fun onFailed(code: Int) {
            }

            override fun onException(exception: Throwable?) {
            }

        })
    }

    /**
     * Queries the members of the team whose id is accid (the contact id). The callback hands the
     * list, possibly null, to buildContactItems together with the contact.
     */
    private fun loadMembersForContact(recentContact: RecentContact,accid: String,isTeamSession: Boolean) {
        NIMClient.getService(TeamService::class.java).queryMemberList(accid)
            .setCallback(object : RequestCallback<List<TeamMember>> {
                override fun onSuccess(members: List<TeamMember>?) {
                    members?.forEach {
                        Timber.tag("chatdebug7788").d(it.tid + it.account)
                    }


                    buildContactItems(recentContact, members,isTeamSession)
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }
            })
    }

    /**
     * Builds items for the members the current account should see in this team, then merges them
     * into the target list in a single call.
     */
    private fun buildContactItems(recentContact: RecentContact, members: List<TeamMember>?,isTeamSession: Boolean) {

        val chatItems = mutableListOf<ChatItem>()

        // The member type shown to the current user or staff is the opposite of their own
        var currentUserType: TeamMemberType = TeamMemberType.Owner
        // These defaults apply when the current account is not in the member list: a USER_TYPE 0
        // account then sees Owner members, and a USER_TYPE 1 account sees Normal members.
        var currentStaffType: TeamMemberType = TeamMemberType.Normal


        // The first pass finds the current account's own member type. The second pass needs that
        // type before it can match any member, so the two loops stay separate.
        members?.let { memberList ->
            for (member in memberList) {
                when (KvStore.getInt("USER_TYPE")) {

                    0 -> {
                        val viewModelAccId = KvStore.getString("SESSION_USER_ID")

                        if (viewModelAccId == member.account) {
                            // Any type other than Owner (Normal, Manager and so on) maps to Owner.
                            // Example: a Normal user gets currentUserType Owner and is shown the
                            // team owner, while an Owner user is shown the Normal members.
                            currentUserType = if (member.type == TeamMemberType.Owner) {
                                TeamMemberType.Normal
                            } else {
                                TeamMemberType.Owner
                            }
                        }
                    }

                    1 -> {
                        // For USER_TYPE 1 the match uses SESSION_STAFF_ID, while USER_TYPE 0 uses
                        // SESSION_USER_ID.
                        val viewModelStaffId = KvStore.getString("SESSION_STAFF_ID")

                        if (viewModelStaffId == member.account) {
                            currentStaffType = if (member.type == TeamMemberType.Owner) {
                                TeamMemberType.Normal
                            } else {
                                TeamMemberType.Owner
                            }
                        }
                    }

                }
            }
        }

        // The second pass makes one item per member whose type equals the target type. Each item
        // carries the contact's time, unread count, content and extension. A USER_TYPE other than
        // 0 or 1 collects nothing here.
        members?.forEach { teamMember ->
            when (KvStore.getInt("USER_TYPE")) {
                0 -> {
                    if (teamMember.type == currentUserType) {
                        val uInfo = NIMClient.getService(UserService::class.java).getUserInfo(teamMember.account?:"")

                        Timber.tag("chatdebug").d(uInfo?.avatar+"头像")
                        val uName = uInfo?.name ?: ""
                        val userImgUrl = uInfo?.avatar
                        val uAccId = uInfo?.account ?: ""
                        val updateTime = recentContact.time
                        val sessionId = recentContact.contactId
                        val unreadCount = recentContact.unreadCount
                        val lastContent = recentContact.content
                        val extension = recentContact.extension
                        val sessionType = recentContact.sessionType
                        val recentSession = recentContact

                        val chatItem = ChatItem(
                            uName,
                            userImgUrl,
                            uAccId,
                            updateTime,
                            sessionId,
                            unreadCount,
                            lastContent,
                            extension,
                            sessionType,
                            0, recentSession
                        )
                        chatItems.add(chatItem)
                    }
                }
                1 -> {
                    // For USER_TYPE 1, members whose account contains "ma" are excluded before the
                    // type check.
                    if ( teamMember.account.contains("ma") == false &&
                        teamMember.type == currentStaffType
                    ) {
                        val uInfo = NIMClient.getService(UserService::class.java).getUserInfo(teamMember.account?:"")
                        val fName = NIMClient.getService(FriendService::class.java).isMyFriend(teamMember.account)

                        val mName:String = when(fName){
                            true ->{
                                val alias = NIMClient.getService(FriendService::class.java).getFriendByAccount(teamMember.account).alias
                                if (alias.isNullOrEmpty()) {
                                    uInfo?.name ?: ""
                                } else {
                                    // 已备注
                                    alias
                                }
                            }

                            false ->{
                                // 未备注
                                uInfo?.name ?: ""
                            }
                        }

                        Timber.tag("chatdebug").d(uInfo?.avatar+"头像")
                        val uName = uInfo?.name ?: ""
                        val userImgUrl = uInfo?.avatar
                        val uAccId = uInfo?.account ?: ""
                        val updateTime = recentContact.time
                        val sessionId = recentContact.contactId
                        val unreadCount = recentContact.unreadCount
                        val lastContent = recentContact.content
                        val extension = recentContact.extension
                        val sessionType = recentContact.sessionType
                        val recentSession = recentContact

                        // Apart from the member filter, this item is built from the same fields as
                        // the USER_TYPE 0 one.
                        val chatItem = ChatItem(
                            uName,
                            userImgUrl,
                            uAccId,
                            updateTime,
                            sessionId,
                            unreadCount,
                            lastContent,
                            extension,
                            sessionType,
                            0, recentSession
                        )
                        chatItems.add(chatItem)
                    }
                }
            }

        }

        // Publishes all collected items at once. An empty or null member list adds nothing.
        when(isTeamSession){
            true->{
                teamChats.addTeams(chatItems)

            }

            else->{
                recentChats.addTeams(chatItems)
            }
        }

    }

    /**
     * This is the member-list path for a history session whose team has no extServer. The message
     * supplies the session id and time in place of a recent contact.
     */
    private fun loadMembersForMessage(message: IMMessage, accid: String,isTeamSession: Boolean) {
        NIMClient.getService(TeamService::class.java).queryMemberList(accid)
            .setCallback(object : RequestCallback<List<TeamMember>> {
                override fun onSuccess(members: List<TeamMember>?) {
                    buildMessageItems(message, members,isTeamSession)
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }
            })
    }

    private fun buildMessageItems(
        message: IMMessage,
        members: List<TeamMember>?,
        isTeamSession: Boolean
    ) {

        // Uses the same two-pass selection as buildContactItems; only the item fields differ.
        val chatItems = mutableListOf<ChatItem>()

        // The member type shown to the current user or staff is the opposite of their own
        var currentUserType: TeamMemberType = TeamMemberType.Owner
        var currentStaffType: TeamMemberType = TeamMemberType.Normal


        members?.let { memberList ->
            for (member in memberList) {
                when (KvStore.getInt("USER_TYPE")) {

                    0 -> {
                        val viewModelAccId = KvStore.getString("SESSION_USER_ID")

                        if (viewModelAccId == member.account) {
                            currentUserType = if (member.type == TeamMemberType.Owner) {
                                TeamMemberType.Normal
                            } else {
                                TeamMemberType.Owner
                            }
                        }
                    }

                    1 -> {
                        val viewModelStaffId = KvStore.getString("SESSION_STAFF_ID")

                        if (viewModelStaffId == member.account) {
                            currentStaffType = if (member.type == TeamMemberType.Owner) {
                                TeamMemberType.Normal
                            } else {
                                TeamMemberType.Owner
                            }
                        }
                    }

                }
            }
        }

        members?.forEach { teamMember ->
            when (KvStore.getInt("USER_TYPE")) {
                0 -> {
                    if (teamMember.type == currentUserType) {
                        val uInfo = NIMClient.getService(UserService::class.java).getUserInfo(teamMember.account?:"")

                        Timber.tag("chatdebug").d(uInfo?.avatar+"头像")
                        val uName = uInfo?.name ?: ""
                        val userImgUrl = uInfo?.avatar
                        val uAccId = uInfo?.account ?: ""
                        // Items from a history message carry its time, session id and content,
                        // with 0 unread and no extension or contact attached.
                        val updateTime = message.time
                        val sessionId = message.sessionId
                        val unreadCount = 0
                        val lastContent = message.content
                        val extension = null
                        val sessionType = message.sessionType
                        val recentSession = null

                        val chatItem = ChatItem(
                            uName,
                            userImgUrl,
                            uAccId,
                            updateTime,
                            sessionId,
                            unreadCount,
                            lastContent,
                            extension,
                            sessionType,
                            0, recentSession
                        )
                        chatItems.add(chatItem)
                    }
                }
                1 -> {
                    if ( teamMember.account.contains("ma") == false &&
                        teamMember.type == currentStaffType
                    ) {
                        val uInfo = NIMClient.getService(UserService::class.java).getUserInfo(teamMember.account?:"")
                        val fName = NIMClient.getService(FriendService::class.java).isMyFriend(teamMember.account)

                        val mName:String = when(fName){
                            true ->{
                                val alias = NIMClient.getService(FriendService::class.java).getFriendByAccount(teamMember.account).alias
                                if (alias.isNullOrEmpty()) {
                                    uInfo?.name ?: ""
                                } else {
                                    // 已备注
                                    alias
                                }
                            }

                            false ->{
                                // 未备注
                                uInfo?.name ?: ""
                            }
                        }

                        Timber.tag("chatdebug").d(uInfo?.avatar+"头像")
                        val uName = uInfo?.name ?: ""
                        val userImgUrl = uInfo?.avatar
                        val uAccId = uInfo?.account ?: ""
                        val updateTime = message.time
                        val sessionId = message.sessionId
                        val unreadCount = 0
                        val lastContent = message.content
                        val extension = null
                        val sessionType = message.sessionType
                        val recentSession = null

                        val chatItem = ChatItem(
                            uName,
                            userImgUrl,
                            uAccId,
                            updateTime,
                            sessionId,
                            unreadCount,
                            lastContent,
                            extension,
                            sessionType,
                            0, recentSession
                        )
                        chatItems.add(chatItem)
                    }
                }
            }

        }

        // The branch order is reversed from buildContactItems, but the mapping is the same: false
        // goes to recentChats.
        when(isTeamSession){
            false->{
                recentChats.addTeams(chatItems)
            }

            else->{
                teamChats.addTeams(chatItems)
            }
        }

    }

    /**
     * Mirrors loadTeamForContact for history sessions. It makes the same extServer and USER_TYPE
     * choices, takes its fields from the message and sets unread to 0 in every branch.
     */
    private fun loadTeamForMessage(message: IMMessage,isTeamSession: Boolean) {
        val teamService = NIMClient.getService(TeamService::class.java)
        teamService.queryTeam(message.sessionId).setCallback(object : RequestCallback<Team> {
            override fun onSuccess(team: Team?) {
                when (team?.extServer.isNullOrEmpty()) {
                    true -> {
                        loadMembersForMessage(message, message.sessionId,isTeamSession)
                    }

                    false -> {

                        // The same parsing rule applies as on the contact path: a failed or null
                        // parse makes the lookups run with empty account strings.
                        team?.extServer?.let {
                            var transTypeResponse: TeamInfoResponse? = null
                            val moshi = Moshi.Builder().build().adapter(TeamInfoResponse::class.java)
                            try {
                                transTypeResponse = moshi.fromJson(it)
                            } catch (e: Exception) {
                            }
                            when (KvStore.getInt("USER_TYPE")) {
                                0 -> {

                                    val extServerInfo = transTypeResponse?.representStaff

                                    Timber.tag("chatdebug").d(extServerInfo)

                                    val representInfo = NIMClient.getService(UserService::class.java)
                                        .getUserInfo(transTypeResponse?.representStaff ?: "")

                                    val uName1 = representInfo?.name ?: ""

                                    val userImgUrl1 = representInfo?.avatar
                                    val uAccId1 = representInfo?.account ?: ""
                                    val updateTime = message.time
                                    val sessionId = message.sessionId
                                    val unreadCount = 0
                                    val lastContent = message.content
                                    val extension = null
                                    val sessionType = message.sessionType
                                    val recentSession = null

                                    val chatItem = ChatItem(
                                        uName1,
                                        userImgUrl1,
                                        uAccId1,
                                        updateTime,
                                        sessionId,
                                        unreadCount,
                                        lastContent,
                                        extension,
                                        sessionType,
                                        0, recentSession
                                    )
                                    when(isTeamSession){

                                        false ->{
                                            recentChats.addTeams(listOf(chatItem))
                                        }

                                        else ->{
                                            teamChats.addTeams(listOf(chatItem))
                                        }
                                    }



                                }

                                1 -> {

                                    val viewModelAccId = KvStore.getString("SESSION_USER_ID")
                                    val representAccId = NIMClient.getService(UserService::class.java)
                                        .getUserInfo(transTypeResponse?.representStaff ?: "")?.account


                                    // The current staff is the represent staff: show the user only
                                    if(viewModelAccId == representAccId){

                                        val userInfo = NIMClient.getService(UserService::class.java)
                                            .getUserInfo(transTypeResponse?.user ?: "")

                                        val uName = userInfo?.name ?: ""

                                        val userImgUrl = userInfo?.avatar

                                        val uAccId = userInfo?.account ?: ""

                                        val updateTime = message.time

                                        val sessionId = message.sessionId

                                        val unreadCount = 0

                                        val lastContent = message.content


                                        val extension = null
                                        val sessionType = message.sessionType
                                        val recentSession = null

                                        val chatItem = ChatItem(
                                            uName,
                                            userImgUrl,
                                            uAccId,
                                            updateTime,
                                            sessionId,
                                            unreadCount,
                                            lastContent,
                                            extension,
                                            sessionType,
                                            0, recentSession
                                        )
                                        when(isTeamSession){

                                            false ->{
                                                recentChats.addTeams(listOf(chatItem))
                                            }

                                            else ->{
                                                teamChats.addTeams(listOf(chatItem))
                                            }
                                        }

                                    }else{
                                        //Show represent staff
                                        val representInfo = NIMClient.getService(UserService::class.java)
                                            .getUserInfo(transTypeResponse?.representStaff ?: "")

                                        //Show user
                                        val userInfo = NIMClient.getService(UserService::class.java)
                                            .getUserInfo(transTypeResponse?.user ?: "")

                                        val uName = userInfo?.name ?: ""

                                        val userImgUrl = userInfo?.avatar

                                        val uAccId = userInfo?.account ?: ""

                                        val updateTime = message.time

                                        val sessionId = message.sessionId

                                        val unreadCount = 0

                                        val lastContent = message.content


                                        val extension = null
                                        val sessionType = message.sessionType
                                        val recentSession = null

                                        val representName = representInfo?.name ?: ""

                                        val combineName = uName +","+representName

                                        val chatItem = ChatItem(
                                            combineName,
                                            userImgUrl,
                                            uAccId,
                                            updateTime,
                                            sessionId,
                                            unreadCount,
                                            lastContent,
                                            extension,
                                            sessionType,
                                            0, recentSession
                                        )

                                        when(isTeamSession){

                                            false ->{
                                                recentChats.addTeams(listOf(chatItem))
                                            }

                                            else ->{
                                                teamChats.addTeams(listOf(chatItem))
                                            }
                                        }

                                    }


                                }

                                else -> {
                                    // As on the contact path, an unmatched USER_TYPE empties the
                                    // whole target list.
                                    when(isTeamSession){

                                        false ->{
                                            recentChats.value = emptyList()
                                        }

                                        else ->{
                                            teamChats.value = emptyList()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A failure publishes nothing for this session, and the list keeps its earlier items.
            override fun onFailed(code: Int) {
            }

            override fun onException(exception: Throwable?) {
            }

        })
    }

    /**
     * Loads the server's recent chat history and turns each team's final chat into an empty team
     * message keyed by tid. It then passes that map, with the local recent team contacts, to
     * syncRecentTeams, targeting recentChats.
     */
    fun fetchRecentChatHistory(){
        // viewModelScope launches on the main dispatcher. Only the repository call is moved to IO,
        // so the map building, the blocking contact query and syncRecentTeams run on main. A failed
        // request (no network, a server error) yields no result.
        viewModelScope.launch {
            val recentChatHistoryResult =
                withContext(Dispatchers.IO){
                    runCatching { repository.getRecentChatHistory() }.getOrNull()
                }

            // The map stays empty when the request fails, the success flag is false or result is
            // empty. syncRecentTeams then handles only the local contacts.
            val map = mutableMapOf<String, IMMessage>()

            recentChatHistoryResult?.data?.let {
                if(!it.result.isNullOrEmpty() && recentChatHistoryResult.success){

                    // Entries with no tid or chatList, or whose final chat has no msgTime, are
                    // skipped.
                    it.result.forEach {recentChatHistoryResponse ->

                        recentChatHistoryResponse.tid?.let {
                            tid ->
                            recentChatHistoryResponse.chatList?.let { chatList ->
                                val lastChat = chatList.lastOrNull()

                                if (lastChat?.msgTime != null) {
                                    // Only the tid, the team session type and the time parsed from
                                    // msgTime are set. That time becomes the item's update time on
                                    // the message path.
                                    val message: IMMessage =
                                        MessageBuilder.createEmptyMessage(
                                            tid,
                                            SessionTypeEnum.Team,
                                            lastChat.msgTime.parseTimeMillis()
                                        )

                                    if (message != null) {
                                        // A later entry with the same tid overwrites the earlier
                                        // one, so each team gets one message.
                                        map+=tid to message

                                    }
                                }
                            }
                        }



                    }



                }
            }



            // This also runs when the history request yields nothing or fails, so local recent
            // team contacts are still published.
            syncRecentTeams(queryRecentTeamContacts(),map,false)
        }

    }


}
