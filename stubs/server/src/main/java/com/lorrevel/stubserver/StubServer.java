// Stands in for the app's HTTP backend (taoyi): the server itself. Started in the same JVM as the app by tests and by
// the start command: the API on 127.0.0.1:8000 under /imapi/ (setting base_url), the agreement pages on :7777 and
// :8999 (settings agreement_url, privacy_url).
package com.lorrevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int API_PORT = 8000, AGREEMENT_PORT = 7777, PRIVACY_PORT = 8999;
    /** Paths answered in plain JSON: the app's ServiceCreators.whiteList (read by ResponseDecryptInterceptor). */
    static final String[] WHITE_LIST = {"/user/captcha", "/config/iosDeviceMark", "/config/androidDeviceMark",
        "/file/up/file", "/pageUrlConfig/selectAll2", "/userShopOrder/userPay", "/config/msgHomePage",
        "/config/registerSwitch", "/config/bankAgreement", "/group/getGroupVerificationState"};

    interface Handler {
        Object handle(Req r);
    }

    /** A code-200 answer with its own msg (red/packageVerify toasts the msg for status -1 and 2). */
    static final class Reply {
        final Object data;
        final String msg;

        Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final Store store = new Store();
    final ImSide im;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Plain settings the app reads (switches, texts, version); tests may change them. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final int apiPort, agreementPort, privacyPort;
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService pool;
    final Pages pages;
    final Wallet wallet;

    public StubServer() {
        this(API_PORT, AGREEMENT_PORT, PRIVACY_PORT, new ImSide());
    }

    public StubServer(int apiPort, int agreementPort, int privacyPort, ImSide im) {
        this.apiPort = apiPort;
        this.agreementPort = agreementPort;
        this.privacyPort = privacyPort;
        this.im = im;
        Config.defaults(this);
        new Config(this);
        new Accounts(this);
        wallet = new Wallet(this);
        new RedPackets(this);
        new Groups(this);
        pages = new Pages(this);
        com.tencent.imsdk.v2.ImStore.quitCallback = this::groupExited;
    }

    void route(String path, boolean auth, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + apiPort + "/imapi/";
    }

    public synchronized StubServer start() throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", apiPort), 0);
        api.createContext("/imapi/", this::serve);
        servers.add(api);
        servers.add(page(agreementPort, "服务协议", Config.SERVICE_AGREEMENT));
        servers.add(page(privacyPort, "隐私政策", Config.PRIVACY_POLICY));
        for (HttpServer s : servers) {
            s.setExecutor(pool);
            s.start();
        }
        return this;
    }

    public synchronized void stop() {
        for (HttpServer s : servers) s.stop(0);
        servers.clear();
        if (pool != null) pool.shutdownNow();
    }

    private HttpServer page(int port, String title, String text) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", ex -> send(ex, 200, "text/html; charset=utf-8", Pages.html(title, "<p>" + text + "</p>")));
        return s;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/imapi/".length());
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (pages.serve(ex, path, query)) return;
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = read(ex, path, query);
            JsonObject result = new JsonObject();
            try {
                Object data;
                synchronized (store) {
                    store.expire();
                    if (route.auth) auth(req);
                    data = route.handler.handle(req);
                }
                Reply reply = data instanceof Reply ? (Reply) data : new Reply(data, "success");
                result.addProperty("code", 200);
                result.addProperty("msg", reply.msg);
                result.add("data", gson.toJsonTree(reply.data));
            } catch (ApiError e) {
                result.addProperty("code", e.code);
                result.addProperty("msg", e.getMessage());
                result.add("data", null);
            }
            String json = gson.toJson(result);
            boolean plain = false;
            for (String w : WHITE_LIST) plain |= ex.getRequestURI().toString().contains(w);
            send(ex, 200, "application/json; charset=utf-8",
                    (plain ? json : Crypto.aesEncrypt(json)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Body forms of section 1.4: empty, multipart, plain JSON, or {"requestData": AES(JSON)}; query values join in. */
    private Req read(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        List<Req.Part> parts = new ArrayList<>();
        JsonObject body = Req.toJson(query);
        if (type.startsWith("multipart/")) {
            parts = Multipart.parse(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (bytes.length > 0) {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject() && e.getAsJsonObject().has("requestData")) {
                try {
                    e = JsonParser.parseString(Crypto.aesDecrypt(e.getAsJsonObject().get("requestData").getAsString()));
                } catch (Exception bad) {
                    throw new IllegalArgumentException("requestData is not AESEncrypt ciphertext", bad);
                }
            }
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(m -> body.add(m.getKey(), m.getValue()));
        }
        String token = ex.getRequestHeaders().getFirst("token");
        return new Req(path, token == null ? "" : token, body, parts);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The login behind the request's token header: 10002 none or unknown, 10004 superseded, 10007 banned. */
    Store.User auth(Req r) {
        Integer uid = store.tokens.get(r.token);
        Store.User u = uid == null ? null : store.users.get(uid);
        if (u == null || u.cancelled) throw new ApiError(10002, "登录已失效，请重新登录");
        if (!r.token.equals(u.token)) throw new ApiError(10004, "账号已在其他设备登录");
        if (u.banned) throw new ApiError(10007, Accounts.BANNED);
        r.user = u;
        return u;
    }

    /** 44444 for red packets and transfers by accounts younger than store.newUserDays days. */
    void restrict(Store.User u) {
        if (store.newUserDays > 0 && store.now() - u.createTime < store.newUserDays * Store.DAY) {
            throw new ApiError(44444, "新开用户" + store.newUserDays + "日之后才能使用红包和转账功能");
        }
    }

    /** The page envelope {records, total, size, current, pages}; page from 1, pageSize 20 unless asked. */
    static Map<String, Object> page(List<?> all, Req r) {
        int current = Math.max(1, r.num(1, "page", "current", "pageNum")), size = Math.max(1, r.num(20, "pageSize", "size"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size)));
        m.put("total", all.size());
        m.put("size", size);
        m.put("current", current);
        m.put("pages", (all.size() + size - 1) / size);
        return m;
    }

    // ------------------------------------------------------------------ Java API for tests

    public Store store() {
        return store;
    }

    public ImSide im() {
        return im;
    }

    /** The SMS code last "sent" to this phone number (null if none is pending). */
    public String lastSmsCode(String tel) {
        synchronized (store) {
            Store.Code c = store.sms.get(tel);
            return c == null ? null : c.code;
        }
    }

    /** The picture captcha last drawn for this device id (GET user/captcha?deviceId=). */
    public String lastCaptcha(String deviceId) {
        synchronized (store) {
            return store.captchas.get(deviceId);
        }
    }

    /** Billing: marks a recharge paid, which then credits the wallet (shop orders are paid from the balance). */
    public void markPaid(String orderId) {
        synchronized (store) {
            wallet.markPaid(orderId);
        }
    }

    /** Id of the newest recharge or shop order. */
    public String lastOrderId() {
        synchronized (store) {
            String id = null;
            for (String k : store.orders.keySet()) id = k;
            return id;
        }
    }

    public Store.User user(String tel) {
        synchronized (store) {
            return store.userByTel(tel);
        }
    }

    /** Wallet balance of the account with this phone number, e.g. "12.50". */
    public String balance(String tel) {
        synchronized (store) {
            return Store.yuan(store.userByTel(tel).balance);
        }
    }

    /** Bans (10007 on login and every call) or unbans the account with this phone number. */
    public void setBanned(String tel, boolean banned) {
        synchronized (store) {
            store.userByTel(tel).banned = banned;
        }
    }

    /** Moves the stand-in's clock on (red packets and transfers expire after 24 hours). */
    public void advanceClock(long millis) {
        synchronized (store) {
            store.clockOffset += millis;
            store.expire();
        }
    }

    public void setNewUserDays(int days) {
        synchronized (store) {
            store.newUserDays = days;
        }
    }

    /** Records a member leaving a group (group/selectRetreatGroup lists these); for the IM stand-in to call. */
    public void groupExited(String gid, String imId) {
        synchronized (store) {
            Store.Group g = store.group(gid);
            Store.User u = store.needUser(imId);
            g.members.remove(u.uid);
            g.admins.remove(u.uid);
            Store.Join j = new Store.Join();
            j.inviter = u.uid;
            j.time = store.now();
            g.exits.add(j);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer().start();
        System.out.println("backend stand-in on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
