// Stands in for the app's HTTP backend (taoyi): configuration and app-level endpoints (switches, texts, version,
// shop page paths, help list, report types, supported banks, robot answers), backend_api.md sections 5.A.
package com.lorrevel.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Config {
    static final String SERVICE_AGREEMENT = "本协议是您与淘易之间关于使用淘易服务所订立的协议。使用本服务即表示您同意本协议的全部条款。";
    static final String PRIVACY_POLICY = "淘易重视您的隐私。我们只收集提供服务所必需的信息，并按本政策保护和使用这些信息。";
    static final String[][] HELP = {
        {"如何充值？", "进入“我的-钱包-充值”，输入金额（最少10元）并完成支付即可。"},
        {"如何提现？", "进入“我的-钱包-提现”，选择已绑定的银行卡，输入金额（最少10元）和支付密码。"},
        {"如何绑定银行卡？", "完成实名认证后，进入“我的-钱包-银行卡”添加本人的银行卡。"},
        {"红包多久未领取会退回？", "红包和转账24小时内未被领取，剩余金额将退回原账户。"},
        {"忘记支付密码怎么办？", "进入“我的-钱包-支付密码”，通过短信验证码重置。"},
        {"如何注销账号？", "进入“设置-注销账号”，通过短信验证后即可注销，注销后无法登录。"},
    };
    static final String[] REPORT_TYPES = {"色情低俗", "政治敏感", "诈骗", "违法犯罪", "其他"};
    /** Supported banks with the card-number prefix that picks each one when a card is bound. */
    static final String[][] BANKS = {{"中国工商银行", "622202"}, {"中国农业银行", "622848"}, {"中国建设银行", "621700"},
        {"中国银行", "621661"}, {"中国邮政储蓄银行", "621799"}, {"交通银行", "622260"}, {"上海浦东发展银行", "622521"},
        {"中国民生银行", "622622"}, {"中国光大银行", "622666"}, {"招商银行", "622588"}};

    static void defaults(StubServer s) {
        String base = s.baseUrl();
        Map<String, Object> c = s.config;
        c.put("registerSwitch", 1);
        c.put("androidDeviceMark", 1);
        c.put("msgHomePage", "");
        c.put("bankAgreement", "绑卡提现服务协议：绑定的银行卡须为本人名下的借记卡，提现资金将转入所绑定的银行卡。");
        c.put("recharge_message", "充值须知：单笔最少充值10元，充值金额实时到账。");
        c.put("withdraw_message", "提现须知：单笔最少提现10元，提现资金将转入所选银行卡。");
        c.put("appVersion", "1");
        c.put("wasForceUpdate", "0");
        c.put("apkUrl", base + "app/taoyi.apk");
        c.put("updateLogContent", "");
        c.put("shopOrderCenter", base + "shop/orders");
        c.put("shopCart", base + "shop/cart");
        c.put("shopHome", base + "shop/#/home");
    }

    Config(StubServer s) {
        Map<String, Object> c = s.config;
        s.route("pageUrlConfig/selectAll2", false, r -> List.of(Map.of("path", c.get("shopOrderCenter")),
                Map.of("path", c.get("shopCart")), Map.of("path", c.get("shopHome"))));
        s.route("v1/verify", true, r -> Map.of("operation", 1, "tokenCode", r.token, "base64", "", "code", ""));
        s.route("app/version/find", false, r -> pick(c, "appVersion", "wasForceUpdate", "apkUrl", "updateLogContent"));
        s.route("config/payStintInfo", false, r -> pick(c, "recharge_message", "withdraw_message"));
        for (String key : new String[] {"androidDeviceMark", "bankAgreement", "registerSwitch", "msgHomePage"}) {
            s.route("config/" + key, false, r -> c.get(key));
        }
        s.route("help/find/list", false, r -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] h : HELP) list.add(Map.of("title", h[0], "content", h[1]));
            return list;
        });
        s.route("report/getReportContent", true, r -> REPORT_TYPES);
        s.route("payment/supportBankCard", false, r -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] b : BANKS) list.add(Map.of("name", b[0]));
            return list;
        });
        // The customer-service robot: "0" = menu, a number = that help entry, other text = first entry containing it.
        s.route("robotReply/appCall", true, r -> {
            String key = r.str("problem_key", "problemKey");
            String answer = null;
            if (key.isEmpty() || key.equals("0")) {
                StringBuilder menu = new StringBuilder("您好，请输入数字选择问题：");
                for (int i = 0; i < HELP.length; i++) menu.append('\n').append(i + 1).append(". ").append(HELP[i][0]);
                answer = menu.toString();
            } else if (key.matches("\\d+")) {
                int i = Integer.parseInt(key) - 1;
                if (i < HELP.length) answer = HELP[i][1];
            } else {
                for (String[] h : HELP) if (answer == null && (h[0].contains(key) || key.contains(h[0].replace("？", "")))) answer = h[1];
            }
            if (answer == null) answer = "暂未找到相关问题，请输入数字选择问题，或等待人工客服回复。";
            s.im.robotReply(r.user.im(), answer);
            return Map.of("answer", answer);
        });
    }

    private static Map<String, Object> pick(Map<String, Object> c, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, String.valueOf(c.get(k)));
        return m;
    }
}
