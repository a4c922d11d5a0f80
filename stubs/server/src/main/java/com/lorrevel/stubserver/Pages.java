// Stands in for the app's HTTP backend (taoyi): its HTTP outside the JSON API (backend_api.md section 6): the picture
// captcha, uploaded files served back, the cashier page of a recharge, the H5 shop pages and the update package.
package com.lorrevel.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import javax.imageio.ImageIO;

final class Pages {
    /** 3x5 pixel digits 0-9, row by row. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
        "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
    private static final String[][] GOODS = {{"1", "精选红酒", "99.00"}, {"2", "白酒礼盒", "199.00"}, {"3", "精酿啤酒", "39.90"}};
    private static final SecureRandom RANDOM = new SecureRandom();
    private final StubServer s;
    private final Store st;

    Pages(StubServer server) {
        s = server;
        st = server.store;
        BufferedImage avatar = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        fill(avatar, 0, 0, 64, 0xFF9AA5B1);
        st.uploads.put("avatar", upload("image/png", png(avatar))); // every new account's headUrl
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Keeps an upload; its URL needs no token. */
    String keep(String contentType, byte[] bytes) {
        String id = String.valueOf(st.next());
        st.uploads.put(id, upload(contentType, bytes));
        return s.baseUrl() + "file/" + id;
    }

    private static Store.Upload upload(String contentType, byte[] bytes) {
        Store.Upload u = new Store.Upload();
        u.contentType = contentType;
        u.bytes = bytes;
        return u;
    }

    /** Answers the GET pages; false for API paths. */
    boolean serve(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String type = "text/html; charset=utf-8";
        byte[] body;
        synchronized (st) {
            if (path.equals("user/captcha")) {
                String code = String.format("%04d", RANDOM.nextInt(10_000));
                st.captchas.put(q.getOrDefault("deviceId", ""), code);
                BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
                fill(img, 0, 0, 100, 0xFFFFFFFF);
                for (int i = 0; i < 4; i++) {
                    String glyph = DIGITS[code.charAt(i) - '0'];
                    for (int p = 0; p < 15; p++) {
                        if (glyph.charAt(p) == '1') fill(img, 5 + i * 24 + p % 3 * 6, 5 + p / 3 * 6, 6, 0xFF1F3A93);
                    }
                }
                type = "image/png";
                body = png(img);
            } else if (path.startsWith("file/")) {
                Store.Upload u = st.uploads.get(path.substring(5));
                if (u == null) return false;
                type = u.contentType;
                body = u.bytes;
            } else if (path.equals("app/taoyi.apk")) { // an empty zip
                type = "application/vnd.android.package-archive";
                body = new byte[] {0x50, 0x4b, 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            } else if (path.equals("pay/cashier")) {
                body = cashier(q.getOrDefault("orderId", ""));
            } else if (path.startsWith("shop/")) {
                body = shop(path.substring(5), q);
            } else {
                return false;
            }
        }
        StubServer.send(ex, 200, type, body);
        return true;
    }

    /** Billing stand-in: the order stays unpaid until a test marks it paid; then the page goes to pay-return. */
    private byte[] cashier(String orderId) {
        Store.Order o = st.orders.get(orderId);
        if (o == null) return html("杉德线上支付", "<p>订单不存在</p>");
        if (o.paid) {
            return html("杉德线上支付", "<p>支付成功</p><script>location.href='https://pay-return.example/?orderId="
                    + orderId + "'</script>");
        }
        return html("杉德线上支付", "<p>订单号 " + orderId + "</p><p>支付金额 ¥" + Store.yuan(o.fen) + "</p><p>待支付</p>"
                + "<form method=\"get\"><input type=\"hidden\" name=\"orderId\" value=\"" + orderId + "\">"
                + "<button id=\"pay\" type=\"submit\">确认支付</button></form>");
    }

    /** The H5 shop: home and cart list goods; "order" settles through android.webCallback(navigation_settlement). */
    private byte[] shop(String page, Map<String, String> q) {
        StringBuilder b = new StringBuilder();
        if (page.equals("orders")) {
            b.append("<h3>我的订单</h3>");
            for (Store.Order o : st.orders.values()) {
                if (o.kind.equals("shop") && String.valueOf(o.uid).equals(q.get("userId"))) {
                    b.append("<p>").append(o.orderId).append(" ¥").append(Store.yuan(o.fen))
                            .append(o.paid ? " 已支付" : " 待支付").append("</p>");
                }
            }
            return html("订单中心", b.toString());
        }
        if (page.equals("order")) {
            String[] g = GOODS[0];
            for (String[] x : GOODS) if (x[0].equals(q.get("goodsId"))) g = x;
            int num = Integer.parseInt(q.getOrDefault("num", "1"));
            String total = Store.yuan(Math.round(Double.parseDouble(g[2]) * 100) * num);
            String params = "{\"list\":[{\"goodsId\":\"" + g[0] + "\",\"goodsName\":\"" + g[1] + "\",\"price\":\"" + g[2]
                    + "\",\"num\":" + num + "}],\"orderTotalPrice\":\"" + total + "\",\"receivingInfo\":\"默认收货地址\"}";
            b.append("<h3>确认订单</h3><p>").append(g[1]).append(" x").append(num).append("</p><p>合计 ¥").append(total)
                    .append("</p><button id=\"settle\" onclick='android.webCallback(location.href, JSON.stringify(")
                    .append(params).append("), \"navigation_settlement\")'>提交订单</button>");
            return html("确认订单", b.toString());
        }
        b.append(page.equals("cart") ? "<h3>购物车</h3>" : "<h3>商城</h3>");
        for (String[] g : GOODS) {
            b.append("<p>").append(g[1]).append(" ¥").append(g[2]).append(" <button onclick='android.webCallback(\"")
                    .append(s.baseUrl()).append("shop/order\", JSON.stringify({goodsId:\"").append(g[0])
                    .append("\",num:1}), \"settle\")'>购买</button></p>");
        }
        return html(page.equals("cart") ? "购物车" : "商城", b.toString());
    }

    /** A square, clipped to the image. */
    private static void fill(BufferedImage img, int x, int y, int size, int argb) {
        for (int i = x; i < Math.min(x + size, img.getWidth()); i++) {
            for (int j = y; j < Math.min(y + size, img.getHeight()); j++) img.setRGB(i, j, argb);
        }
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
