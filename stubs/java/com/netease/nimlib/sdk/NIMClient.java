// Stand-in for the IM SDK's com.netease.nimlib.sdk.NIMClient. The real SDK needs a device and the IM
// servers; this one does the work locally, in this process: login status, teams and their members, the
// messages sent (stored, their attachment files copied under the app's files/nim, handed to the registered
// observers), each account's recent contacts with their unread counts. The backend stand-in declares the groups and
// profiles that the real server would hold (Local.createTeam, Local.putUser); a message to a group that
// was never declared fails.
package com.netease.nimlib.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NIMClient {
    private static Local local;
    private static Application app;

    /** The IM of the running app: a new process (a new Application) starts with a fresh one, logged out. */
    private static synchronized Local local() {
        Application current = Local.application();
        // Everything in this stub lives in memory and is lost with the process. The IM SDK keeps
        // messages and recent contacts in an on-device database across restarts.
        if (local == null || current != app) {
            local = new Local();
            app = current;
        }
        return local;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Local service = local();
        if (clazz.isInstance(service)) {
            return (T) service;
        }
        throw new IllegalArgumentException("No such service: " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return local().status;
    }

    /** The account logged in, or null. */
    public static String currentAccount() {
        return local().account;
    }

    /** The name that a message's sender shows under: the stored profile's name, else the account. */
    public static String nickOf(String account) {
        NimUserInfo info = local().getUserInfo(account);
        return info == null ? null : info.getName();
    }

    /** The local IM service: one object serving every service interface. */
    public static final class Local implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
            TeamService, UserService, FriendService {
        private volatile StatusCode status = StatusCode.UNLOGIN;
        private volatile String account;
        private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        private MsgAttachmentParser parser;
        private final List<IMMessage> messages = new ArrayList<>();
        /** Each account's conversations by session id, as the IM keeps one list per account. */
        private final Map<String, Map<String, Contact>> sessions = new LinkedHashMap<>();
        private final Map<String, Team> teams = new LinkedHashMap<>();
        private final Map<String, List<TeamMember>> members = new LinkedHashMap<>();
        private final Map<String, NimUserInfo> users = new LinkedHashMap<>();
        private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
        private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
        private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
        private final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();
        private final List<Observer<List<RecentContact>>> contactObservers = new CopyOnWriteArrayList<>();
        private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();

        // ---- declared by the backend stand-in, as the IM server would hold them

        /** Creates (or replaces) a group: the owner first, then the other members as normal members. */
        public static void createTeam(String tid, String extServer, String owner, String... others) {
            List<TeamMember> list = new ArrayList<>();
            list.add(new TeamMember(tid, owner, TeamMemberType.Owner));
            for (String other : others) {
                list.add(new TeamMember(tid, other, TeamMemberType.Normal));
            }
            Local im = local();
            synchronized (im) {
                im.teams.put(tid, new Team(tid, tid, owner, extServer));
                im.members.put(tid, list);
            }
        }

        public static void putUser(String account, String name, String avatar) {
            Local im = local();
            synchronized (im) {
                im.users.put(account, new NimUserInfo(account, name, avatar));
            }
        }

        /** The newest declared group of the account and the one logged in (where their chat is), or null. */
        public static String teamOf(String account) {
            Local im = local();
            String found = null;
            synchronized (im) {
                for (Map.Entry<String, List<TeamMember>> team : im.members.entrySet()) {
                    boolean[] both = new boolean[2];
                    for (TeamMember member : team.getValue()) {
                        both[0] |= member.getAccount().equals(account);
                        both[1] |= member.getAccount().equals(im.account);
                    }
                    if (both[0] && both[1]) {
                        found = team.getKey();
                    }
                }
            }
            return found;
        }

        /** A system notice from the server, handed to the custom-notification observers. */
        public static void notify(CustomNotification notification) {
            for (Observer<CustomNotification> observer : local().notificationObservers) {
                observer.onEvent(notification);
            }
        }

        /** Forgets everything: the state of a new install. */
        public static synchronized void reset() {
            Local im = local();
            im.status = StatusCode.UNLOGIN;
            im.account = null;
            im.chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
            im.messages.clear();
            im.sessions.clear();
            im.teams.clear();
            im.members.clear();
            im.users.clear();
        }

        // ---- AuthService / AuthServiceObserver

        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            // Any non-empty account and token log in at once, and no credential is checked. In the
            // IM SDK, the server decides, and the status passes through LOGINING asynchronously.
            if (info == null || info.getAccount() == null || info.getAccount().isEmpty()
                    || info.getToken() == null || info.getToken().isEmpty()) {
                setStatus(StatusCode.PWD_ERROR);
                return InvocationFuture.failed(302);
            }
            setStatus(StatusCode.LOGINING);
            account = info.getAccount();
            setStatus(StatusCode.LOGINED);
            return InvocationFuture.success(info);
        }

        @Override
        public void logout() {
            account = null;
            setStatus(StatusCode.UNLOGIN);
        }

        private void setStatus(StatusCode code) {
            status = code;
            for (Observer<StatusCode> observer : statusObservers) {
                observer.onEvent(code);
            }
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            toggle(statusObservers, observer, register);
        }

        // ---- MsgServiceObserve

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            toggle(receiveObservers, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            toggle(msgStatusObservers, observer, register);
        }

        @Override
        public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
            toggle(revokeObservers, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            toggle(contactObservers, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            toggle(notificationObservers, observer, register);
        }

        private static <T> void toggle(List<T> list, T item, boolean register) {
            list.remove(item);
            if (register) {
                list.add(item);
            }
        }

        // ---- MsgService

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (status != StatusCode.LOGINED) {
                message.setStatus(MsgStatusEnum.fail);
                fireStatus(message);
                return InvocationFuture.failed(ResponseCode.RES_UNLOGIN);
            }
            boolean declared;
            synchronized (this) {
                declared = teams.containsKey(message.getSessionId());
            }
            if (message.getSessionType() == SessionTypeEnum.Team && !declared) {
                // a group that the backend never declared
                message.setStatus(MsgStatusEnum.fail);
                fireStatus(message);
                return InvocationFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            message.setDirect(MsgDirectionEnum.Out);
            keepFile(message);
            synchronized (this) {
                if (resend) {
                    messages.remove(find(message.getUuid()));
                }
                messages.add(message);
                message.setStatus(MsgStatusEnum.success);
            }
            fireStatus(message);
            fireContacts(updateContact(message));
            return InvocationFuture.success(null);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
            MessageBuilder.stamp(message, time);
            if (message.getFromAccount() != null && !message.getFromAccount().equals(account)) {
                message.setDirect(MsgDirectionEnum.In);
                if (message.getMsgType() == MsgTypeEnum.custom && parser != null && message.getAttachment() != null) {
                    message.setAttachment(parser.parse(message.getAttachment().toJson(true)));
                }
            }
            if (message.getStatus() == MsgStatusEnum.sending) {
                message.setStatus(MsgStatusEnum.success);
            }
            keepFile(message);
            synchronized (this) {
                messages.add(message);
            }
            RecentContact contact = updateContact(message);
            if (notify) {
                List<IMMessage> list = Collections.singletonList(message);
                for (Observer<List<IMMessage>> observer : receiveObservers) {
                    observer.onEvent(list);
                }
            }
            fireContacts(contact);
            return InvocationFuture.success(null);
        }

        @Override
        public InvocationFuture<Void> revokeMessage(IMMessage message, String customApnsText,
                                                    Map<String, Object> pushPayload, boolean shouldNotifyBeCount) {
            // The message only leaves the local store here; no revoke observer is told and no
            // other member hears of it. In the IM SDK, a revoke reaches the other side as a revoke
            // notification.
            synchronized (this) {
                if (!messages.remove(find(message.getUuid()))) {
                    return InvocationFuture.failed(ResponseCode.RES_ENONEXIST);
                }
            }
            return InvocationFuture.success(null);
        }

        /** Another member took a message back: it leaves the store and the revoke observers are told. */
        public void revokeByOther(IMMessage message, String revokeAccount) {
            synchronized (this) {
                messages.remove(find(message.getUuid()));
            }
            RevokeMsgNotification notification = new RevokeMsgNotification(message, revokeAccount);
            for (Observer<RevokeMsgNotification> observer : revokeObservers) {
                observer.onEvent(notification);
            }
        }

        @Override
        public synchronized void deleteChattingHistory(IMMessage message, boolean ignore) {
            messages.remove(find(message.getUuid()));
        }

        @Override
        public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
            // The session type is ignored, so a group and a one-to-one chat that share a session
            // id lose their messages together; the SDK clears only the session of the given type.
            messages.removeIf(m -> m.getSessionId().equals(account));
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                    int limit, boolean asc) {
            List<IMMessage> page = page(anchor, direction == QueryDirectionEnum.QUERY_NEW, limit);
            if (!asc) {
                Collections.reverse(page);
            }
            return InvocationFuture.success(page);
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
            // No server history exists here, so this reads the same local store as
            // queryMessageListEx, always toward older messages. In the IM SDK, this call fetches
            // the history from the cloud.
            return InvocationFuture.success(page(anchor, false, limit));
        }

        /** The messages of the anchor's session after (newer) or before it, nearest first, in time order. */
        private synchronized List<IMMessage> page(IMMessage anchor, boolean newer, int limit) {
            List<IMMessage> session = new ArrayList<>();
            for (IMMessage m : messages) {
                if (!m.getSessionId().equals(anchor.getSessionId()) || m.getUuid().equals(anchor.getUuid())) {
                    continue;
                }
                if (newer ? m.getTime() > anchor.getTime() : m.getTime() <= anchor.getTime()) {
                    session.add(m);
                }
            }
            session.sort(Comparator.comparingLong(IMMessage::getTime));
            int from = newer ? 0 : Math.max(0, session.size() - limit);
            int to = newer ? Math.min(limit, session.size()) : session.size();
            return new ArrayList<>(session.subList(from, to));
        }

        @Override
        public synchronized InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
            List<IMMessage> list = new ArrayList<>();
            for (String uuid : uuids) {
                IMMessage m = find(uuid);
                if (m != null) {
                    list.add(m);
                }
            }
            return InvocationFuture.success(list);
        }

        @Override
        public synchronized List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> list = new ArrayList<>(contacts().values());
            list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
            return list;
        }

        @Override
        public synchronized void importRecentSessions(List<Pair<String, SessionTypeEnum>> sessions) {
            for (Pair<String, SessionTypeEnum> session : sessions) {
                contacts().putIfAbsent(session.first, new Contact(session.first, session.second));
            }
        }

        @Override
        public synchronized void deleteRecentContact(String sessionId) {
            contacts().remove(sessionId);
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            Contact contact;
            synchronized (this) {
                chattingAccount = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
                contact = contacts().get(chattingAccount);
                if (contact == null || contact.unread == 0) {
                    return;
                }
                contact.unread = 0;
            }
            fireContacts(contact);
        }

        @Override
        public synchronized int getTotalUnreadCount() {
            int total = 0;
            for (Contact contact : contacts().values()) {
                total += contact.unread;
            }
            return total;
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            this.parser = parser;
        }

        private IMMessage find(String uuid) {
            for (IMMessage m : messages) {
                if (m.getUuid().equals(uuid)) {
                    return m;
                }
            }
            return null;
        }

        /** The conversations of the account logged in. */
        private Map<String, Contact> contacts() {
            return contactsOf(account);
        }

        private Map<String, Contact> contactsOf(String who) {
            return sessions.computeIfAbsent(who == null ? "" : who, k -> new LinkedHashMap<>());
        }

        /**
         * The message becomes its session's last one, in the list of the account logged in and, for a
         * group, of each other member (as the server hands it to them); an incoming one that counts
         * raises the unread count. Answers the logged-in account's conversation.
         */
        private synchronized Contact updateContact(IMMessage message) {
            boolean counts = message.getConfig() == null || message.getConfig().enableUnreadCount;
            Contact mine = update(contactsOf(account), message, message.getDirect() == MsgDirectionEnum.In && counts
                    && !message.getSessionId().equals(chattingAccount));
            List<TeamMember> team = message.getSessionType() == SessionTypeEnum.Team ? members.get(message.getSessionId()) : null;
            for (TeamMember member : team == null ? Collections.<TeamMember>emptyList() : team) {
                if (!member.getAccount().equals(account)) {
                    update(contactsOf(member.getAccount()), message, counts && !member.getAccount().equals(message.getFromAccount()));
                }
            }
            return mine;
        }

        private static Contact update(Map<String, Contact> list, IMMessage message, boolean unread) {
            Contact contact = list.computeIfAbsent(message.getSessionId(), id -> new Contact(id, message.getSessionType()));
            contact.last = message;
            if (unread) {
                contact.unread++;
            }
            return contact;
        }

        private void fireStatus(IMMessage message) {
            for (Observer<IMMessage> observer : msgStatusObservers) {
                post(() -> observer.onEvent(message));
            }
        }

        private void fireContacts(RecentContact contact) {
            List<RecentContact> list = Collections.singletonList(contact);
            for (Observer<List<RecentContact>> observer : contactObservers) {
                post(() -> observer.onEvent(list));
            }
        }

        /** Observers hear of a change after the call that made it, as from the SDK's own thread, on the main one. */
        private static void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }

        /** Keeps a copy of the attachment's file under files/nim; its file: URL stands for the uploaded copy. */
        private void keepFile(IMMessage message) {
            MsgAttachment attachment = message.getAttachment();
            if (!(attachment instanceof FileAttachment)) {
                return;
            }
            FileAttachment file = (FileAttachment) attachment;
            if (file.getUrl() != null || file.getPath() == null || !new File(file.getPath()).isFile()) {
                return;
            }
            File dir = new File(filesDir(), "nim");
            dir.mkdirs();
            String ext = file.getExtension() == null || file.getExtension().isEmpty() ? "" : "." + file.getExtension();
            File copy = new File(dir, message.getUuid() + ext);
            try (InputStream in = new FileInputStream(file.getPath()); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                file.setUrl(copy.toURI().toString());
            } catch (IOException e) {
                message.setStatus(MsgStatusEnum.fail);
            }
        }

        private static File filesDir() {
            Application app = application();
            return app != null ? app.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        }

        /** The running app, or null before there is one. */
        static Application application() {
            try {
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
                return null; // no application yet: filesDir falls back to the temporary folder
            }
        }

        // ---- TeamService

        @Override
        public synchronized InvocationFuture<Team> queryTeam(String teamId) {
            Team team = teams.get(teamId);
            return team == null ? InvocationFuture.failed(ResponseCode.RES_ENONEXIST) : InvocationFuture.success(team);
        }

        @Override
        public synchronized InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            List<TeamMember> list = members.get(teamId);
            return list == null ? InvocationFuture.failed(ResponseCode.RES_ENONEXIST)
                    : InvocationFuture.success(new ArrayList<>(list));
        }

        // ---- UserService / FriendService

        /** A stored profile, or for an account with none, a profile showing the account itself. */
        @Override
        public synchronized NimUserInfo getUserInfo(String account) {
            if (account == null) {
                return null;
            }
            // The IM SDK's getUserInfo gives null for an account whose profile is not cached,
            // whereas this stub makes up a profile named after the account.
            NimUserInfo info = users.get(account);
            return info != null ? info : new NimUserInfo(account, account, null);
        }

        /** The local stand-in keeps no friend list. */
        @Override
        public boolean isMyFriend(String account) {
            return false;
        }

        @Override
        public Friend getFriendByAccount(String account) {
            return null;
        }
    }

    /** A conversation: its last message and unread count. */
    private static final class Contact implements RecentContact {
        private final String contactId;
        private final SessionTypeEnum sessionType;
        private IMMessage last;
        private int unread;
        private Map<String, Object> extension;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override public String getContactId() { return contactId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return last == null ? null : last.getFromAccount(); }
        @Override public String getRecentMessageId() { return last == null ? null : last.getUuid(); }
        @Override public MsgTypeEnum getMsgType() { return last == null ? MsgTypeEnum.undef : last.getMsgType(); }
        @Override public MsgStatusEnum getMsgStatus() { return last == null ? null : last.getStatus(); }
        @Override public int getUnreadCount() { return unread; }
        @Override public String getContent() { return last == null ? "" : last.getContent(); }
        @Override public long getTime() { return last == null ? 0 : last.getTime(); }
        @Override public Map<String, Object> getExtension() { return extension; }
        @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }
    }
}
