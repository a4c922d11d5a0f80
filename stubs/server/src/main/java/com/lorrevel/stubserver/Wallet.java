// Stands in for the app's HTTP backend (taoyi): wallet, pay password, coin lock, bank cards, bills, recharge and
// shop orders paid from the balance, withdrawal (backend_api.md 5.D).
package com.lorrevel.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wallet {
    private final StubServer s;
    private final Store st;

    Wallet(StubServer server) {
        s = server;
        st = server.store;
        s.route("user/has/pay/pass", true, r -> r.user.payPass == null ? "0" : "1");
        s.route("v1/user/wallet", true, r -> Map.of("money", Store.yuan(r.user.balance), "freezeMoney", "0.00",
                "coinLock", String.valueOf(r.user.coinLock)));
        s.route("user/setCoinLock", true, r -> {
            Accounts.useSms(st, r.user.tel, r.str("smsCode", "code"));
            r.user.coinLock = 1 - r.user.coinLock;
            return "ok";
        });
        s.route("payApi/bindingCard", true, this::bindCard);
        s.route("payApi/deleteCard", true, r -> {
            List<String> ids = r.list("cardIdList", "id");
            r.user.cards.removeIf(c -> ids.contains(c.id));
            return Accounts.userInfo(r.user);
        });
        s.route("payment/userCardList", true, r -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Store.Card c : r.user.cards) {
                list.add(Map.of("id", c.id, "bankName", c.bankName, "cardType", c.cardType, "cardNo", c.cardNo));
            }
            return list;
        });
        s.route("payApi/getFastPayInfo", true, this::recharge);
        s.route("payApi/userWithdrawal", true, this::withdraw);
        s.route("userShopOrder/userPay", true, this::shopPay);
        s.route("bill/newFindBillInfo", true, r -> {
            for (Store.Bill b : st.bills) if (b.uid == r.user.uid && b.bid.equals(r.str("bid"))) return bill(b);
            throw new ApiError("账单不存在");
        });
        s.route("bill/find/my/page", true, this::bills);
    }

    /** The checks every payment makes: 40052 without a pay password, then password, coin lock and balance. */
    static void payCheck(Store.User u, String payPass, long fen) {
        if (u.payPass == null) throw new ApiError(40052, "请先设置支付密码");
        if (!u.payPass.equals(payPass)) throw new ApiError("支付密码错误");
        if (u.coinLock == 1) throw new ApiError("零钱锁已开启，请先关闭");
        if (fen <= 0) throw new ApiError("金额有误");
        if (u.balance < fen) throw new ApiError("余额不足");
    }

    private Object bindCard(Req r) {
        Store.User u = r.user;
        if (u.authState.equals("nothing")) throw new ApiError("请先完成实名认证");
        String no = r.need("bankCard", "cardNo").replace(" ", "");
        if (!no.matches("\\d{12,19}")) throw new ApiError("银行卡号格式不正确");
        for (Store.Card c : u.cards) if (c.cardNo.equals(no)) throw new ApiError("该银行卡已绑定");
        Accounts.useSms(st, r.need("phone", "tel"), r.str("smsCode", "code"));
        Store.Card c = new Store.Card();
        c.id = String.valueOf(st.next());
        c.cardNo = no;
        c.cardType = "1";
        c.bankName = r.str("bankName");
        for (String[] b : Config.BANKS) if (c.bankName.isEmpty() && no.startsWith(b[1])) c.bankName = b[0];
        if (c.bankName.isEmpty()) c.bankName = "银行卡";
        u.cards.add(c);
        return Map.of("id", c.id);
    }

    /** The app sends the amount in fen, left-padded to 12 digits; a plain yuan amount is read too. */
    private Object recharge(Req r) {
        String money = r.need("money", "amount", "totalAmount");
        long fen = money.matches("\\d{12}") ? Long.parseLong(money) : r.fen("money", "amount", "totalAmount");
        if (fen < 1000) throw new ApiError("最少充值10元");
        Store.Order o = order(r.user, "recharge", fen);
        return s.baseUrl() + "pay/cashier?orderId=" + o.orderId;
    }

    private Object withdraw(Req r) {
        long fen = r.fen("money", "amount", "totalMoney");
        String cardId = r.need("cardId", "bankCardId", "id");
        Store.Card card = null;
        for (Store.Card c : r.user.cards) if (c.id.equals(cardId)) card = c;
        if (card == null) throw new ApiError("银行卡不存在");
        if (fen < 1000) throw new ApiError("最少提现10元");
        payCheck(r.user, r.str("payPass"), fen);
        Store.Bill b = st.move(r.user, 2, fen, false);
        b.orderId = "W" + b.bid;
        b.operationName = card.bankName;
        s.im.payNotice(r.user.im(), "提现成功", Store.yuan(fen),
                card.bankName + "(" + card.cardNo.substring(card.cardNo.length() - 4) + ")", b.orderId);
        return Map.of("orderId", b.orderId, "money", Store.yuan(fen));
    }

    /** Checked like every payment, then paid from the wallet balance (a type-12 bill). */
    private Object shopPay(Req r) {
        long fen = r.fen("orderTotalPrice");
        payCheck(r.user, r.str("payPass"), fen);
        Store.Order o = order(r.user, "shop", fen);
        o.detail = r.str("list") + " " + r.str("receivingInfo");
        markPaid(o.orderId);
        return Map.of("orderId", o.orderId, "status", "1");
    }

    private Store.Order order(Store.User u, String kind, long fen) {
        Store.Order o = new Store.Order();
        o.orderId = (kind.equals("shop") ? "S" : "R") + st.next();
        o.uid = u.uid;
        o.kind = kind;
        o.fen = fen;
        o.time = st.now();
        st.orders.put(o.orderId, o);
        return o;
    }

    void markPaid(String orderId) {
        Store.Order o = st.orders.get(orderId);
        if (o == null || o.paid) throw new IllegalArgumentException("no unpaid order " + orderId);
        Store.User u = st.users.get(o.uid);
        boolean recharge = o.kind.equals("recharge");
        Store.Bill b = st.move(u, recharge ? 1 : 12, o.fen, recharge);
        b.orderId = o.orderId;
        o.paid = true;
        if (recharge) s.im.payNotice(u.im(), "充值成功", Store.yuan(o.fen), "快捷支付", o.orderId);
    }

    private Object bills(Req r) {
        List<String> types = r.list("type", "types");
        String from = r.str("startTime"), to = r.str("endTime"), day = r.str("time");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = st.bills.size() - 1; i >= 0; i--) {
            Store.Bill b = st.bills.get(i);
            String t = Store.time(b.time);
            if (b.uid == r.user.uid && (types.isEmpty() || types.contains(String.valueOf(b.type)))
                    && (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0)
                    && t.startsWith(day)) {
                out.add(bill(b));
            }
        }
        return StubServer.page(out, r);
    }

    /** One JSON form for BillItem and BillDetailBean. */
    private Map<String, Object> bill(Store.Bill b) {
        Map<String, Object> m = new LinkedHashMap<>();
        String sign = (b.income ? "+" : "-") + Store.yuan(b.fen);
        m.put("bid", b.bid);
        m.put("uid", String.valueOf(b.uid));
        m.put("type", b.type);
        m.put("money", Store.yuan(b.fen));
        m.put("tranMoney", sign);
        m.put("affterMoney", Store.yuan(b.afterFen));
        m.put("billDescribe", Store.BILL_NAMES[b.type]);
        m.put("createTime", Store.time(b.time));
        m.put("rid", b.rid);
        m.put("tpid", b.tpid);
        m.put("gid", b.gid);
        m.put("orderId", b.orderId);
        m.put("operationUid", b.operationUid);
        m.put("operationName", b.operationName);
        m.put("anoterType", b.anoterType);
        m.put("refundType", 0);
        m.put("packageType", "");
        m.put("packageUid", "");
        m.put("paymentUserId", "");
        return m;
    }
}
