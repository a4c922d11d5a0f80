// Stands in for the app's HTTP backend (taoyi): accounts, login tokens and devices, SMS codes, user info and privacy
// flags, passwords, cancellation, real-name data, appeals, feedback, reports and uploads (backend_api.md 5.B, 5.C).
package com.lorrevel.stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    static final String BANNED = "当前账号存在违规行为，已被禁用";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final StubServer s;
    private final Store st;

    Accounts(StubServer server) {
        s = server;
        st = server.store;
        s.route("user/find/sms/check", false, this::sendSms);
        s.route("user/register", false, this::register);
        s.route("user/login", false, this::login);
        s.route("user/current/login", true, r -> userInfo(r.user));
        s.route("user/update", true, this::update);
        s.route("user/update/login/Pass", true, this::changePassword);
        s.route("user/set/user/agreeUidOrMobileSearch", true, this::setSafeInfo);
        s.route("user/retrieve/pass", false, this::retrievePassword);
        s.route("user/cancellationUser", true, this::cancel);
        s.route("user/findImnam/by/tel/account", true, this::findFriend);
        s.route("user/current/auth", true, r -> Map.of("realName", r.user.realName, "idNu", r.user.idNu));
        s.route("payment/get/authentication", true,
                r -> Map.of("realName", r.user.realName, "idNu", r.user.idNu, "authState", r.user.authState));
        s.route("payment/authentication", true, r -> {
            verified(r.user, r.need("realName", "name"), r.need("idNu", "idCard", "card"));
            return userInfo(r.user);
        });
        s.route("user/getRPBioOnlyToken", true, this::realNameToken);
        s.route("user/getRPBioOnlyResult", true, r -> {
            if (r.user.pendingRealName == null) throw new ApiError("请先提交实名信息");
            verified(r.user, r.user.pendingRealName, r.user.pendingIdNu);
            return true;
        });
        s.route("accountExplain/add", false, r -> {
            st.appeals.add(fields(r));
            return Map.of("code", "200");
        });
        s.route("opetion/add", true, r -> {
            st.feedback.add(fields(r));
            return "ok";
        });
        s.route("report/add", true, r -> {
            st.reports.add(fields(r));
            return "ok";
        });
        s.route("file/up/file", false, r -> {
            if (r.parts.isEmpty()) throw new ApiError("请选择文件");
            return s.pages.keep(r.parts.get(0).contentType, r.parts.get(0).bytes);
        });
    }

    /** UserInfo with every field present (the app's bean declares them non-null). */
    static Map<String, Object> userInfo(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.im());
        m.put("tel", u.tel);
        m.put("nam", u.nam);
        m.put("imNam", u.im());
        m.put("userIgnore", "");
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("region", u.region);
        m.put("newMessageNotice", 1);
        m.put("wasTelFind", 0);
        m.put("wasAddCheck", 0);
        m.put("createTime", Store.time(u.createTime));
        m.put("loginTime", Store.time(u.loginTime));
        m.put("wasLock", 0);
        m.put("moneyval", u.balance / 100.0);
        m.put("headUrl", u.headUrl);
        m.put("userSig", u.userSig);
        m.put("coinLockval", u.coinLock);
        m.put("isCustomer", false);
        m.put("authState", u.authState);
        m.put("freezeMoney", 0.0);
        m.put("isShop", 0);
        char first = u.nam.isEmpty() ? '#' : Character.toUpperCase(u.nam.charAt(0));
        m.put("headLetter", first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        m.put("autograph", "");
        m.put("deviceId", u.deviceId);
        m.put("money", u.balance / 100.0);
        m.put("coinLock", u.coinLock);
        m.put("account", u.im());
        m.put("agreeUidSearch", u.agreeUidSearch);
        m.put("agreeDirectGroup", u.agreeDirectGroup);
        m.put("agreeMobileSearch", u.agreeMobileSearch);
        return m;
    }

    /** One code per phone number, the latest wins, valid 5 minutes for any purpose, used up when accepted. */
    private Object sendSms(Req r) {
        String tel = r.need("tel", "phone");
        Store.Code c = new Store.Code();
        c.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        c.expires = st.now() + 5 * 60_000;
        st.sms.put(tel, c);
        System.out.println("[stub-server] SMS code for " + tel + ": " + c.code);
        return "ok";
    }

    static boolean smsValid(Store st, String tel, String code) {
        Store.Code c = st.sms.get(tel);
        return c != null && !code.isEmpty() && c.code.equals(code) && c.expires > st.now();
    }

    static void useSms(Store st, String tel, String code) {
        if (!smsValid(st, tel, code)) throw new ApiError("验证码错误");
        st.sms.remove(tel);
    }

    private static void checkPassword(String pass) {
        if (pass.length() < 6 || pass.length() > 15) throw new ApiError("密码长度为6-15位");
    }

    private Object register(Req r) {
        String tel = r.need("tel", "phone"), deviceId = r.str("deviceId"), pass = r.need("pass", "password");
        String captcha = st.captchas.get(deviceId);
        if (captcha == null || !captcha.equalsIgnoreCase(r.str("captcha"))) throw new ApiError("图形验证码错误");
        if (st.userByTel(tel) != null) throw new ApiError("该手机号已注册");
        checkPassword(pass);
        useSms(st, tel, r.str("smsCode", "code"));
        st.captchas.remove(deviceId);
        Store.User u = new Store.User();
        u.uid = st.next();
        u.tel = tel;
        u.pass = pass;
        u.nam = "用户" + tel.substring(Math.max(0, tel.length() - 4));
        u.headUrl = s.baseUrl() + "file/avatar";
        u.deviceId = deviceId;
        u.createTime = st.now();
        u.userSig = "stub-sig-" + UUID.randomUUID().toString().replace("-", "");
        st.users.put(u.uid, u);
        s.im.registerUser(u);
        return u.uid;
    }

    /** Splash sends account/pass/captcha/deviceId, LoginActivity username/password/code: both are read. */
    private Object login(Req r) {
        String account = r.need("account", "username", "tel");
        Store.User u = st.user(account);
        for (Store.User x : st.users.values()) if (x.tel.equals(account) && (u == null || u.cancelled)) u = x;
        if (u == null) throw new ApiError("账号不存在");
        if (u.cancelled) throw new ApiError(40126, "该账号已注销，无法登录。如需继续使用请重新注册");
        if (!u.pass.equals(r.str("pass", "password"))) throw new ApiError("账号或密码错误");
        if (u.banned) throw new ApiError(10007, BANNED);
        String deviceId = r.str("deviceId"), code = r.str("captcha", "code");
        if (!deviceId.isEmpty() && !u.deviceId.isEmpty() && !deviceId.equals(u.deviceId)) {
            if (!smsValid(st, u.tel, code)) throw new ApiError(40046, "新设备登录，请输入短信验证码");
            st.sms.remove(u.tel);
        }
        if (!deviceId.isEmpty()) u.deviceId = deviceId;
        u.token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(u.token, u.uid);
        u.loginTime = st.now();
        return u.token;
    }

    private Object update(Req r) {
        Store.User u = r.user;
        if (r.has("nam", "name", "nickName")) u.nam = r.str("nam", "name", "nickName");
        u.sex = r.num(u.sex, "sex", "gender");
        if (r.has("birthday")) u.birthday = r.str("birthday");
        if (r.has("region")) u.region = r.str("region");
        if (r.has("headUrl", "faceUrl", "filePath")) u.headUrl = r.str("headUrl", "faceUrl", "filePath");
        return userInfo(u);
    }

    private Object changePassword(Req r) {
        if (!r.user.pass.equals(r.str("oldPass"))) throw new ApiError("原密码错误");
        String pass = r.need("newPass");
        if (r.has("determinePass") && !pass.equals(r.str("determinePass"))) throw new ApiError("两次输入的密码不一致");
        checkPassword(pass);
        r.user.pass = pass;
        return "ok";
    }

    /** setType 1 mobile search, 2 uid search, 3 direct group invitation; isAgree 0 = allowed. */
    private Object setSafeInfo(Req r) {
        int v = r.num(0, "isAgree");
        switch (r.need("setType")) {
            case "1": r.user.agreeMobileSearch = v; break;
            case "2": r.user.agreeUidSearch = v; break;
            case "3": r.user.agreeDirectGroup = v; break;
            default: throw new ApiError("参数错误setType");
        }
        return "ok";
    }

    /** type 2: login password by phone (public); type 1: pay password of the logged-in user. */
    private Object retrievePassword(Req r) {
        String tel = r.need("tel", "phone"), pass = r.need("newPass", "pw"), code = r.str("code", "smsCode");
        if ("1".equals(r.str("type"))) {
            Store.User u = s.auth(r);
            if (!u.tel.equals(tel)) throw new ApiError("手机号与当前账号不符");
            if (!pass.matches("\\d{6}")) throw new ApiError("支付密码为6位数字");
            useSms(st, tel, code);
            u.payPass = pass;
        } else {
            Store.User u = st.userByTel(tel);
            if (u == null) throw new ApiError("该手机号未注册");
            checkPassword(pass);
            useSms(st, tel, code);
            u.pass = pass;
        }
        return "ok";
    }

    private Object cancel(Req r) {
        useSms(st, r.user.tel, r.str("smsCode", "code"));
        r.user.cancelled = true;
        r.user.token = null;
        return Map.of();
    }

    /** By phone number (if the target allows mobile search) or by id (if it allows uid search). */
    private Object findFriend(Req r) {
        String key = r.need("telOrAccount");
        Store.User u = st.userByTel(key);
        if (u != null && u.agreeMobileSearch != 0) u = null;
        if (u == null) {
            u = st.user(key);
            if (u != null && (u.cancelled || u.agreeUidSearch != 0)) u = null;
        }
        if (u == null) throw new ApiError("用户不存在");
        return Map.of("imNam", u.im(), "nam", u.nam, "headUrl", u.headUrl, "uid", u.im());
    }

    private Object realNameToken(Req r) {
        String name = r.need("realName", "name"), idNu = r.need("idNu", "idCard");
        if (!idNu.matches("\\d{17}[\\dXx]")) throw new ApiError("身份证号码格式不正确");
        r.user.pendingRealName = name;
        r.user.pendingIdNu = idNu.toUpperCase();
        return "rp-" + UUID.randomUUID();
    }

    private static void verified(Store.User u, String name, String idNu) {
        u.realName = name;
        u.idNu = idNu;
        if (!u.authState.equals("payAuth")) u.authState = "realAuth";
        u.pendingRealName = null;
    }

    private static Map<String, String> fields(Req r) {
        Map<String, String> m = new LinkedHashMap<>();
        r.body.keySet().forEach(k -> m.put(k, r.str(k)));
        if (r.user != null) m.put("byUid", r.user.im());
        return m;
    }
}
