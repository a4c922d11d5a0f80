// Stands in for the app's HTTP backend (taoyi): the server-side IM steps (gaps/backend_api.md section 7).
// One method per step. For now each step is recorded with the custom message data it would deliver;
// the issue that writes the IM stand-in joins these methods to its store.
package com.lorrevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImSide {
    /** IM id of the customer-service account that sends the robot's answers (TUIConstants.CUSTOM_SERVER_INFO). */
    public static final String CUSTOMER_SERVICE = "99999999";

    public static final class Call {
        public final String step;
        public final Map<String, Object> args;

        Call(String step, Map<String, Object> args) {
            this.step = step;
            this.args = args;
        }

        @Override
        public String toString() {
            return step + args;
        }
    }

    private final List<Call> calls = new ArrayList<>();
    private final Gson gson = new Gson();

    private void record(String step, Object... keyValues) {
        Map<String, Object> args = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) args.put((String) keyValues[i], keyValues[i + 1]);
        synchronized (calls) {
            calls.add(new Call(step, args));
        }
    }

    /** The recorded steps, oldest first; with a name, only that step's. */
    public List<Call> calls(String step) {
        synchronized (calls) {
            List<Call> out = new ArrayList<>();
            for (Call c : calls) if (step == null || c.step.equals(step)) out.add(c);
            return out;
        }
    }

    /** IM group made for a gid from group/generate/gid, owned by owner, with these first members. */
    public void createGroup(String gid, String owner, List<String> members) {
        record("createGroup", "gid", gid, "owner", owner, "members", members);
    }

    /** Members put into the IM group (audit agreed, invitation accepted, group/add/member). */
    public void addGroupMembers(String gid, List<String> members) {
        record("addGroupMembers", "gid", gid, "members", members);
    }

    /** Member roles set to Admin (true) or Member (false) by group/groupLeaderSetMember. */
    public void setGroupManagers(String gid, List<String> members, boolean admin) {
        record("setGroupManagers", "gid", gid, "members", members, "admin", admin);
    }

    /** C2C custom message {businessID:"paySys", data:"{...type:17}"} to a user after a recharge or withdrawal. */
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
        record("payNotice", "to", to, "data", wrap("paySys", d));
    }

    /** C2C custom message {businessID:"inviteToGroup", data:"{date,title,type:15,content}"} to an invitee. */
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
        record("invitationNotice", "to", to, "data", wrap("inviteToGroup", d));
    }

    /** C2C custom message {businessID:"GroupApply", data:"{title,type:14,content}"} to a group's owner or admin. */
    public void groupApplyNotice(String to, String gid, String groupName) {
        JsonObject c = new JsonObject();
        c.addProperty("gid", gid);
        c.addProperty("groupName", groupName);
        JsonObject d = new JsonObject();
        d.addProperty("title", "申请加群");
        d.addProperty("type", 14);
        d.addProperty("content", c.toString());
        record("groupApplyNotice", "to", to, "data", wrap("GroupApply", d));
    }

    /** C2C text message from CUSTOMER_SERVICE to the user who asked. */
    public void robotReply(String to, String text) {
        record("robotReply", "from", CUSTOMER_SERVICE, "to", to, "text", text);
    }

    /** Red-packet tip (RedPacketTipMessageBean, type 9) from the grabber to the sender (C2C) or into the group. */
    public void redPacketTip(String from, String to, boolean group, Map<String, Object> tip) {
        record("redPacketTip", "from", from, "to", to, "group", group, "data", gson.toJson(tip));
    }

    private static String wrap(String businessId, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("businessID", businessId);
        m.addProperty("data", data.toString());
        return m.toString();
    }
}
