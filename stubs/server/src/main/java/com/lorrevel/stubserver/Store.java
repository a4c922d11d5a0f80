// Stands in for the app's HTTP backend (taoyi): all its state, in memory for the life of the server.
// Public so that tests can read what the app left behind (balances, bills, packets, groups, reports...).
package com.lorrevel.stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    public static final String[] BILL_NAMES = {"", "充值", "提现", "收到红包", "发出红包", "红包退款", "开通VIP", "转账",
        "收到转账", "转账退款", "退款", "其他", "购物"};
    public static final long DAY = 24L * 3600 * 1000;

    public static final class User {
        public int uid;
        public String tel, pass, payPass, nam, birthday = "", region = "", headUrl, authState = "nothing";
        public String realName = "", idNu = "", pendingRealName, pendingIdNu, deviceId = "", token, userSig;
        public int sex = 1, coinLock, agreeMobileSearch, agreeUidSearch, agreeDirectGroup;
        public long balance, createTime, loginTime;
        public boolean banned, cancelled;
        public final List<Card> cards = new ArrayList<>();

        public String im() {
            return String.valueOf(uid);
        }
    }

    public static final class Card {
        public String id, bankName, cardType, cardNo;
    }

    public static final class Bill {
        public String bid, rid = "", tpid = "", gid = "", orderId = "", operationName = "";
        public int uid, type, operationUid, anoterType;
        public long fen, afterFen, time;
        public boolean income;
    }

    public static final class Code {
        public String code;
        public long expires;
    }

    public static final class Grab {
        public int uid;
        public long fen, time;
    }

    public static final class RedPacket {
        public int rid, uid, type, num;
        public String appointId = "", gid = "", describe;
        public long totalFen, created, finished;
        public boolean refunded;
        public List<Long> shares = new ArrayList<>();
        public final List<Grab> grabs = new ArrayList<>();

        public long leftFen() {
            long f = totalFen;
            for (Grab g : grabs) f -= g.fen;
            return f;
        }
    }

    public static final class Transfer {
        public String tpid, remarks;
        public int from, to, status; // 0 waiting, 1 received, 2 expired and refunded
        public long fen, created, accepted;
    }

    public static final class Join {
        public int inviter;
        public String type;
        public long time;
    }

    public static final class Group {
        public String gid, name = "", state = "0";
        public int owner; // 0 = not known to the server (the group was made with the IM SDK alone)
        public int verification = 1; // 0 = verification on (the app's inversion), 1 = off
        public boolean prohibitRed;
        public final Set<Integer> admins = new LinkedHashSet<>(), members = new LinkedHashSet<>(), black = new LinkedHashSet<>();
        public final Map<Integer, Join> joins = new HashMap<>();
        public final List<Join> exits = new ArrayList<>(); // inviter = the member who left

        /** Owner or admin; while the owner is unknown, any member the server knows of. */
        public boolean manages(int uid) {
            return owner == 0 ? members.contains(uid) : owner == uid || admins.contains(uid);
        }
    }

    public static final class Apply {
        public String id, type, status = "0";
        public int uid;
        public long time;
    }

    public static final class Audit {
        public String id, gid, groupName, reason, status = "0";
        public int inviter;
        public long time;
        public final List<Apply> applies = new ArrayList<>();
        public final Set<Integer> hiddenFor = new LinkedHashSet<>();
    }

    public static final class Invitation {
        public String gid, type;
        public int inviter, invitee, status;
    }

    public static final class Order {
        public String orderId, kind, detail = "";
        public int uid;
        public long fen, time;
        public boolean paid;
    }

    public static final class Upload {
        public String contentType;
        public byte[] bytes;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Code> sms = new HashMap<>();
    public final Map<String, String> captchas = new HashMap<>();
    public final List<Bill> bills = new ArrayList<>();
    public final Map<Integer, RedPacket> redPackets = new LinkedHashMap<>();
    public final Map<String, Transfer> transfers = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, Audit> audits = new LinkedHashMap<>();
    public final List<Invitation> invitations = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>(), reports = new ArrayList<>(), appeals = new ArrayList<>();
    /** Red packets and transfers are refused with 44444 for accounts younger than this many days. */
    public int newUserDays;
    public long clockOffset;
    private int seq = 100000;

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    int next() {
        return ++seq;
    }

    static String time(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    public User userByTel(String tel) {
        for (User u : users.values()) if (!u.cancelled && u.tel.equals(tel)) return u;
        return null;
    }

    /** By IM id, uid or account (all the same number). */
    public User user(String id) {
        try {
            return users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    User needUser(String id) {
        User u = user(id);
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    Group group(String gid) {
        if (gid.isEmpty()) throw new ApiError("缺少参数gid");
        return groups.computeIfAbsent(gid, k -> {
            Group g = new Group();
            g.gid = k;
            return g;
        });
    }

    /** One money movement of a user's wallet, with its bill (type as in BILL_NAMES). */
    Bill move(User u, int type, long fen, boolean income) {
        if (!income && u.balance < fen) throw new ApiError("余额不足");
        u.balance += income ? fen : -fen;
        Bill b = new Bill();
        b.bid = String.valueOf(next());
        b.uid = u.uid;
        b.type = type;
        b.fen = fen;
        b.income = income;
        b.afterFen = u.balance;
        b.time = now();
        bills.add(b);
        return b;
    }

    /** Refunds red packets and transfers that stayed unclaimed for 24 hours. */
    void expire() {
        long now = now();
        for (RedPacket p : redPackets.values()) {
            if (!p.refunded && p.finished == 0 && now - p.created >= DAY) {
                p.refunded = true;
                Bill b = move(users.get(p.uid), 5, p.leftFen(), true);
                b.rid = String.valueOf(p.rid);
                b.gid = p.gid;
                b.anoterType = 1;
            }
        }
        for (Transfer t : transfers.values()) {
            if (t.status == 0 && now - t.created >= DAY) {
                t.status = 2;
                move(users.get(t.from), 9, t.fen, true).tpid = t.tpid;
            }
        }
    }
}
