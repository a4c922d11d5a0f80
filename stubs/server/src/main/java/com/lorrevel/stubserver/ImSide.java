// Stands in for the app's HTTP backend (taoyi): the server-side IM steps. The server
// runs in the app's JVM, so each step writes straight into the IM stand-in's store (com.tencent.imsdk.v2.ImStore):
// accounts, groups with members, roles and owner, notices as custom messages from the system accounts of
// TUIConstants (businessIDs of TUIChatService's registry), robot replies and red-packet tips.
package com.lorrevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.ImStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tencent.qcloud.tuicore.TUIConstants.CUSTOM_SERVER_INFO;
import static com.tencent.qcloud.tuicore.TUIConstants.GROUP_INFO;
import static com.tencent.qcloud.tuicore.TUIConstants.PAY_INFO;
import static com.tencent.qcloud.tuicore.TUIConstants.SYSTEM_INFO;

public class ImSide {
    private static final Map<String, String> SYSTEM_NAMES = Map.of(CUSTOM_SERVER_INFO, "在线客服", PAY_INFO, "支付通知",
            SYSTEM_INFO, "系统通知", GROUP_INFO, "群通知");
    private final Gson gson = new Gson();

    public ImSide() {
        for (String id : SYSTEM_NAMES.keySet()) system(id);
    }

    /** A system account, known to the store with its name (the store may have been reset since), as sender. */
    private static String system(String id) {
        ImStore.registerUser(id, SYSTEM_NAMES.get(id), null);
        return id;
    }

    /** An account the server created: its IM user with nickname and avatar (friend search, profiles). */
    public void registerUser(Store.User u) {
        ImStore.registerUser(u.im(), u.nam, u.headUrl);
    }

    /** IM group made for a gid from group/generate/gid, owned by owner, with these first members. */
    public void createGroup(String gid, String name, String owner, List<String> members) {
        ImStore.createGroup(gid, "Public", name, owner, members);
    }

    /** Members put into the IM group (audit agreed, invitation accepted, group/add/member); op null: they joined. */
    public void addGroupMembers(String gid, List<String> members, String op) {
        ImStore.addMembers(gid, members, op);
    }

    /** Member roles set to Admin (true) or Member (false) by group/groupLeaderSetMember. */
    public void setGroupManagers(String gid, List<String> members, boolean admin, String op) {
        for (String id : members) ImStore.setRole(gid, id, admin ? ImStore.ROLE_ADMIN : ImStore.ROLE_MEMBER, op);
    }

    /** group/groupTransfer: the new owner takes the IM group. */
    public void transferOwner(String gid, String newOwner) {
        ImStore.transferOwner(gid, newOwner);
    }

    /** C2C custom message {businessID:"paySys", data:"{...type:17}"} from PAY_INFO after a recharge or withdrawal. */
    public void payNotice(String to, String title, String amount, String payWay, String orderNo) {
        JsonObject d = new JsonObject();
        d.addProperty("actualAmount", amount);
        d.addProperty("amount", amount);
        d.addProperty("date", System.currentTimeMillis());
        d.addProperty("payWay", payWay);
        d.addProperty("subTitle", title);
        d.addProperty("title", title);
        d.addProperty("type", 17);
        d.addProperty("withdrawalFee", "0.00");
        d.addProperty("payAccNo", "");
        d.addProperty("orderNo", orderNo);
        ImStore.sendCustomAs(system(PAY_INFO), to, null, wrap("paySys", d));
    }

    /** C2C custom message {businessID:"inviteToGroup", data:"{date,title,type:15,content}"} from GROUP_INFO. */
    public void invitationNotice(String to, Store.User inviter, Store.User invitee, String gid, String invitationType) {
        JsonObject c = new JsonObject();
        c.addProperty("invitationHeadUrl", inviter.headUrl);
        c.addProperty("invitationUserName", inviter.nam);
        c.addProperty("invitationUid", inviter.im());
        c.addProperty("invitationType", invitationType);
        c.addProperty("invitationUserImId", inviter.im());
        c.addProperty("gid", gid);
        c.addProperty("userName", invitee.nam);
        c.addProperty("userHeadUrl", invitee.headUrl);
        c.addProperty("userId", invitee.im());
        c.addProperty("userImId", invitee.im());
        JsonObject d = new JsonObject();
        d.addProperty("date", System.currentTimeMillis());
        d.addProperty("title", "邀请入群");
        d.addProperty("type", 15);
        d.addProperty("content", c.toString());
        ImStore.sendCustomAs(system(GROUP_INFO), to, null, wrap("inviteToGroup", d));
    }

    /** C2C custom message {businessID:"GroupApply", data:"{title,type:14,content}"} from GROUP_INFO to a manager. */
    public void groupApplyNotice(String to, String gid, String groupName) {
        JsonObject c = new JsonObject();
        c.addProperty("gid", gid);
        c.addProperty("groupName", groupName);
        JsonObject d = new JsonObject();
        d.addProperty("title", "申请加群");
        d.addProperty("type", 14);
        d.addProperty("content", c.toString());
        ImStore.sendCustomAs(system(GROUP_INFO), to, null, wrap("GroupApply", d));
    }

    /**
     * C2C custom message {businessID:"sysNotice", data:{date,title,content,type:16}} (data an object) from
     * SYSTEM_INFO: the operators' notices, sent from their console (no app endpoint), so tests call it.
     */
    public void systemNotice(String to, String title, String content) {
        JsonObject d = new JsonObject();
        d.addProperty("date", System.currentTimeMillis());
        d.addProperty("title", title);
        d.addProperty("content", content);
        d.addProperty("type", 16);
        JsonObject m = new JsonObject();
        m.addProperty("businessID", "sysNotice");
        m.add("data", d);
        ImStore.sendCustomAs(system(SYSTEM_INFO), to, null, m.toString());
    }

    /** C2C text message from CUSTOM_SERVER_INFO to the user who asked. */
    public void robotReply(String to, String text) {
        ImStore.sendTextAs(system(CUSTOM_SERVER_INFO), to, null, text);
    }

    /** Red-packet tip {businessID:"RedPacketTip", ...type:9} from the grabber to the sender (C2C) or into the group. */
    public void redPacketTip(String from, String to, boolean group, Map<String, Object> tip) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("businessID", "RedPacketTip");
        m.putAll(tip);
        ImStore.sendCustomAs(from, group ? null : to, group ? to : null, gson.toJson(m));
    }

    private static String wrap(String businessId, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("businessID", businessId);
        m.addProperty("data", data.toString());
        return m.toString();
    }
}
