// Stand-in for Tencent's IM service (no IM SDK for the JVM and no IM server): the in-memory IM behind the V2TIM facade
// and the TUIKit stand-in. Users, friends, friend requests, blacklist, groups with members, roles and mute, group
// applications, per-user conversations (unread, pin, draft, do-not-disturb), messages and localCustomData per
// (user, msgID). It lives as long as the JVM; one login user at a time. Methods are synchronous; listeners are called
// on the main thread. The backend stand-in writes server-side IM steps here through the same public methods.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImStore {
    public static final int ROLE_MEMBER = 200;
    public static final int ROLE_ADMIN = 300;
    public static final int ROLE_OWNER = 400;

    public static final int ERR_NOT_IN_GROUP = 10007;
    public static final int ERR_NO_GROUP = 10010;
    public static final int ERR_ALREADY_MEMBER = 10013;
    public static final int ERR_JOIN_FORBIDDEN = 10016;
    public static final int ERR_MUTED = 10017;
    public static final int ERR_IN_PEER_BLACKLIST_MSG = 20007;
    public static final int ERR_FRIEND_EXIST = 30001;
    public static final int ERR_IN_SELF_BLACKLIST = 30515;
    public static final int ERR_ALLOW_TYPE_DENY_ANY = 30516;
    public static final int ERR_IN_PEER_BLACKLIST = 30525;
    public static final int ERR_NEED_CONFIRM = 30539;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_NO_USER = 6017;
    /** applyJoinGroup: the application waits for the owner or an admin */
    public static final int JOIN_PENDING = 1;

    /** Everything is called on the main thread. Events concern the login user at the time they happen. */
    public interface Listener {
        /** a message the login user can see (including his own, once sent); dedupe by msgID */
        default void onNewMessage(V2TIMMessage msg) {}

        default void onMessageRevoked(String msgID) {}

        default void onConversationChanged() {}

        /** history of that chat was cleared (or the conversation deleted) for the login user */
        default void onHistoryCleared(String chatId, boolean isGroup) {}

        /** friends, remarks, friend requests or blacklist changed */
        default void onFriendChanged() {}

        /** the login user removed these friends */
        default void onFriendsDeleted(List<String> ids) {}

        /** info, members, roles or mute of a group changed (getGroup may now return null: dismissed) */
        default void onGroupChanged(String groupId) {}

        default void onMembersJoined(String groupId, List<String> ids) {}

        /** members kicked (not quit) */
        default void onMembersKicked(String groupId, List<String> ids) {}

        default void onGroupApplicationChanged(String groupId) {}
    }

    /** A group as stored. Read it through the getters; change it through ImStore. */
    public static final class Group {
        final String id;
        String type;
        String name;
        String faceUrl = ""; // as the SDK answers for a group without avatar
        String notice;
        int joinType;
        boolean allMuted;
        final Map<String, byte[]> customInfo = new HashMap<>();
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();

        Group(String id) {
            this.id = id;
        }

        public String getId() { return id; }

        /** "Work", "Public", "Meeting", "AVChatRoom", "Community" */
        public String getType() { return type; }

        public String getName() { return name; }

        public String getFaceUrl() { return faceUrl; }

        public String getNotice() { return notice; }

        /** 0 nobody may join, 1 the owner or an admin approves, 2 anyone joins at once */
        public int getJoinType() { return joinType; }

        public boolean isAllMuted() { return allMuted; }

        public synchronized Map<String, byte[]> getCustomInfo() { return new HashMap<>(customInfo); }

        public String getOwner() {
            synchronized (ImStore.class) {
                for (V2TIMGroupMemberFullInfo m : members.values()) if (m.role == ROLE_OWNER) return m.userID;
                return null;
            }
        }

        public int getMemberCount() {
            synchronized (ImStore.class) {
                return members.size();
            }
        }

        public boolean isMember(String userId) {
            synchronized (ImStore.class) {
                return members.containsKey(userId);
            }
        }
    }

    /** A conversation of one user. Read it through the getters; change it through ImStore. */
    public static final class Conversation {
        final String owner;
        final String id;
        final boolean group;
        int unread;
        boolean top;
        String draft;
        long draftTime;
        V2TIMMessage last;
        long time;
        final ArrayList<V2TIMGroupAtInfo> atInfos = new ArrayList<>();

        Conversation(String owner, String id, boolean group) {
            this.owner = owner;
            this.id = id;
            this.group = group;
        }

        public String getId() { return id; }

        public boolean isGroup() { return group; }

        public String getConversationID() { return (group ? "group_" : "c2c_") + id; }

        public int getUnreadCount() { return unread; }

        public boolean isTop() { return top; }

        public String getDraftText() { return draft; }

        /** seconds */
        public long getDraftTime() { return draftTime; }

        /** null after a clear */
        public V2TIMMessage getLastMessage() { return last; }

        /** seconds of the last activity (message, draft or creation) */
        public long getTime() { return time; }

        public ArrayList<V2TIMGroupAtInfo> getGroupAtInfoList() { return new ArrayList<>(atInfos); }

        /** C2C: remark, else nick, else id; group: name, else id */
        public String getShowName() {
            if (group) {
                Group g = getGroup(id);
                return g == null || TextUtils.isEmpty(g.name) ? id : g.name;
            }
            return getDisplayName(owner, id);
        }

        public String getFaceUrl() {
            if (group) {
                Group g = getGroup(id);
                return g == null ? null : g.faceUrl;
            }
            V2TIMUserFullInfo u = getUser(id);
            return u == null ? null : u.faceUrl;
        }
    }

    /** A friend request. */
    public static final class FriendApplication {
        final String from;
        final String to;
        final String wording;
        final String remark;
        final long addTime;
        boolean read;

        FriendApplication(String from, String to, String wording, String remark) {
            this.from = from;
            this.to = to;
            this.wording = wording;
            this.remark = remark;
            this.addTime = now();
        }

        public String getFromUser() { return from; }

        public String getWording() { return wording; }

        /** seconds */
        public long getAddTime() { return addTime; }
    }

    private static String loginUser;
    private static long seqCounter;
    private static long idCounter;
    private static final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, String>> friends = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, Boolean>> blacklists = new HashMap<>();
    private static final List<FriendApplication> friendApplications = new ArrayList<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final List<V2TIMGroupApplication> groupApplications = new ArrayList<>();
    private static final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<>();
    private static final Map<String, Long> clearedSeq = new HashMap<>();
    private static final Set<String> deletedMessages = new HashSet<>();
    private static final Set<String> dnd = new HashSet<>();
    private static final List<V2TIMMessage> messages = new ArrayList<>();
    private static final Map<String, String> localCustomData = new HashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** The IM server's callback to the app backend after a member quits (gid, user); set by the backend stand-in. */
    public static java.util.function.BiConsumer<String, String> quitCallback;

    private ImStore() {
    }

    // ---------------------------------------------------------------- plumbing

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static synchronized String newMsgId() {
        return "msg-" + (++idCounter) + "-" + System.nanoTime();
    }

    private static String key(String id, boolean group) {
        return (group ? "group_" : "c2c_") + id;
    }

    /** runs r on the main thread, later */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void addListener(Listener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public static void removeListener(Listener l) {
        listeners.remove(l);
    }

    private interface Event {
        void send(Listener l);
    }

    private static void fire(Event e) {
        post(() -> {
            for (Listener l : listeners) e.send(l);
        });
    }

    // ---------------------------------------------------------------- login and users

    /** forgets everything (users, friends, groups, messages, the login); listeners stay. For tests. */
    public static synchronized void reset() {
        loginUser = null;
        users.clear();
        friends.clear();
        blacklists.clear();
        friendApplications.clear();
        groups.clear();
        groupApplications.clear();
        conversations.clear();
        clearedSeq.clear();
        deletedMessages.clear();
        dnd.clear();
        messages.clear();
        localCustomData.clear();
    }


    public static synchronized String getLoginUser() {
        return loginUser;
    }

    /** the user becomes the one login user (created if unknown) */
    public static void login(String userId) {
        synchronized (ImStore.class) {
            ensureUser(userId);
            loginUser = userId;
        }
        fire(l -> {
            l.onConversationChanged();
            l.onFriendChanged();
        });
    }

    public static synchronized void logout() {
        loginUser = null;
    }

    private static V2TIMUserFullInfo ensureUser(String id) {
        V2TIMUserFullInfo u = users.get(id);
        if (u == null) {
            u = new V2TIMUserFullInfo();
            u.userID = id;
            users.put(id, u);
        }
        return u;
    }

    /** creates or updates a user; null arguments leave the field as it is */
    public static synchronized void registerUser(String userId, String nickName, String faceUrl) {
        V2TIMUserFullInfo u = ensureUser(userId);
        if (nickName != null) u.nickName = nickName;
        if (faceUrl != null) u.faceUrl = faceUrl;
    }

    /** a copy of the profile, or null for an unknown user */
    public static synchronized V2TIMUserFullInfo getUser(String userId) {
        V2TIMUserFullInfo u = userId == null ? null : users.get(userId);
        return u == null ? null : u.copy();
    }

    /** copies the fields that are set in info into the user's profile */
    public static void setUserInfo(String userId, V2TIMUserFullInfo info) {
        synchronized (ImStore.class) {
            ensureUser(userId).apply(info);
        }
        fire(l -> {
            l.onConversationChanged();
            l.onFriendChanged();
        });
    }

    /** as viewer sees user: remark, else nick, else id */
    public static synchronized String getDisplayName(String viewer, String userId) {
        String remark = getRemark(viewer, userId);
        if (!TextUtils.isEmpty(remark)) return remark;
        V2TIMUserFullInfo u = users.get(userId);
        return u == null || TextUtils.isEmpty(u.nickName) ? userId : u.nickName;
    }

    // ---------------------------------------------------------------- friends, requests, blacklist

    public static synchronized boolean isFriend(String user, String peer) {
        LinkedHashMap<String, String> f = friends.get(user);
        return f != null && f.containsKey(peer);
    }

    public static synchronized List<String> getFriendIds(String user) {
        LinkedHashMap<String, String> f = friends.get(user);
        return f == null ? new ArrayList<>() : new ArrayList<>(f.keySet());
    }

    /** "" or null when there is none */
    public static synchronized String getRemark(String user, String peer) {
        LinkedHashMap<String, String> f = user == null ? null : friends.get(user);
        return f == null ? null : f.get(peer);
    }

    public static void setRemark(String user, String peer, String remark) {
        synchronized (ImStore.class) {
            LinkedHashMap<String, String> f = friends.get(user);
            if (f == null || !f.containsKey(peer)) return;
            f.put(peer, remark == null ? "" : remark);
        }
        fire(l -> {
            l.onFriendChanged();
            l.onConversationChanged();
        });
    }

    /** makes a and b friends of each other at once (no request) */
    public static void makeFriends(String a, String b) {
        synchronized (ImStore.class) {
            link(a, b, null);
            link(b, a, null);
        }
        fire(l -> l.onFriendChanged());
    }

    private static void link(String user, String peer, String remark) {
        ensureUser(user);
        ensureUser(peer);
        LinkedHashMap<String, String> f = friends.get(user);
        if (f == null) friends.put(user, f = new LinkedHashMap<>());
        if (!f.containsKey(peer) || remark != null) f.put(peer, remark == null ? "" : remark);
    }

    /**
     * from asks to to become friends. Returns 0 (friends now), ERR_NEED_CONFIRM (request created),
     * ERR_ALLOW_TYPE_DENY_ANY, ERR_FRIEND_EXIST, ERR_IN_SELF_BLACKLIST, ERR_IN_PEER_BLACKLIST or ERR_NO_USER.
     */
    public static int addFriend(String from, String to, String wording, String remark) {
        int code;
        synchronized (ImStore.class) {
            if (!users.containsKey(to)) return ERR_NO_USER;
            if (isFriend(from, to)) return ERR_FRIEND_EXIST;
            if (isInBlackList(from, to)) return ERR_IN_SELF_BLACKLIST;
            if (isInBlackList(to, from)) return ERR_IN_PEER_BLACKLIST;
            int allow = users.get(to).getAllowType();
            if (allow == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) return ERR_ALLOW_TYPE_DENY_ANY;
            if (allow == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                link(from, to, remark);
                link(to, from, null);
                code = 0;
            } else {
                removeApplication(from, to);
                friendApplications.add(new FriendApplication(from, to, wording, remark));
                code = ERR_NEED_CONFIRM;
            }
        }
        fire(l -> l.onFriendChanged());
        return code;
    }

    private static FriendApplication removeApplication(String from, String to) {
        for (int i = 0; i < friendApplications.size(); i++) {
            FriendApplication a = friendApplications.get(i);
            if (a.from.equals(from) && a.to.equals(to)) return friendApplications.remove(i);
        }
        return null;
    }

    /** requests sent to user that wait for an answer, newest first */
    public static synchronized List<FriendApplication> getFriendApplications(String user) {
        List<FriendApplication> r = new ArrayList<>();
        for (FriendApplication a : friendApplications) if (a.to.equals(user)) r.add(0, a);
        return r;
    }

    public static synchronized int getFriendApplicationUnreadCount(String user) {
        int n = 0;
        for (FriendApplication a : friendApplications) if (a.to.equals(user) && !a.read) n++;
        return n;
    }

    public static void setFriendApplicationsRead(String user) {
        synchronized (ImStore.class) {
            for (FriendApplication a : friendApplications) if (a.to.equals(user)) a.read = true;
        }
        fire(l -> l.onFriendChanged());
    }

    /** user accepts the request of from: both become friends. False if there was no such request. */
    public static boolean acceptFriendApplication(String user, String from) {
        synchronized (ImStore.class) {
            FriendApplication a = removeApplication(from, user);
            if (a == null) return false;
            link(from, user, a.remark);
            link(user, from, null);
        }
        fire(l -> l.onFriendChanged());
        return true;
    }

    public static boolean refuseFriendApplication(String user, String from) {
        FriendApplication a;
        synchronized (ImStore.class) {
            a = removeApplication(from, user);
        }
        fire(l -> l.onFriendChanged());
        return a != null;
    }

    /** user and each of ids stop being friends, on both sides */
    public static void deleteFriends(String user, List<String> ids) {
        final List<String> done = new ArrayList<>();
        synchronized (ImStore.class) {
            for (String id : ids) {
                if (isFriend(user, id)) done.add(id);
                if (friends.get(user) != null) friends.get(user).remove(id);
                if (friends.get(id) != null) friends.get(id).remove(user);
            }
        }
        fire(l -> {
            l.onFriendChanged();
            if (user.equals(getLoginUser())) l.onFriendsDeleted(done);
        });
    }

    public static synchronized boolean isInBlackList(String user, String peer) {
        LinkedHashMap<String, Boolean> b = blacklists.get(user);
        return b != null && b.containsKey(peer);
    }

    public static synchronized List<String> getBlackList(String user) {
        LinkedHashMap<String, Boolean> b = blacklists.get(user);
        return b == null ? new ArrayList<>() : new ArrayList<>(b.keySet());
    }

    public static void addToBlackList(String user, List<String> ids) {
        synchronized (ImStore.class) {
            LinkedHashMap<String, Boolean> b = blacklists.get(user);
            if (b == null) blacklists.put(user, b = new LinkedHashMap<>());
            for (String id : ids) {
                ensureUser(id);
                b.put(id, true);
            }
        }
        fire(l -> l.onFriendChanged());
    }

    public static void removeFromBlackList(String user, List<String> ids) {
        synchronized (ImStore.class) {
            LinkedHashMap<String, Boolean> b = blacklists.get(user);
            if (b != null) for (String id : ids) b.remove(id);
        }
        fire(l -> l.onFriendChanged());
    }

    // ---------------------------------------------------------------- groups

    public static synchronized Group getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    /** groups user belongs to, in creation order */
    public static synchronized List<Group> getJoinedGroups(String user) {
        List<Group> r = new ArrayList<>();
        for (Group g : groups.values()) if (g.members.containsKey(user)) r.add(g);
        return r;
    }

    /**
     * Creates a group owned by owner with the other members (role 200) and sends a join tip to all.
     * groupId null: one is made up. type null: "Public". Returns the group id.
     */
    public static String createGroup(String groupId, String type, String name, String owner, List<String> members) {
        String id;
        List<String> added = new ArrayList<>();
        synchronized (ImStore.class) {
            id = groupId != null ? groupId : "@TGS#" + (++idCounter);
            Group g = new Group(id);
            g.type = type == null ? "Public" : type;
            g.name = name;
            g.joinType = 1;
            groups.put(id, g);
            addMember(g, owner, ROLE_OWNER);
            added.add(owner);
            if (members != null) for (String m : members) {
                if (!g.members.containsKey(m)) {
                    addMember(g, m, ROLE_MEMBER);
                    added.add(m);
                }
            }
        }
        tips(id, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE, owner,
                added.size() > 1 ? added.subList(1, added.size()) : added, null);
        fire(l -> {
            l.onGroupChanged(id);
            l.onMembersJoined(id, added);
        });
        return id;
    }

    private static void addMember(Group g, String user, int role) {
        ensureUser(user);
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = user;
        m.role = role;
        g.members.put(user, m);
    }

    /** the members as viewer sees them (nick, face, remark filled), owner first */
    public static synchronized List<V2TIMGroupMemberFullInfo> getMembers(String groupId) {
        List<V2TIMGroupMemberFullInfo> r = new ArrayList<>();
        Group g = groups.get(groupId);
        if (g == null) return r;
        for (V2TIMGroupMemberFullInfo m : g.members.values()) {
            V2TIMGroupMemberFullInfo c = member(m);
            if (m.role == ROLE_OWNER) r.add(0, c);
            else r.add(c);
        }
        return r;
    }

    /** one member as the login user sees him, or null */
    public static synchronized V2TIMGroupMemberFullInfo getMember(String groupId, String userId) {
        Group g = groups.get(groupId);
        V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(userId);
        return m == null ? null : member(m);
    }

    private static V2TIMGroupMemberFullInfo member(V2TIMGroupMemberFullInfo m) {
        V2TIMGroupMemberFullInfo c = new V2TIMGroupMemberFullInfo();
        c.userID = m.userID;
        c.role = m.role;
        c.nameCard = m.nameCard;
        c.muteUntil = m.muteUntil;
        V2TIMUserFullInfo u = users.get(m.userID);
        if (u != null) {
            c.nickName = u.nickName;
            c.faceUrl = u.faceUrl;
        }
        c.friendRemark = getRemark(loginUser, m.userID);
        return c;
    }

    public static synchronized String getNameCard(String groupId, String userId) {
        Group g = groups.get(groupId);
        V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(userId);
        return m == null ? null : m.nameCard;
    }

    /** role of the user in the group, 0 when not a member */
    public static synchronized int getRole(String groupId, String userId) {
        Group g = groups.get(groupId);
        V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(userId);
        return m == null ? 0 : m.role;
    }

    private static void groupChanged(String groupId) {
        fire(l -> {
            l.onGroupChanged(groupId);
            l.onConversationChanged();
        });
    }

    public static void setGroupName(String groupId, String name) {
        Group g = getGroup(groupId);
        if (g == null) return;
        g.name = name;
        groupChanged(groupId);
    }

    public static void setGroupNotice(String groupId, String notice) {
        Group g = getGroup(groupId);
        if (g == null) return;
        g.notice = notice;
        groupChanged(groupId);
    }

    public static void setGroupFaceUrl(String groupId, String faceUrl) {
        Group g = getGroup(groupId);
        if (g == null) return;
        g.faceUrl = faceUrl;
        groupChanged(groupId);
    }

    /** 0 nobody, 1 approval, 2 anyone */
    public static void setGroupJoinType(String groupId, int joinType) {
        Group g = getGroup(groupId);
        if (g == null) return;
        g.joinType = joinType;
        groupChanged(groupId);
    }

    /** puts every entry of info into the group's custom info */
    public static void setGroupCustomInfo(String groupId, Map<String, byte[]> info) {
        Group g = getGroup(groupId);
        if (g == null) return;
        synchronized (g) {
            g.customInfo.putAll(info);
        }
        groupChanged(groupId);
    }

    public static void setAllMuted(String groupId, boolean muted) {
        Group g = getGroup(groupId);
        if (g == null) return;
        g.allMuted = muted;
        groupChanged(groupId);
    }

    public static void setNameCard(String groupId, String userId, String nameCard) {
        synchronized (ImStore.class) {
            Group g = groups.get(groupId);
            V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(userId);
            if (m == null) return;
            m.nameCard = nameCard;
        }
        groupChanged(groupId);
    }

    /** mutes the member for seconds from now; 0 unmutes */
    public static void muteMember(String groupId, String userId, int seconds) {
        synchronized (ImStore.class) {
            Group g = groups.get(groupId);
            V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(userId);
            if (m == null) return;
            m.muteUntil = seconds <= 0 ? 0 : now() + seconds;
        }
        groupChanged(groupId);
    }

    /** sets a member's role to ROLE_MEMBER or ROLE_ADMIN, with a tip from op */
    public static void setRole(String groupId, String userId, int role, String op) {
        synchronized (ImStore.class) {
            Group g = groups.get(groupId);
            V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(userId);
            if (m == null || m.role == role) return;
            m.role = role;
        }
        tips(groupId, role == ROLE_ADMIN ? V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN
                : V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN, op, Collections.singletonList(userId), null);
        groupChanged(groupId);
    }

    /** newOwner becomes owner, the old owner a plain member; a tip goes to all. nothing if newOwner owns it already */
    public static void transferOwner(String groupId, String newOwner) {
        String old;
        synchronized (ImStore.class) {
            Group g = groups.get(groupId);
            if (g == null || !g.members.containsKey(newOwner) || g.members.get(newOwner).role == ROLE_OWNER) return;
            old = g.getOwner();
            if (old != null) g.members.get(old).role = ROLE_MEMBER;
            g.members.get(newOwner).role = ROLE_OWNER;
        }
        tips(groupId, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE, old,
                Collections.singletonList(newOwner), null);
        groupChanged(groupId);
    }

    /** adds users as plain members (op invited them; op null: they joined themselves), with a tip */
    public static void addMembers(String groupId, List<String> ids, String op) {
        List<String> added = new ArrayList<>();
        synchronized (ImStore.class) {
            Group g = groups.get(groupId);
            if (g == null) return;
            for (String id : ids) {
                if (!g.members.containsKey(id)) {
                    addMember(g, id, ROLE_MEMBER);
                    added.add(id);
                }
            }
        }
        if (added.isEmpty()) return;
        tips(groupId, op == null ? V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN
                : V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE, op == null ? added.get(0) : op, added, null);
        groupChanged(groupId);
        fire(l -> l.onMembersJoined(groupId, added));
    }

    /** op removes the members (kick), with a tip that the kicked users also get */
    public static void kickMembers(String groupId, List<String> ids, String op) {
        List<String> gone = new ArrayList<>();
        synchronized (ImStore.class) {
            Group g = groups.get(groupId);
            if (g == null) return;
            for (String id : ids) if (g.members.remove(id) != null) gone.add(id);
        }
        if (gone.isEmpty()) return;
        tips(groupId, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED, op, gone, gone);
        groupChanged(groupId);
        fire(l -> l.onMembersKicked(groupId, gone));
    }

    /** user leaves the group; a leaving owner hands the group to the next member */
    public static int quitGroup(String groupId, String user) {
        synchronized (ImStore.class) {
            Group g = groups.get(groupId);
            if (g == null) return ERR_NO_GROUP;
            V2TIMGroupMemberFullInfo m = g.members.remove(user);
            if (m == null) return ERR_NOT_IN_GROUP;
            if (m.role == ROLE_OWNER && !g.members.isEmpty()) g.members.values().iterator().next().role = ROLE_OWNER;
        }
        tips(groupId, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT, user, Collections.singletonList(user), null);
        groupChanged(groupId);
        if (quitCallback != null) quitCallback.accept(groupId, user);
        return 0;
    }

    /** removes the group; conversations stay until their owners delete them */
    public static void dismissGroup(String groupId) {
        synchronized (ImStore.class) {
            groups.remove(groupId);
        }
        groupChanged(groupId);
    }

    /**
     * user asks to join: returns 0 (joined at once, join type 2), JOIN_PENDING (application created, join type 1),
     * ERR_JOIN_FORBIDDEN, ERR_ALREADY_MEMBER or ERR_NO_GROUP.
     */
    public static int applyJoinGroup(String user, String groupId, String requestMsg) {
        Group g = getGroup(groupId);
        if (g == null) return ERR_NO_GROUP;
        if (g.isMember(user)) return ERR_ALREADY_MEMBER;
        if (g.joinType == 0) return ERR_JOIN_FORBIDDEN;
        if (g.joinType == 2) {
            addMembers(groupId, Collections.singletonList(user), null);
            return 0;
        }
        synchronized (ImStore.class) {
            V2TIMUserFullInfo u = ensureUser(user);
            findApplication(groupId, user, true);
            V2TIMGroupApplication a = new V2TIMGroupApplication();
            a.fromUser = user;
            a.fromUserNickName = u.nickName;
            a.fromUserFaceUrl = u.faceUrl;
            a.groupID = groupId;
            a.requestMsg = requestMsg;
            groupApplications.add(a);
        }
        fire(l -> l.onGroupApplicationChanged(groupId));
        return JOIN_PENDING;
    }

    private static V2TIMGroupApplication findApplication(String groupId, String user, boolean remove) {
        for (int i = 0; i < groupApplications.size(); i++) {
            V2TIMGroupApplication a = groupApplications.get(i);
            if (a.groupID.equals(groupId) && a.fromUser.equals(user)
                    && a.handleStatus == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) {
                return remove ? groupApplications.remove(i) : a;
            }
        }
        return null;
    }

    /** copies of the group's applications, newest first, handled ones included (see getHandleStatus) */
    public static synchronized List<V2TIMGroupApplication> getGroupApplications(String groupId) {
        List<V2TIMGroupApplication> r = new ArrayList<>();
        for (V2TIMGroupApplication a : groupApplications) {
            if (!a.groupID.equals(groupId)) continue;
            V2TIMGroupApplication c = new V2TIMGroupApplication();
            c.fromUser = a.fromUser;
            c.fromUserNickName = a.fromUserNickName;
            c.fromUserFaceUrl = a.fromUserFaceUrl;
            c.groupID = a.groupID;
            c.requestMsg = a.requestMsg;
            c.handleStatus = a.handleStatus;
            r.add(0, c);
        }
        return r;
    }

    public static synchronized int getPendingGroupApplicationCount(String groupId) {
        int n = 0;
        for (V2TIMGroupApplication a : groupApplications) {
            if (a.groupID.equals(groupId)
                    && a.handleStatus == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) n++;
        }
        return n;
    }

    /** op accepts (the applicant becomes a member) or refuses a waiting application; false if none waits */
    public static boolean handleGroupApplication(String groupId, String fromUser, boolean accept, String op) {
        synchronized (ImStore.class) {
            V2TIMGroupApplication a = findApplication(groupId, fromUser, false);
            if (a == null) return false;
            a.handleStatus = V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF;
        }
        if (accept) addMembers(groupId, Collections.singletonList(fromUser), op);
        fire(l -> l.onGroupApplicationChanged(groupId));
        return true;
    }

    // ---------------------------------------------------------------- messages

    public static V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public static V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        return m;
    }

    public static V2TIMMessage createCustomMessage(String json) {
        return createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
    }

    /** path: a file path or a uri string */
    public static V2TIMMessage createImageMessage(String path) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = path;
        return m;
    }

    /** a copy of msg's content as a new unsent message (forwarding) */
    public static V2TIMMessage copyMessage(V2TIMMessage msg) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = msg.elemType;
        m.textElem = msg.textElem;
        m.customElem = msg.customElem;
        m.imageElem = msg.imageElem;
        m.locationElem = msg.locationElem;
        return m;
    }

    /**
     * The login user sends msg to userId (C2C) or groupId. Returns 0, ERR_NOT_LOGGED_IN, ERR_NO_GROUP,
     * ERR_NOT_IN_GROUP, ERR_MUTED (member muted, or all muted and not owner/admin) or ERR_IN_PEER_BLACKLIST_MSG.
     * On success msg has its sender, time and status 2; on failure its status is 3.
     */
    public static int send(V2TIMMessage msg, String userId, String groupId) {
        String me = getLoginUser();
        if (me == null) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            return ERR_NOT_LOGGED_IN;
        }
        int code;
        synchronized (ImStore.class) {
            code = check(me, userId, groupId);
        }
        if (code != 0) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            return code;
        }
        deliver(msg, me, userId, groupId, null);
        return 0;
    }

    private static int check(String me, String userId, String groupId) {
        if (groupId == null) return isInBlackList(userId, me) ? ERR_IN_PEER_BLACKLIST_MSG : 0;
        Group g = groups.get(groupId);
        if (g == null) return ERR_NO_GROUP;
        V2TIMGroupMemberFullInfo m = g.members.get(me);
        if (m == null) return ERR_NOT_IN_GROUP;
        if (m.muteUntil > now()) return ERR_MUTED;
        if (g.allMuted && m.role == ROLE_MEMBER) return ERR_MUTED;
        return 0;
    }

    /**
     * Server side: sender (any id, e.g. a system account) sends msg to userId (C2C) or groupId, without checks.
     * The receivers, the login user among them, get it at once.
     */
    public static V2TIMMessage sendAs(String sender, V2TIMMessage msg, String userId, String groupId) {
        synchronized (ImStore.class) {
            ensureUser(sender);
            if (userId != null) ensureUser(userId);
        }
        deliver(msg, sender, userId, groupId, null);
        return msg;
    }

    /** Server side: sender sends a custom message whose payload is json (UTF-8) to userId or groupId. */
    public static V2TIMMessage sendCustomAs(String sender, String userId, String groupId, String json) {
        return sendAs(sender, createCustomMessage(json), userId, groupId);
    }

    /** Server side: sender sends a text message to userId or groupId. */
    public static V2TIMMessage sendTextAs(String sender, String userId, String groupId, String text) {
        return sendAs(sender, createTextMessage(text), userId, groupId);
    }

    private static void tips(String groupId, int type, String op, List<String> members, List<String> extra) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
        m.groupTipsElem = new V2TIMGroupTipsElem();
        m.groupTipsElem.type = type;
        m.groupTipsElem.opMember = op;
        m.groupTipsElem.memberList = new ArrayList<>(members);
        deliver(m, op, null, groupId, extra);
    }

    private static void deliver(V2TIMMessage msg, String sender, String userId, String groupId, List<String> extra) {
        final boolean forLogin;
        synchronized (ImStore.class) {
            msg.sender = sender;
            msg.receiver = groupId == null ? userId : null;
            msg.groupID = groupId;
            msg.seq = ++seqCounter;
            msg.timestamp = now();
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            messages.add(msg);
            List<String> to = new ArrayList<>();
            if (groupId == null) {
                if (sender != null) to.add(sender);
                if (userId != null && !userId.equals(sender)) to.add(userId);
            } else {
                Group g = groups.get(groupId);
                if (g != null) to.addAll(g.members.keySet());
                if (extra != null) for (String e : extra) if (!to.contains(e)) to.add(e);
            }
            for (String u : to) {
                String peer = groupId != null ? groupId : (u.equals(sender) ? userId : sender);
                Conversation c = conversation(u, peer, groupId != null, true);
                c.last = msg;
                c.time = msg.timestamp;
                boolean counts = msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
                if (!u.equals(sender) && counts) {
                    c.unread++;
                    if (groupId != null && msg.groupAtUserList.contains(u)) {
                        c.atInfos.add(new V2TIMGroupAtInfo());
                    }
                }
            }
            forLogin = loginUser != null && to.contains(loginUser);
        }
        fire(l -> {
            if (forLogin) l.onNewMessage(msg);
            l.onConversationChanged();
        });
    }

    private static Conversation conversation(String user, String id, boolean group, boolean create) {
        LinkedHashMap<String, Conversation> map = conversations.get(user);
        if (map == null) {
            if (!create) return null;
            conversations.put(user, map = new LinkedHashMap<>());
        }
        Conversation c = map.get(key(id, group));
        if (c == null && create) {
            c = new Conversation(user, id, group);
            c.time = now();
            map.put(key(id, group), c);
        }
        return c;
    }

    private static boolean inChat(V2TIMMessage m, String user, String id, boolean group) {
        if (group) return id.equals(m.groupID);
        if (m.groupID != null) return false;
        return (user.equals(m.sender) && id.equals(m.receiver)) || (id.equals(m.sender) && user.equals(m.receiver));
    }

    /** the chat's messages user can see, oldest first */
    public static synchronized List<V2TIMMessage> getHistory(String user, String id, boolean group) {
        List<V2TIMMessage> r = new ArrayList<>();
        if (user == null || id == null) return r;
        Long cleared = clearedSeq.get(user + "|" + key(id, group));
        for (V2TIMMessage m : messages) {
            if (!inChat(m, user, id, group)) continue;
            if (cleared != null && m.seq <= cleared) continue;
            if (deletedMessages.contains(user + "|" + m.msgID)) continue;
            r.add(m);
        }
        return r;
    }

    public static synchronized V2TIMMessage findMessage(String msgID) {
        for (V2TIMMessage m : messages) if (m.msgID.equals(msgID)) return m;
        return null;
    }

    /** marks the message revoked for everybody */
    public static void revokeMessage(String msgID) {
        synchronized (ImStore.class) {
            V2TIMMessage m = findMessage(msgID);
            if (m == null) return;
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        fire(l -> {
            l.onMessageRevoked(msgID);
            l.onConversationChanged();
        });
    }

    /** user no longer sees these messages */
    public static void deleteMessages(String user, List<String> msgIDs) {
        synchronized (ImStore.class) {
            for (String id : msgIDs) deletedMessages.add(user + "|" + id);
            LinkedHashMap<String, Conversation> map = conversations.get(user);
            if (map != null) for (Conversation c : map.values()) {
                if (c.last != null && msgIDs.contains(c.last.msgID)) {
                    List<V2TIMMessage> h = getHistory(user, c.id, c.group);
                    c.last = h.isEmpty() ? null : h.get(h.size() - 1);
                }
            }
        }
        fire(l -> l.onConversationChanged());
    }

    public static synchronized String getLocalCustomData(String user, String msgID) {
        return localCustomData.get(user + "|" + msgID);
    }

    public static synchronized void setLocalCustomData(String user, String msgID, String data) {
        localCustomData.put(user + "|" + msgID, data);
    }

    // ---------------------------------------------------------------- conversations

    /** user's conversations: pinned first, then newest first */
    public static synchronized List<Conversation> getConversations(String user) {
        List<Conversation> r = new ArrayList<>();
        LinkedHashMap<String, Conversation> map = user == null ? null : conversations.get(user);
        if (map != null) r.addAll(map.values());
        Collections.sort(r, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.time, a.time));
        return r;
    }

    public static synchronized Conversation getConversation(String user, String id, boolean group) {
        return conversation(user, id, group, false);
    }

    public static void markRead(String user, String id, boolean group) {
        synchronized (ImStore.class) {
            Conversation c = conversation(user, id, group, false);
            if (c == null || (c.unread == 0 && c.atInfos.isEmpty())) return;
            c.unread = 0;
            c.atInfos.clear();
        }
        fire(l -> l.onConversationChanged());
    }

    /** pins or unpins; pinning creates the conversation when there is none */
    public static void setTop(String user, String id, boolean group, boolean top) {
        synchronized (ImStore.class) {
            Conversation c = conversation(user, id, group, top);
            if (c == null) return;
            c.top = top;
        }
        fire(l -> l.onConversationChanged());
    }

    public static synchronized boolean isTop(String user, String id, boolean group) {
        Conversation c = conversation(user, id, group, false);
        return c != null && c.top;
    }

    /** null or empty text removes the draft */
    public static void setDraft(String user, String id, boolean group, String text) {
        synchronized (ImStore.class) {
            boolean empty = TextUtils.isEmpty(text);
            Conversation c = conversation(user, id, group, !empty);
            if (c == null) return;
            c.draft = empty ? null : text;
            c.draftTime = empty ? 0 : now();
            if (!empty) c.time = c.draftTime;
        }
        fire(l -> l.onConversationChanged());
    }

    /** do-not-disturb of a chat for user */
    public static synchronized boolean getReceiveOpt(String user, String id, boolean group) {
        return dnd.contains(user + "|" + key(id, group));
    }

    public static void setReceiveOpt(String user, String id, boolean group, boolean noDisturb) {
        synchronized (ImStore.class) {
            if (noDisturb) dnd.add(user + "|" + key(id, group));
            else dnd.remove(user + "|" + key(id, group));
        }
        fire(l -> l.onConversationChanged());
    }

    /** user no longer sees the chat's messages so far; the conversation stays, empty and read */
    public static void clearHistory(String user, String id, boolean group) {
        synchronized (ImStore.class) {
            clearedSeq.put(user + "|" + key(id, group), seqCounter);
            Conversation c = conversation(user, id, group, false);
            if (c != null) {
                c.last = null;
                c.unread = 0;
                c.atInfos.clear();
            }
        }
        fireCleared(user, id, group);
    }

    /** removes the conversation and its history for user */
    public static void deleteConversation(String user, String id, boolean group) {
        synchronized (ImStore.class) {
            clearedSeq.put(user + "|" + key(id, group), seqCounter);
            LinkedHashMap<String, Conversation> map = conversations.get(user);
            if (map != null) map.remove(key(id, group));
        }
        fireCleared(user, id, group);
    }

    private static void fireCleared(String user, String id, boolean group) {
        fire(l -> {
            if (user.equals(getLoginUser())) l.onHistoryCleared(id, group);
            l.onConversationChanged();
        });
    }
}
