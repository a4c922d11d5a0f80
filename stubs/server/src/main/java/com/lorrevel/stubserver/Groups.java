// Stands in for the app's HTTP backend (taoyi): the server's record of IM groups (owner, managers, members, join and
// exit records), join audits, invitations, verification switch, red-packet bans and owner transfer (backend_api.md 5.F).
// A gid the server has not seen is taken in on first use with no known owner; then its callers may manage it.
package com.lorrevel.stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Groups {
    private final StubServer s;
    private final Store st;

    Groups(StubServer server) {
        s = server;
        st = server.store;
        s.route("group/generate/gid", true, r -> {
            Store.Group g = st.group("10" + st.next());
            g.owner = r.user.uid;
            g.name = r.str("groupName", "name");
            g.members.add(r.user.uid);
            List<String> members = new ArrayList<>(List.of(r.user.im()));
            for (String id : r.list("imNames", "uidList", "memberList")) {
                if (g.members.add(st.needUser(id).uid)) members.add(id);
            }
            s.im.createGroup(g.gid, g.name, r.user.im(), members);
            return Map.of("gid", g.gid, "groupId", g.gid);
        });
        s.route("group/find/info/by/gid", true, r -> {
            Store.Group g = st.group(r.need("gid"));
            return Map.of("gid", g.gid, "groupState", g.state, "owner", g.owner == 0 ? "" : String.valueOf(g.owner),
                    "memberCount", String.valueOf(g.members.size()));
        });
        s.route("group/setGroupVerificationState", true, r -> {
            managed(r).verification = r.num(1, "groupVerificationState");
            return true;
        });
        s.route("group/getGroupVerificationState", true, r -> st.group(r.need("gid")).verification == 0);
        s.route("group/setOneClickProhibitRed", true, r -> {
            managed(r).prohibitRed = "1".equals(r.str("isProhibit"));
            return "ok";
        });
        s.route("group/currentUserProhibit", true,
                r -> st.group(r.need("gid")).black.contains(st.needUser(r.need("uid", "userId", "queryUserId")).uid));
        s.route("group/getProhibitList2", true, r -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (int uid : st.group(r.need("gid")).black) {
                Store.User u = st.users.get(uid);
                list.add(Map.of("uid", u.im(), "nam", u.nam, "headUrl", u.headUrl));
            }
            return Map.of("blackList", list);
        });
        s.route("group/newProhibitRedPackage", true, r -> {
            Store.Group g = managed(r);
            boolean ban = !"2".equals(r.str("type"));
            for (String id : r.list("uidList", "imNames", "uid")) {
                if (ban) g.black.add(st.needUser(id).uid);
                else g.black.remove(st.needUser(id).uid);
            }
            return Map.of();
        });
        s.route("group/groupTransfer", true, r -> {
            Store.Group g = st.group(r.need("gid"));
            if (g.owner != 0 && g.owner != r.user.uid) throw new ApiError("只有群主可以转让群");
            Store.User to = st.needUser(r.need("transferUserId"));
            g.members.add(r.user.uid);
            g.owner = to.uid;
            g.admins.remove(to.uid);
            g.members.add(to.uid);
            s.im.transferOwner(g.gid, to.im());
            return "ok";
        });
        s.route("group/groupLeaderSetMember", true, r -> {
            Store.Group g = st.group(r.need("gid"));
            if (g.owner != 0 && g.owner != r.user.uid) throw new ApiError("只有群主可以设置管理员");
            boolean add = !"2".equals(r.str("type"));
            List<String> ids = r.list("uidList", "imNames", "memberList");
            for (String id : ids) {
                if (add) g.admins.add(st.needUser(id).uid);
                else g.admins.remove(st.needUser(id).uid);
            }
            if (g.admins.size() > 10) throw new ApiError("管理员最多10人");
            s.im.setGroupManagers(g.gid, ids, add, r.user.im());
            return "ok";
        });
        s.route("group/add/member", true, r -> {
            Store.Group g = st.group(r.need("gid"));
            List<String> ids = r.list("imNames", "uidList");
            boolean self = ids.size() == 1 && ids.get(0).equals(r.user.im());
            if (g.verification == 0 && !g.manages(r.user.uid)) throw new ApiError("该群已开启入群验证");
            if (!self) g.members.add(r.user.uid);
            join(g, ids, r.user.uid, r.has("invitationType") ? r.str("invitationType") : "1");
            return "ok";
        });
        s.route("group/selectRetreatGroup", true, r -> {
            List<Map<String, String>> out = new ArrayList<>();
            List<Store.Join> exits = managed(r).exits;
            for (int i = exits.size() - 1; i >= 0; i--) {
                Store.User u = st.users.get(exits.get(i).inviter);
                out.add(Map.of("userName", u.nam, "userHeadUrl", u.headUrl, "createTime", Store.time(exits.get(i).time)));
            }
            Map<String, Object> page = StubServer.page(out, r);
            page.replaceAll((k, v) -> k.equals("records") ? v : String.valueOf(v));
            return page;
        });
        s.route("group_member/groupLeaderOrAdministratorsQueryInvitationRecord", true, r -> {
            Store.Join j = st.group(r.need("gid")).joins.get(st.needUser(r.need("queryUserId")).uid);
            if (j == null) return Map.of();
            Store.User inviter = st.users.get(j.inviter);
            return Map.of("invitation", Map.of("uid", inviter.im(), "nam", inviter.nam, "invitationType", j.type));
        });
        s.route("tcim/invitationNotice", true, r -> {
            Store.Group g = managed(r);
            String type = r.has("invitationType") ? r.str("invitationType") : "1";
            for (String id : r.list("uid", "uidList", "imNames")) {
                Store.User invitee = st.needUser(id);
                Store.Invitation inv = new Store.Invitation();
                inv.gid = g.gid;
                inv.inviter = r.user.uid;
                inv.invitee = invitee.uid;
                inv.type = type;
                st.invitations.add(inv);
                s.im.invitationNotice(invitee.im(), r.user, invitee, g.gid, type);
            }
            return "ok";
        });
        s.route("groupAudit/userAgreeOrNotEnterGroup", true, r -> {
            String gid = r.need("gid");
            for (Store.Invitation inv : st.invitations) {
                if (inv.gid.equals(gid) && inv.invitee == r.user.uid && inv.status == 0) {
                    inv.status = "1".equals(r.str("agreeStatus")) ? 1 : 2;
                    if (inv.status == 1) join(st.group(gid), List.of(r.user.im()), inv.inviter, inv.type);
                    return "ok";
                }
            }
            throw new ApiError("邀请已处理");
        });
        s.route("groupAudit/addGroupAudit", true, this::apply);
        s.route("groupAudit/selectGroupAuditCount", true, r -> audits(r, List.of("0")).size());
        s.route("groupAudit/selectGroupAuditInfo", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Audit a : audits(r, List.of(r.has("auditStatus") ? r.str("auditStatus") : "0"))) out.add(bean(a));
            return out;
        });
        s.route("groupAudit/selectGroupAuditRecord", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> statuses = r.list("auditStatusList");
            for (Store.Audit a : st.audits.values()) {
                if ((statuses.isEmpty() || statuses.contains(a.status)) && !a.hiddenFor.contains(r.user.uid)
                        && (a.inviter == r.user.uid || st.group(a.gid).manages(r.user.uid))) {
                    out.add(bean(a));
                }
            }
            return out;
        });
        s.route("groupAudit/deleteGroupAuditRecord", true, r -> {
            audit(r.need("id", "groupAuditTotalId")).hiddenFor.add(r.user.uid);
            return "ok";
        });
        s.route("groupAudit/selectOne", true, r -> {
            Store.Audit a = audit(r.need("groupAuditTotalId", "id"));
            if (a.inviter != r.user.uid && !st.group(a.gid).manages(r.user.uid)) throw new ApiError("无权限");
            return bean(a);
        });
        s.route("groupAudit/agreeOrNotGroupAudit", true, this::decide);
    }

    /** The request's group, if the caller is its owner or an admin (or the owner is unknown). */
    private Store.Group managed(Req r) {
        Store.Group g = st.group(r.need("gid"));
        if (g.owner == 0) g.members.add(r.user.uid);
        if (!g.manages(r.user.uid)) throw new ApiError("无权限，仅群主或管理员可操作");
        return g;
    }

    /** Members in, with their join record, and into the IM group. */
    private void join(Store.Group g, List<String> ids, int inviter, String type) {
        List<String> added = new ArrayList<>();
        for (String id : ids) {
            Store.User u = st.needUser(id);
            if (!g.members.add(u.uid)) continue;
            Store.Join j = new Store.Join();
            j.inviter = inviter;
            j.type = type;
            j.time = st.now();
            g.joins.put(u.uid, j);
            added.add(u.im());
        }
        String op = String.valueOf(inviter);
        if (!added.isEmpty()) s.im.addGroupMembers(g.gid, added, added.contains(op) ? null : op);
    }

    private Object apply(Req r) {
        Store.Group g = st.group(r.need("gid"));
        Store.Audit a = new Store.Audit();
        a.id = String.valueOf(st.next());
        a.gid = g.gid;
        a.groupName = r.has("groupName") ? r.str("groupName") : g.name;
        a.inviter = r.user.uid;
        a.reason = r.str("invitationReason");
        a.time = st.now();
        String type = r.has("invitationType") ? r.str("invitationType") : "1";
        for (String id : r.list("uidList", "imNames")) {
            Store.Apply p = new Store.Apply();
            p.id = String.valueOf(st.next());
            p.uid = st.needUser(id).uid;
            p.type = type;
            p.time = a.time;
            a.applies.add(p);
        }
        if (a.applies.isEmpty()) throw new ApiError("请选择成员");
        st.audits.put(a.id, a);
        List<Integer> managers = new ArrayList<>(g.admins);
        if (g.owner != 0) managers.add(0, g.owner);
        for (int uid : managers) s.im.groupApplyNotice(String.valueOf(uid), g.gid, a.groupName);
        return a.id;
    }

    /** {gid, auditStatus "1" agree | "2" refuse, groupAuditList:[{groupAuditIdList, groupAuditTotalId}]}. */
    private Object decide(Req r) {
        Store.Group g = managed(r);
        String status = r.need("auditStatus", "status");
        Store.Audit last = null;
        for (JsonElement e : r.objects("groupAuditList", "list")) {
            Req item = Req.sub(e.getAsJsonObject());
            Store.Audit a = audit(item.need("groupAuditTotalId"));
            if (!a.gid.equals(g.gid)) throw new ApiError("无权限");
            List<String> ids = item.list("groupAuditIdList");
            List<String> agreed = new ArrayList<>();
            boolean open = false, anyAgreed = false;
            for (Store.Apply p : a.applies) {
                if (p.status.equals("0") && ids.contains(p.id)) {
                    p.status = status;
                    if (status.equals("1")) agreed.add(String.valueOf(p.uid));
                }
                open |= p.status.equals("0");
                anyAgreed |= p.status.equals("1");
            }
            if (!open) a.status = anyAgreed ? "1" : "2";
            if (!agreed.isEmpty()) join(g, agreed, a.inviter, a.applies.get(0).type);
            last = a;
        }
        if (last == null) throw new ApiError("请选择申请");
        return bean(last);
    }

    private Store.Audit audit(String id) {
        Store.Audit a = st.audits.get(id);
        if (a == null) throw new ApiError("申请不存在");
        return a;
    }

    /** Audits with these statuses in the request's group (or all groups) that the caller manages. */
    private List<Store.Audit> audits(Req r, List<String> statuses) {
        List<Store.Audit> out = new ArrayList<>();
        String gid = r.str("gid");
        for (Store.Audit a : st.audits.values()) {
            if (statuses.contains(a.status) && (gid.isEmpty() || gid.equals(a.gid)) && st.group(a.gid).manages(r.user.uid)) {
                out.add(a);
            }
        }
        return out;
    }

    /** GroupApplyBean with its GroupApply list. */
    private Map<String, Object> bean(Store.Audit a) {
        Store.User inviter = st.users.get(a.inviter);
        List<Map<String, Object>> applies = new ArrayList<>();
        for (Store.Apply p : a.applies) {
            Store.User u = st.users.get(p.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("groupAuditTotalId", a.id);
            m.put("userId", u.im());
            m.put("userName", u.nam);
            m.put("userImId", u.im());
            m.put("userHeadUrl", u.headUrl);
            m.put("invitationType", p.type);
            m.put("auditStatus", p.status);
            m.put("createTime", Store.time(p.time));
            applies.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("gid", a.gid);
        m.put("groupName", a.groupName);
        m.put("invitationUid", inviter.im());
        m.put("invitationUserName", inviter.nam);
        m.put("invitationUserImId", inviter.im());
        m.put("invitationHeadUrl", inviter.headUrl);
        m.put("invitationReason", a.reason);
        m.put("groupAuditNumber", String.valueOf(a.applies.size()));
        m.put("auditStatus", a.status);
        m.put("createTime", Store.time(a.time));
        m.put("groupAuditList", applies);
        return m;
    }
}
