/* Stand-in for the app's backend (tests and the start example only): a local server on 127.0.0.1 that keeps
 * users, coins, bills, orders and withdrawals in memory, seeded from stubs/server/data.json. The API answers over
 * TLS only (a key made by the JDK's keytool on first use), reached through a CONNECT tunnel that serves as an https
 * proxy; plain HTTP serves images. */
package standin.server;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.date.LocalDateTimeUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.security.KeyStore;
import java.util.*;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final String[] SAFE_KEYS = {"batteryCount", "isDeviceRooted", "isAdbEnabled", "isEmulator", "isSimReady",
            "blueTooth", "isOpenAccess", "accessId", "modelOs", "modelType", "abis"};
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
    private static final BigDecimal WAN = BigDecimal.valueOf(10000);

    private static SSLContext tls;
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnel;
    private final JSONObject d, app, ex;
    private final String secret = RandomUtil.randomString(16);
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> transIds = new HashSet<>();
    private final JSONArray safeLogs = new JSONArray();
    private long seq = 1000;

    static class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Err no(String msg) {
        return new Err(500, msg);
    }

    private StubServer() throws IOException {
        d = JSONUtil.parseObj(FileUtil.readUtf8String(new java.io.File("stubs/server/data.json")));
        app = d.getJSONObject("app");
        ex = app.getJSONObject("extraStr");
        for (JSONObject u : d.getJSONArray("users").jsonIter()) addUser(u);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        https.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptTunnels, "stub-tunnel");
        t.setDaemon(true);
        t.start();
    }

    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) return tls;
        char[] pass = "stand-in".toCharArray();
        File ks = new File(System.getProperty("java.io.tmpdir"), "standin-server-" + ProcessHandle.current().pid() + ".p12");
        try {
            if (!ks.exists()) {
                new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "api",
                        "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=api.example", "-ext", "SAN=dns:api.example",
                        "-validity", "2", "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", new String(pass))
                        .inheritIO().start().waitFor();
                ks.deleteOnExit();
            }
            KeyStore k = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                k.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, pass);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), null, null);
            return tls = c;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Answers each CONNECT with 200, then relays the bytes both ways to the TLS server. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket in = tunnel.accept();
                InputStream is = in.getInputStream();
                StringBuilder head = new StringBuilder();
                for (int c; !head.toString().endsWith("\r\n\r\n") && (c = is.read()) >= 0; ) head.append((char) c);
                Socket out = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
                in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                relay(in, out);
                relay(out, in);
            } catch (IOException e) {
                // the tunnel closed with stop()
            }
        }
    }

    private static void relay(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException ignored) {
                // the other side closed
            } finally {
                IoUtil.close(from);
                IoUtil.close(to);
            }
        }, "stub-relay");
        t.setDaemon(true);
        t.start();
    }

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain HTTP port (images), to use as an http proxy. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The CONNECT tunnel to the TLS server, to use as the https proxy for api.example. */
    public int tlsProxyPort() {
        return tunnel.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        IoUtil.close(tunnel);
    }

    // ---- test hooks ----
    public synchronized void setNotice(String notice) {
        d.set("notice", notice);
    }

    public synchronized void setUpdateVersionCode(int code) {
        d.getJSONObject("update").set("VersionCode", code);
    }

    public String secret() {
        return secret;
    }

    /** The live record of a user (userCoin, perkCoin, bills, orders, applies, ...). */
    public synchronized JSONObject user(String userId) {
        return users.get(userId);
    }

    /** The live seed data (playList, app.extraStr, ...), may be changed. */
    public synchronized JSONObject data() {
        return d;
    }

    /** The safety reports received through /api/upSafe/tokenSignLog, decoded. */
    public synchronized JSONArray safeLogs() {
        return safeLogs;
    }

    // ---- plumbing ----
    private synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] out;
        if (path.startsWith("/api/") && !(x instanceof HttpsExchange)) {
            x.sendResponseHeaders(403, -1); // the API answers over TLS only
            x.close();
            return;
        }
        if (!path.startsWith("/api/")) {
            out = PNG;
            x.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            String raw = IoUtil.read(x.getRequestBody(), StandardCharsets.UTF_8);
            String q = x.getRequestURI().getRawQuery();
            JSONObject p = "GET".equals(x.getRequestMethod())
                    ? new JSONObject(cn.hutool.http.HttpUtil.decodeParamMap(StrUtil.nullToEmpty(q), StandardCharsets.UTF_8))
                    : JSONUtil.isTypeJSONObject(raw) ? JSONUtil.parseObj(raw) : new JSONObject();
            JSONObject r = new JSONObject();
            try {
                r.set("code", 200).set("msg", "ok").set("data", route(path, p, raw, x.getRequestHeaders()));
            } catch (Err e) {
                r.set("code", e.code).set("msg", e.getMessage());
            } catch (RuntimeException e) {
                r.set("code", 500).set("msg", "参数错误");
            }
            out = r.toString().getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        x.sendResponseHeaders(200, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    /** sign = Base64(":" + serverSecret + ":"); before appInfo the app only has "::", accepted for the start calls. */
    private void checkSign(String path, String sign) {
        String s = sign == null ? null : Base64.decodeStr(sign.trim());
        boolean open = path.equals("/api/upApps/appInfo") || path.equals("/api/upApps/noticeSystem") || path.startsWith("/api/upApps/updateApkV2/");
        if (!((":" + secret + ":").equals(s) || open && "::".equals(s) || sign == null && path.equals("/api/upSafe/tokenSignLog")))
            throw new Err(403, "签名错误");
    }

    private JSONObject me(Headers h) {
        JSONObject u = users.get(tokens.get(h.getFirst("uptoken")));
        if (u == null) throw new Err(401, "请先登录");
        return u;
    }

    private LocalDateTime now() {
        return LocalDateTime.now();
    }

    private String today() {
        return now().toLocalDate().toString();
    }

    private String id(String prefix) {
        return prefix + (++seq);
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject();
        for (String k : keys) r.set(k, o.get(k));
        return r;
    }

    private static JSONObject list(Collection<?> l) {
        return new JSONObject().set("list", l);
    }

    private static JSONObject find(JSONArray a, String key, String value) {
        for (JSONObject o : a.jsonIter()) if (StrUtil.isNotBlank(value) && value.equals(o.getStr(key))) return o;
        return null;
    }

    private static List<Object> page(JSONArray a, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= a.size() ? new ArrayList<>() : a.subList(from, Math.min(a.size(), from + size));
    }

    private JSONObject addUser(JSONObject u) {
        String id = u.getStr("userId");
        seq = Math.max(seq, Long.parseLong(id));
        u.set("avatar", "http://img.example/a" + id + ".png").set("userLevel", 0).set("phone", "").set("totalIncome", 0)
                .set("bonus", 0).set("adCoin", d.getLong("adBaseCoin")).set("adLimit", 0).set("signDays", 0).set("lastSign", "")
                .set("lookDay", "").set("lookCount", 0).set("openIds", new JSONObject()).set("sends", new JSONObject())
                .set("bills", new JSONArray()).set("orders", new JSONArray()).set("runGets", new JSONArray())
                .set("addresses", new JSONArray()).set("applies", new JSONArray());
        users.put(id, u);
        return u;
    }

    private long credit(JSONObject u, long coin, String name, String remark) {
        long c = u.getLong("userCoin") + coin;
        u.set("userCoin", c);
        u.getJSONArray("bills").add(0, new JSONObject().set("giveCoin", coin).set("rewardName", name).set("remark", remark)
                .set("createTime", LocalDateTimeUtil.formatNormal(now())).set("day", today()));
        return c;
    }

    private void fresh(String transId) {
        if (StrUtil.isBlank(transId)) throw no("交易号为空");
        if (!transIds.add(transId)) throw no("请勿重复提交");
    }

    /** Decodes a safety token made by SafeApp ("#" + json + "#", Base64) and checks SafeApp's fields are there. */
    private JSONObject safe(String token) {
        String s = StrUtil.isBlank(token) ? "" : Base64.decodeStr(StrUtil.unWrap(token.trim(), '"'));
        if (s.length() < 2 || s.charAt(0) != '#' || !s.endsWith("#") || !JSONUtil.isTypeJSONObject(s.substring(1, s.length() - 1)))
            throw no("安全校验失败");
        JSONObject o = JSONUtil.parseObj(s.substring(1, s.length() - 1));
        for (String k : SAFE_KEYS) if (!o.containsKey(k)) throw no("安全校验失败:缺少" + k);
        return o;
    }

    private List<JSONObject> team(String userId) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject u : users.values()) if (userId.equals(u.getStr("parentId"))) r.add(u);
        for (JSONObject c : new ArrayList<>(r))
            for (JSONObject u : users.values()) if (c.getStr("userId").equals(u.getStr("parentId"))) r.add(u);
        return r;
    }

    private JSONObject goods(String spuId) {
        JSONObject g = find(d.getJSONArray("goods"), "spuId", spuId);
        if (g == null) throw no("商品不存在");
        return g;
    }

    private JSONObject order(JSONObject u, String orderId) {
        JSONObject o = find(u.getJSONArray("orders"), "orderId", orderId);
        if (o == null) throw no("订单不存在");
        return o;
    }

    private JSONObject wxLogin(String code) {
        if (StrUtil.isBlank(code)) throw no("微信授权失败");
        JSONObject u = null;
        for (JSONObject o : users.values()) if (code.equals(o.getStr("code"))) u = o;
        if (u == null) {
            String uid = String.valueOf(seq + 1);
            u = addUser(new JSONObject().set("userId", uid).set("code", code).set("nickName", "微信用户" + uid)
                    .set("userCoin", 0).set("perkCoin", 0).set("parentId", ""));
            credit(u, d.getLong("newUserCoin"), "新人奖励", "注册");
        }
        String token = RandomUtil.randomString(32);
        tokens.put(token, u.getStr("userId"));
        return new JSONObject().set("token", token).set("userId", u.getStr("userId"));
    }

    private Object route(String path, JSONObject p, String raw, Headers h) {
        checkSign(path, h.getFirst("sign"));
        if (path.startsWith("/api/upApps/updateApkV2/")) {
            if (!app.getStr("appId").equals(path.substring(24))) throw no("应用不存在");
            JSONObject r = JSONUtil.parseObj(d.getJSONObject("update").toString());
            return r.set("HasUpdate", r.getInt("VersionCode") > NumberUtil.parseInt(h.getFirst("versionCode"), 0));
        }
        switch (path) {
            case "/api/upApps/appInfo":
                return JSONUtil.parseObj(app.toString()).set("serverSecret", secret);
            case "/api/upApps/noticeSystem":
                return new JSONObject().set("notice", d.getStr("notice"));
            case "/api/upApps/safeCheck":
                if (StrUtil.isBlank(p.getStr("deviceToken"))) throw no("安全校验失败,请重试");
                return new JSONObject();
            case "/api/upSafe/tokenSignLog": {
                JSONObject o = safe(raw);
                safeLogs.add(o.set("time", LocalDateTimeUtil.formatNormal(now())));
                return new JSONObject().set("logId", safeLogs.size());
            }
            case "/api/upUser/wxLogin":
                return wxLogin(p.getStr("code"));
            case "/api/upApps/rewardCanPlayList":
                return list(d.getJSONArray("playList"));
            case "/api/run/goodsTypeList":
                return list(d.getJSONArray("goodsTypes"));
            case "/api/run/getGoodsList": {
                String cate = p.getStr("cateId");
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject g : d.getJSONArray("goods").jsonIter())
                    if (StrUtil.isBlank(cate) || cate.equals(g.getStr("cateId"))) l.add(g);
                return list(l);
            }
            case "/api/run/getGoodsInfo":
                return goods(p.getStr("spuId"));
            case "/api/run/bannerList": {
                JSONArray a = new JSONArray();
                for (JSONObject b : d.getJSONArray("banners").jsonIter())
                    if (b.getStr("extraStr").equals(p.getStr("extraStr"))) a.add(pick(b, "picUrl"));
                return a;
            }
            case "/api/upApps/gameCateList":
                return list(d.getJSONArray("gameCates"));
            case "/api/upApps/moneyConfigList":
                return list(d.getJSONArray("moneyConfig"));
            case "/api/upApps/perkList":
                return list(d.getJSONArray("perks"));
        }
        return userRoute(path, p, me(h));
    }

    private Object userRoute(String path, JSONObject p, JSONObject u) {
        String uid = u.getStr("userId"), day = today();
        if (!day.equals(u.getStr("lookDay"))) u.set("lookDay", day).set("lookCount", 0).set("sends", new JSONObject());
        long coin = u.getLong("userCoin"), max = app.getLong("maxSpeciesCoin");
        switch (path) {
            case "/api/upUser/userInfo":
                return pick(u, "nickName", "userId", "avatar", "parentId", "userCoin", "userLevel", "phone", "perkCoin");
            case "/api/upUser/bindInvId": {
                String inv = p.getStr("invId");
                if (StrUtil.isNotBlank(u.getStr("parentId"))) throw no("已绑定过邀请人");
                if (uid.equals(inv)) throw no("不能绑定自己");
                JSONObject parent = users.get(inv);
                if (parent == null) throw no("邀请人不存在");
                for (JSONObject a = parent; a != null; a = users.get(a.getStr("parentId")))
                    if (uid.equals(a.getStr("parentId"))) throw no("不能绑定自己的下级");
                u.set("parentId", inv);
                parent.set("perkCoin", parent.getLong("perkCoin") + d.getLong("invPerkCoin"));
                return new JSONObject();
            }
            // ---- rewards ----
            case "/api/pay/getSignInfo": {
                boolean signed = day.equals(u.getStr("lastSign"));
                int eff = signed || now().toLocalDate().minusDays(1).toString().equals(u.getStr("lastSign")) ? u.getInt("signDays") : 0;
                int pos = signed ? (eff - 1) % 7 : eff % 7;
                JSONArray strip = new JSONArray(), coins = d.getJSONArray("signCoins");
                for (int i = 0; i < 7; i++)
                    strip.add(new JSONObject().set("sign", i < pos || signed && i == pos ? "1" : "0").set("coin", coins.get(i)));
                return new JSONObject().set("daySignList", strip).set("todayWillGet", coins.get(pos)).set("totalSign", eff)
                        .set("todaySign", signed ? day : "");
            }
            case "/api/pay/toSign": {
                if (day.equals(u.getStr("lastSign"))) throw no("今日已签到");
                fresh(p.getStr("transId"));
                int eff = now().toLocalDate().minusDays(1).toString().equals(u.getStr("lastSign")) ? u.getInt("signDays") : 0;
                long c = d.getJSONArray("signCoins").getLong(eff % 7);
                u.set("signDays", eff + 1).set("lastSign", day);
                return new JSONObject().set("coin", c).set("meTotalCoin", credit(u, c, "签到奖励", "连续签到" + (eff + 1) + "天"));
            }
            case "/api/pay/todayGuDing":
                return new JSONObject().set("todayCount", u.getInt("lookCount"));
            case "/api/pay/toGuDingTransId": {
                int n = u.getInt("lookCount");
                if (n >= ex.getInt("whatLook")) throw no("今日观看次数已用完");
                String t = p.getStr("transId");
                if (StrUtil.isNotBlank(p.getStr("deviceToken")) && !t.equals(safe(p.getStr("deviceToken")).getStr("transId")))
                    throw no("安全校验失败");
                fresh(t);
                u.set("lookCount", n + 1);
                long c = ex.getLong("whatLookCoin");
                return new JSONObject().set("coin", c).set("meTotalCoin", credit(u, c, "观看奖励", "第" + (n + 1) + "次"));
            }
            case "/api/pay/getWillCoin":
                return new JSONObject().set("maxSpeciesCoin", max).set("logId", id("L")).set("activeChaPing", ex.getStr("toponChaPing"))
                        .set("activeJiLi", ex.getStr("toponJiLi")).set("activeXinxiLiu", ex.getStr("toponXinxiLiu"))
                        .set("lowerCoinLimit", coin >= max ? String.valueOf(max) : "")
                        .set("willAddCoin", u.getLong("adCoin") + u.getLong("bonus")).set("adLimitTime", u.getLong("adLimit"));
            case "/api/pay/postUserTransId":
                fresh(p.getStr("transId"));
                u.set("bonus", u.getLong("bonus") + d.getLong("growCoin"));
                return new JSONObject().set("nextCoin", u.getLong("adCoin") + u.getLong("bonus"));
            case "/api/pay/toSignAd": {
                String t = p.getStr("transId");
                if (coin >= max) throw no("积分已达上限");
                if (!StrUtil.equals(t, safe(p.getStr("deviceToken")).getStr("transId"))) throw no("安全校验失败");
                if (!NumberUtil.isNumber(p.getStr("ecpm"))) throw no("ecpm错误");
                fresh(t);
                long base = Math.max(1, Math.round(NumberUtil.parseDouble(p.getStr("ecpm")) * d.getDouble("ecpmCoinRate")));
                long c = base + u.getLong("bonus");
                u.set("adCoin", base).set("bonus", 0).set("adLimit", System.currentTimeMillis() + d.getLong("adGapSec") * 1000);
                return new JSONObject().set("coin", c).set("meTotalCoin", credit(u, c, "看视频奖励", p.getStr("adSource", "")));
            }
            // ---- shop ----
            case "/api/run/userRunGetInfo":
                return new JSONObject().set("coin", coin).set("list", u.getJSONArray("runGets"));
            case "/api/run/createOrder": {
                JSONObject g = goods(p.getStr("spuId"));
                boolean del = "2".equals(p.getStr("orderType"));
                String addr = p.getStr("address", "");
                if (del && !JSONUtil.isTypeJSONObject(addr)) throw no("请选择收货地址");
                BigDecimal price = g.getBigDecimal("price"), fee = del ? g.getBigDecimal("integral") : BigDecimal.ZERO;
                BigDecimal cut = BigDecimal.ZERO;
                if ("1".equals(p.getStr("useDel"))) {
                    BigDecimal bal = BigDecimal.valueOf(coin).divide(WAN, 2, RoundingMode.FLOOR).subtract(fee);
                    cut = bal.max(BigDecimal.ZERO).min(g.getBigDecimal("maxCoupon")).min(price);
                }
                BigDecimal pay = price.subtract(cut).add(fee);
                JSONObject o = new JSONObject().set("orderId", id("GO")).set("spuId", g.getStr("spuId")).set("orderNum", 1)
                        .set("goodsJson", pick(g, "spuId", "smallImage", "pName", "price")).set("orderType", del ? "2" : "1")
                        .set("address", del ? JSONUtil.parseObj(addr) : new JSONObject()).set("payType", p.getStr("payType", "ali"))
                        .set("payPrice", pay).set("realCoupon", cut).set("status", pay.signum() <= 0 ? "1" : "0")
                        .set("remark", p.getStr("remark", "")).set("expressNo", "").set("expressName", "")
                        .set("createTime", LocalDateTimeUtil.formatNormal(now()));
                if (cut.signum() > 0) credit(u, -cut.multiply(WAN).longValue(), "积分抵扣", g.getStr("pName"));
                g.set("ficti", g.getInt("ficti") + 1);
                u.getJSONArray("orders").add(0, o);
                return o;
            }
            case "/api/pay/aliPay":
            case "/api/pay/wxPay": {
                String payId = p.getStr("payId");
                JSONObject o = find(u.getJSONArray("orders"), "orderId", payId);
                if (o == null) o = find(u.getJSONArray("runGets"), "payId", payId);
                if (o == null) throw no("订单不存在");
                if (!"0".equals(o.getStr("status"))) throw no("订单状态不可支付");
                String amount = o.getBigDecimal("payPrice").setScale(2, RoundingMode.HALF_UP).toPlainString();
                if (path.endsWith("aliPay")) {
                    // Alipay's own app-pay string nests the trade fields inside biz_content and is
                    // signed with RSA (sign_type RSA or RSA2); this string is flat and is signed
                    // with an MD5 of the string followed by the server secret.
                    String s = "app_id=" + app.getStr("appId") + "&out_trade_no=" + payId + "&total_amount=" + amount;
                    return s + "&sign=" + SecureUtil.md5(s + secret);
                }
                JSONObject w = new JSONObject().set("appid", app.getStr("wxKey")).set("partnerid", app.getStr("wxPartnerId"))
                        .set("prepayid", "wx" + SecureUtil.md5(payId + amount)).set("package", "Sign=WXPay")
                        .set("noncestr", RandomUtil.randomString(16)).set("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder s = new StringBuilder();
                for (String k : new TreeSet<>(w.keySet())) s.append(k).append('=').append(w.getStr(k)).append('&');
                return w.set("sign", SecureUtil.md5(s + "key=" + secret).toUpperCase());
            }
            case "/api/run/goodsOrderList": {
                String st = p.getStr("status");
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject o : u.getJSONArray("orders").jsonIter())
                    if (StrUtil.isBlank(st) || st.equals(o.getStr("status"))) l.add(o);
                return list(l);
            }
            case "/api/run/getGoodsOrderInfo":
                return order(u, p.getStr("orderId"));
            case "/api/run/toCancelOrder": {
                JSONObject o = order(u, p.getStr("orderId"));
                if (!"0".equals(o.getStr("status"))) throw no("该订单不能取消");
                o.set("status", "-99");
                long back = o.getBigDecimal("realCoupon").multiply(WAN).longValue();
                if (back > 0) credit(u, back, "取消订单", "积分退回");
                return new JSONObject();
            }
            case "/api/run/toUpdateOrder2": {
                JSONObject o = order(u, p.getStr("orderId"));
                if (!"1".equals(o.getStr("status"))) throw no("订单状态错误");
                o.set("status", "2");
                return new JSONObject();
            }
            case "/api/run/toGetCoin": {
                BigDecimal n = p.getBigDecimal("payAmountInput", BigDecimal.ZERO);
                if (n.signum() <= 0 || n.stripTrailingZeros().scale() > 0) throw no("请输入正确数量");
                JSONObject o = new JSONObject().set("payId", id("RG")).set("num", n.intValue())
                        .set("payPrice", n.multiply(d.getBigDecimal("couponPrice"))).set("status", "0")
                        .set("createTime", LocalDateTimeUtil.formatNormal(now()));
                u.getJSONArray("runGets").add(0, o);
                return o;
            }
            case "/api/upApps/addressList":
                return list(u.getJSONArray("addresses"));
            case "/api/upApps/createUpdateAddress": {
                if (StrUtil.isBlank(p.getStr("screenName"))) throw no("请填写收货人");
                if (StrUtil.isBlank(p.getStr("phone"))) throw no("请填写手机号");
                JSONObject a = find(u.getJSONArray("addresses"), "id", p.getStr("id"));
                if (a == null) u.getJSONArray("addresses").add(a = new JSONObject().set("id", id("")));
                for (String k : new String[]{"screenName", "phone", "province", "city", "area", "street", "detail", "isDefault"})
                    a.set(k, p.getStr(k, a.getStr(k, "")));
                return a;
            }
            case "/api/upApps/deleteAddress":
                if (!u.getJSONArray("addresses").remove(find(u.getJSONArray("addresses"), "id", p.getStr("id"))))
                    throw no("地址不存在");
                return new JSONObject();
            // ---- me ----
            case "/api/upUser/meIncomeTeam": {
                long today = 0;
                for (JSONObject b : u.getJSONArray("bills").jsonIter())
                    if (day.equals(b.getStr("day")) && b.getLong("giveCoin") > 0) today += b.getLong("giveCoin");
                return new JSONObject().set("countIncome", today).set("curCoin", coin);
            }
            case "/api/upUser/meIncomeAllTeam":
                return new JSONObject().set("countUser", team(uid).size()).set("curCoin", coin);
            case "/api/upUser/teamListV2": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject m : team(uid)) l.add(pick(m, "userId", "nickName", "parentId", "totalIncome", "avatar"));
                return list(l);
            }
            case "/api/pay/billListV2":
                return list(page(u.getJSONArray("bills"), p.getInt("pageNum", 1), p.getInt("pageSize", 20)));
            case "/api/pay/upAgentCoin": {
                long total = 0;
                for (JSONObject b : u.getJSONArray("bills").jsonIter()) total += Math.max(0, b.getLong("giveCoin"));
                return new JSONObject().set("totalCoin", total);
            }
            case "/api/pay/toApply": {
                boolean perk = "2".equals(p.getStr("incomeType"));
                String logId = p.getStr("logId");
                BigDecimal money;
                if (logId != null) {
                    JSONObject opt = find(d.getJSONArray(perk ? "perks" : "moneyConfig"), "logId", logId);
                    if (opt == null) throw no("提现选项不存在");
                    money = opt.getBigDecimal("money");
                } else money = p.getBigDecimal("money", BigDecimal.ZERO);
                if (money.signum() <= 0) throw no("请输入正确金额");
                int type = p.getInt("type", 3);
                if (type == 1 && StrUtil.isBlank(p.getStr("aliId"))) throw no("未绑定支付宝");
                if (type == 2 && StrUtil.isBlank(u.getStr("code"))) throw no("未绑定微信");
                long need = money.multiply(WAN).longValue();
                if (need > u.getLong(perk ? "perkCoin" : "userCoin")) throw no("余额不足");
                if (perk) u.set("perkCoin", u.getLong("perkCoin") - need);
                else credit(u, -need, "提现", money + "元");
                u.set("totalIncome", u.getLong("totalIncome") + need);
                u.getJSONArray("applies").add(0, new JSONObject().set("money", money).set("type", type).set("incomeType", perk ? "2" : "1")
                        .set("applyStatus", 0).set("payInfo", "").set("createTime", LocalDateTimeUtil.formatNormal(now())));
                return new JSONObject().set("userCoin", u.getLong("userCoin")).set("perkCoin", u.getLong("perkCoin"));
            }
            case "/api/pay/applyList":
                return list(page(u.getJSONArray("applies"), p.getInt("page", 1), p.getInt("limit", 20)));
            case "/api/pay/getUserPerkInfo": {
                int direct = 0;
                for (JSONObject m : users.values()) if (uid.equals(m.getStr("parentId"))) direct++;
                return new JSONObject().set("perkCoin", u.getLong("perkCoin")).set("countUser", direct).set("invPerkCoin", d.getLong("invPerkCoin"));
            }
            // ---- games ----
            case "/api/upApps/gameList": {
                JSONArray g = d.getJSONObject("games").getJSONArray(p.getStr("gameType"));
                List<JSONObject> l = new ArrayList<>();
                if (g != null) for (JSONObject o : g.jsonIter())
                    l.add(o.containsKey("logId") ? JSONUtil.parseObj(o.toString()).set("curDaySend", u.getJSONObject("sends").getInt(o.getStr("logId"), 0)) : o);
                return list(l);
            }
            case "/api/upUser/ksCode2OpenIdApp":
                if (find(d.getJSONObject("games").getJSONArray("1"), "logId", p.getStr("logId")) == null) throw no("游戏不存在");
                if (StrUtil.isBlank(p.getStr("openId"))) throw no("请输入ID");
                u.getJSONObject("openIds").set(p.getStr("logId"), p.getStr("openId"));
                return new JSONObject();
            case "/api/upApps/sendGame": {
                String logId = p.getStr("logId");
                if (find(d.getJSONObject("games").getJSONArray("1"), "logId", logId) == null) throw no("游戏不存在");
                if (StrUtil.isBlank(p.getStr("ksCode"))) throw no("快手授权失败");
                JSONObject s = u.getJSONObject("sends");
                s.set(logId, s.getInt(logId, 0) + 1);
                return new JSONObject().set("curDaySend", s.getInt(logId));
            }
        }
        throw new Err(404, "接口不存在");
    }
}
