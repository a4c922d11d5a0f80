// Stands in for the app's HTTP backend (taoyi): red packets (random or equal split, grab, records, 24-hour expiry
// with refund, RSA-encrypted pushData) and transfers (accept, 24-hour expiry with refund), backend_api.md 5.E.
package com.lorrevel.stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class RedPackets {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final StubServer s;
    private final Store st;

    RedPackets(StubServer server) {
        s = server;
        st = server.store;
        s.route("red/send/red", true, this::send);
        s.route("red/packageVerify", true, r -> {
            s.restrict(r.user);
            Store.RedPacket p = packet(r);
            int status = status(p, r.user.uid);
            return new StubServer.Reply(status, status == -1 || status == 2 ? reason(p, r.user.uid, status) : "success");
        });
        s.route("red/rob/red", true, this::grab);
        s.route("red/find/red", true, r -> detail(packet(r)));
        s.route("red/newFind/my/page", true, this::records);
        s.route("transfer/pay/start", true, this::transfer);
        s.route("transfer/pay/find/info", true, r -> {
            s.restrict(r.user);
            Store.Transfer t = transferOf(r);
            if (t.status == 2) throw new ApiError(507, "转账已超时，金额已退回");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tpid", t.tpid);
            m.put("uid", String.valueOf(t.from));
            m.put("toUid", String.valueOf(t.to));
            m.put("money", Store.yuan(t.fen));
            m.put("status", t.status);
            m.put("remarks", t.remarks);
            m.put("createTime", Store.time(t.created));
            m.put("blackTime", "");
            m.put("acceptTime", Store.time(t.accepted));
            return m;
        });
        s.route("transfer/pay/accpt", true, r -> {
            s.restrict(r.user);
            Store.Transfer t = transferOf(r);
            if (t.to != r.user.uid) throw new ApiError("只有收款人可以领取");
            if (t.status == 2) throw new ApiError(507, "转账已超时，金额已退回");
            if (t.status == 1) throw new ApiError("转账已领取");
            t.status = 1;
            t.accepted = st.now();
            Store.Bill b = st.move(r.user, 8, t.fen, true);
            b.tpid = t.tpid;
            b.operationUid = t.from;
            b.operationName = st.users.get(t.from).nam;
            return Map.of("tpid", t.tpid, "status", "1");
        });
    }

    private Object send(Req r) {
        Store.User u = r.user;
        s.restrict(u);
        int type = r.num(0, "type"), num = r.num(1, "num");
        long fen = r.fen("money");
        Store.RedPacket p = new Store.RedPacket();
        p.type = type;
        p.uid = u.uid;
        p.describe = r.has("redDescribe") ? r.str("redDescribe") : "恭喜发财，大吉大利！";
        if (type == 1 || type == 4) {
            num = 1;
            p.appointId = r.need("appointId");
            if (st.user(p.appointId) == null) throw new ApiError("领取人不存在");
        } else if (type != 2 && type != 3) {
            throw new ApiError("红包类型错误");
        }
        if (type == 2 && num < 2) throw new ApiError("拼手气红包个数至少为2个");
        if (num < 1 || fen < num) throw new ApiError("单个红包金额不能低于0.01元");
        if (type != 1) {
            Store.Group g = st.group(r.need("toGroupId", "gid"));
            p.gid = g.gid;
            g.members.add(u.uid);
        }
        Wallet.payCheck(u, r.str("payPass"), fen);
        p.rid = st.next();
        p.totalFen = fen;
        p.num = num;
        p.created = st.now();
        p.shares = split(type, fen, num);
        Store.Bill b = st.move(u, 4, fen, false);
        b.rid = String.valueOf(p.rid);
        b.gid = p.gid;
        b.anoterType = 1;
        st.redPackets.put(p.rid, p);

        Store.User appointee = st.user(p.appointId);
        Map<String, Object> bean = new LinkedHashMap<>(); // RedPacketMessageBean.RedPacketBean
        bean.put("id", String.valueOf(p.rid));
        bean.put("packetMoney", Store.yuan(fen));
        bean.put("packetNum", num);
        bean.put("redDescribe", p.describe);
        bean.put("status", 0);
        bean.put("receiveId", p.appointId);
        bean.put("type", type);
        bean.put("uid", u.im());
        bean.put("sendName", u.nam);
        bean.put("conversationType", type == 1 ? "1" : "2");
        bean.put("rid", String.valueOf(p.rid));
        bean.put("sendHeadUrl", u.headUrl);
        bean.put("casually", type == 2 ? "1" : "0");
        bean.put("receiveName", appointee == null ? "" : appointee.nam);
        return Map.of("rid", String.valueOf(p.rid), "faceUrl", u.headUrl, "nickName", u.nam,
                "pushData", Crypto.rsaPrivateEncrypt(s.gson.toJson(bean)));
    }

    /** Shares decided when the packet is sent: random cut points for type 2, equal parts otherwise. */
    static List<Long> split(int type, long fen, int num) {
        List<Long> shares = new ArrayList<>();
        if (type == 2) {
            TreeSet<Long> cuts = new TreeSet<>();
            while (cuts.size() < num - 1) cuts.add(1 + (long) (RANDOM.nextDouble() * (fen - 1)));
            long last = 0;
            for (long c : cuts) {
                shares.add(c - last);
                last = c;
            }
            shares.add(fen - last);
        } else {
            for (int i = 0; i < num; i++) shares.add(fen / num + (i < fen % num ? 1 : 0));
        }
        return shares;
    }

    private Store.RedPacket packet(Req r) {
        Store.RedPacket p = st.redPackets.get(r.num(0, "rid"));
        if (p == null) throw new ApiError("红包不存在");
        return p;
    }

    /** -1 no right, 0 can grab, 1 grabbed by me, 2 expired, 3 all grabbed. */
    private int status(Store.RedPacket p, int uid) {
        boolean personal = p.type == 1 || p.type == 4;
        if (personal && !p.appointId.equals(String.valueOf(uid))) return -1;
        for (Store.Grab g : p.grabs) if (g.uid == uid) return 1;
        if (p.refunded) return 2;
        if (p.grabs.size() >= p.num) return 3;
        if (!personal) {
            Store.Group g = st.group(p.gid);
            if (g.black.contains(uid) || (g.prohibitRed && !g.manages(uid))) return -1;
        }
        return 0;
    }

    private String reason(Store.RedPacket p, int uid, int status) {
        switch (status) {
            case -1: return p.uid == uid ? "等待对方领取" : p.type == 4 ? "该红包为专属红包，仅指定成员可领取" : "您已被禁止领取红包";
            case 1: return "您已领取过该红包";
            case 2: return "红包已过期";
            case 3: return "红包已被领完";
            default: return "";
        }
    }

    private Object grab(Req r) {
        s.restrict(r.user);
        Store.RedPacket p = packet(r);
        int status = status(p, r.user.uid);
        if (status != 0) throw new ApiError(reason(p, r.user.uid, status));
        Store.Grab g = new Store.Grab();
        g.uid = r.user.uid;
        g.fen = p.shares.get(p.grabs.size());
        g.time = st.now();
        p.grabs.add(g);
        Store.User sender = st.users.get(p.uid);
        Store.Bill b = st.move(r.user, 3, g.fen, true);
        b.rid = String.valueOf(p.rid);
        b.gid = p.gid;
        b.anoterType = 1;
        b.operationUid = sender.uid;
        b.operationName = sender.nam;
        boolean end = p.grabs.size() == p.num;
        if (end) p.finished = g.time;

        Map<String, Object> tip = new LinkedHashMap<>(); // RedPacketTipMessageBean
        tip.put("conversationType", p.type == 1 ? 1 : 2);
        tip.put("nickName", r.user.nam);
        tip.put("nickUid", r.user.im());
        tip.put("redEnd", end);
        tip.put("rid", String.valueOf(p.rid));
        tip.put("sendUid", sender.im());
        tip.put("sendUserName", sender.nam);
        tip.put("toId", p.type == 1 ? r.user.im() : p.gid);
        tip.put("sendTime", Store.time(p.created));
        tip.put("redEndTime", Store.time(p.finished));
        tip.put("type", 9);
        s.im.redPacketTip(r.user.im(), p.type == 1 ? sender.im() : p.gid, p.type != 1, tip);
        return Map.of("rid", String.valueOf(p.rid), "money", Store.yuan(g.fen), "status", "1", "redEnd", String.valueOf(end));
    }

    private Map<String, Object> detail(Store.RedPacket p) {
        Store.User sender = st.users.get(p.uid);
        Store.Grab luck = null;
        if (p.type == 2 && p.finished != 0) {
            for (Store.Grab g : p.grabs) if (luck == null || g.fen > luck.fen) luck = g;
        }
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = 0; i < p.grabs.size(); i++) {
            Store.Grab g = p.grabs.get(i);
            Store.User u = st.users.get(g.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.im());
            m.put("name", u.nam);
            m.put("money", Store.yuan(g.fen));
            m.put("headUrl", u.headUrl);
            m.put("dateTime", Store.time(g.time));
            m.put("wasLuck", g == luck ? "1" : "0");
            m.put("sort", String.valueOf(i + 1));
            records.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rid", p.rid);
        m.put("uid", p.uid);
        m.put("userName", sender.nam);
        m.put("toGroupId", p.gid);
        m.put("headUrl", sender.headUrl);
        m.put("overtime", Store.time(p.finished));
        m.put("type", p.type);
        m.put("money", Store.yuan(p.totalFen));
        m.put("nowMoney", Store.yuan(p.refunded ? 0 : p.leftFen()));
        m.put("redDescribe", p.describe);
        m.put("createTime", Store.time(p.created));
        m.put("num", p.num);
        m.put("nowNum", p.refunded ? 0 : p.num - p.grabs.size());
        m.put("redRecordVo", records);
        return m;
    }

    /** type "4" = packets I sent, "3" = shares I grabbed; newest first, in the time window if one is given. */
    private Object records(Req r) {
        boolean sent = "4".equals(r.str("type"));
        String from = r.str("startTime"), to = r.str("endTime");
        List<Map<String, Object>> out = new ArrayList<>();
        List<Store.RedPacket> all = new ArrayList<>(st.redPackets.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.RedPacket p = all.get(i);
            Store.User sender = st.users.get(p.uid);
            for (Store.Grab g : sent ? List.<Store.Grab>of() : p.grabs) {
                if (g.uid == r.user.uid) out.add(item(p, sender, g.fen, g.time));
            }
            if (sent && p.uid == r.user.uid) out.add(item(p, sender, p.totalFen, p.created));
        }
        out.removeIf(m -> (!from.isEmpty() && m.get("dateTime").toString().compareTo(from) < 0)
                || (!to.isEmpty() && m.get("dateTime").toString().compareTo(to) > 0));
        return StubServer.page(out, r);
    }

    private Map<String, Object> item(Store.RedPacket p, Store.User sender, long fen, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dateTime", Store.time(time));
        m.put("name", sender.nam);
        m.put("money", Store.yuan(fen));
        m.put("headUrl", sender.headUrl);
        m.put("rid", String.valueOf(p.rid));
        m.put("redType", p.type);
        m.put("status", p.refunded ? 2 : p.grabs.size() == p.num ? 1 : 0);
        m.put("uid", sender.im());
        m.put("describe", p.describe);
        return m;
    }

    private Object transfer(Req r) {
        Store.User u = r.user;
        s.restrict(u);
        Store.User to = st.needUser(r.need("toUid"));
        if (to.uid == u.uid) throw new ApiError("不能给自己转账");
        long fen = r.fen("money");
        Wallet.payCheck(u, r.str("payPass"), fen);
        Store.Transfer t = new Store.Transfer();
        t.tpid = String.valueOf(st.next());
        t.from = u.uid;
        t.to = to.uid;
        t.fen = fen;
        t.remarks = r.has("remarks") ? r.str("remarks") : Store.yuan(fen);
        t.created = st.now();
        st.transfers.put(t.tpid, t);
        Store.Bill b = st.move(u, 7, fen, false);
        b.tpid = t.tpid;
        b.operationUid = to.uid;
        b.operationName = to.nam;
        return t.tpid;
    }

    private Store.Transfer transferOf(Req r) {
        Store.Transfer t = st.transfers.get(r.str("tpid"));
        if (t == null || (t.from != r.user.uid && t.to != r.user.uid)) throw new ApiError("转账不存在");
        return t;
    }
}
