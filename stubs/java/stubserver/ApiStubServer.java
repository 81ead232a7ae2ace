// Stand-in for the app's API server (index.php?g=..&m=..&a=..): a small HTTP server on this machine,
// its state in memory, seeded from /stubserver/data.json on the class path. It answers every call of
// ApiClient and of the version check as JSON: {status: 1, info, data} on success, status 0 with an info
// text otherwise. Start it with main (port, default 18080) or ApiStubServer.start(port) (0 = a free port).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiStubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 20;

    private final JsonObject data;
    private final List<Map<String, String>> cates = new ArrayList<>();
    private final List<Map<String, String>> goods = new ArrayList<>();
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>(); // by tel (user_login)
    private final Map<String, String> sessions = new HashMap<>();                 // SID cookie -> tel
    private final Map<String, String> codes = new HashMap<>();                    // tel -> last SMS code
    private final List<Map<String, String>> orders = new ArrayList<>();           // made by buy
    private final List<Map<String, String>> recharges = new ArrayList<>();        // made by chongzhi_add_post
    private final Random random = new Random();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stub");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer server;

    private ApiStubServer(int port) throws IOException {
        try (InputStream in = ApiStubServer.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IOException("/stubserver/data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            Map<String, String> user = strings(u.getAsJsonObject());
            users.put(user.get("user_login"), user);
        }
        buildGoods();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on the port (0 = a free one); stop() ends it. */
    public static ApiStubServer start(int port) {
        try {
            return new ApiStubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("API stub server on http://127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to tel, or null. */
    public synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    /** A copy of the user registered with tel (id, user_login, mobile, jifen, yue), or null. */
    public synchronized Map<String, String> user(String tel) {
        Map<String, String> u = users.get(tel);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    /** Copies of the coupon orders (buy) of the user registered with tel, oldest first. */
    public synchronized List<Map<String, String>> orders(String tel) {
        return ofUser(orders, tel);
    }

    /** Copies of the recharge orders (chongzhi_add_post) of the user registered with tel, oldest first. */
    public synchronized List<Map<String, String>> recharges(String tel) {
        return ofUser(recharges, tel);
    }

    // ---- goods, built deterministically from the data file ----

    private void buildGoods() {
        Random r = new Random(data.get("seed").getAsLong());
        List<String> adjectives = list(data, "adjectives");
        int perCategoryAndType = data.get("per_category_and_type").getAsInt();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject cate = c.getAsJsonObject();
            List<String> words = list(cate, "words");
            cate.remove("words");
            cates.add(strings(cate));
            for (String type : list(data, "types")) {
                for (int i = 0; i < perCategoryAndType; i++) {
                    String name = adjectives.get(r.nextInt(adjectives.size())) + words.get(i % words.size())
                            + " " + (goods.size() + 1);
                    addGoods(cates.get(cates.size() - 1), type, name, 1990 + r.nextInt(18000),
                            3 + r.nextInt(28), 1 + r.nextInt(20000), 500 + r.nextInt(3000));
                }
            }
        }
        // priced 0.00 and last in stored and sales order: off the first page of every default list
        JsonObject zero = data.getAsJsonObject("zero_price_goods");
        Map<String, String> cate = cates.stream()
                .filter(c -> c.get("cate_id").equals(zero.get("cate_id").getAsString())).findFirst().orElseThrow();
        addGoods(cate, zero.get("type").getAsString(), zero.get("goods_name").getAsString(), 0, 0, 0, 0);
    }

    private void addGoods(Map<String, String> cate, String type, String name, int priceCents, int coupon,
                          int sales, int commissionCents) {
        JsonObject urls = data.getAsJsonObject("urls");
        String id = String.valueOf(goods.size() + 1);
        String itemId = String.valueOf(600000000000L + goods.size() * 7919L);
        boolean tmall = goods.size() % 3 == 0;
        Map<String, String> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("goods_id", itemId);
        g.put("tkjd_id", String.valueOf(90000 + goods.size()));
        g.put("goods_name", name);
        g.put("type", type);
        g.put("cate_id", cate.get("cate_id"));
        g.put("cate_name", cate.get("cate_name"));
        g.put("src", tmall ? "tmall" : "taobao");
        g.put("flagship", tmall ? "1" : "0");
        g.put("gold", "0");
        g.put("abroad", "0");
        g.put("tqg", "0");
        g.put("jhs", "0");
        g.put("freight", "1");
        g.put("price", money(priceCents));
        g.put("price_coupons", money(coupon * 100));
        g.put("price_after_coupons", money(priceCents - coupon * 100));
        g.put("commission_rate", money(commissionCents));
        g.put("sales", String.valueOf(sales));
        g.put("pic", String.format(urls.get("pic").getAsString(), id));
        g.put("goods_url", String.format(urls.get("goods").getAsString(), itemId));
        g.put("quan_link", String.format(urls.get("quan").getAsString(), itemId));
        g.put("quan_zhong", "10000");
        g.put("quan_ling", String.valueOf(sales / 2));
        g.put("quan_shengyu", String.valueOf(10000 - sales / 2));
        g.put("quan_expired_time", "2030-12-31 23:59:59");
        g.put("quan_guid_content", "");
        g.put("quan_note", "");
        g.put("add_time", "2024-06-01 10:00:00");
        goods.add(g);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Map<String, Object> answer;
        String json;
        try {
            Map<String, String> p = params(ex);
            String route = (p.get("g") + "/" + p.get("m") + "/" + p.get("a")).toLowerCase(Locale.ROOT);
            synchronized (this) {
                answer = route(route, p, ex);
                if (answer == null) {
                    code = 404;
                    answer = fail("unknown api " + route);
                }
                json = GSON.toJson(answer);
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = fail(e.toString());
            json = GSON.toJson(answer);
        }
        System.out.println("API " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code
                + " status " + answer.get("status"));
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> route(String route, Map<String, String> p, HttpExchange ex) {
        switch (route) {
            case "coupon/index/all":
                return ok("", catesAndList(p));
            case "coupon/index/getcate":
                return ok("", cates);
            case "coupon/index/getallgoods": // with a search field the caller reads {cates, list}
                return ok("", p.containsKey("search") ? catesAndList(p) : select(p, false));
            case "coupon/index/search":
                return ok("", select(p, true));
            case "coupon/index/get_info": {
                Map<String, String> g = goods(p.get("id"));
                return g == null ? fail("商品不存在") : ok("", g);
            }
            case "coupon/index/buy":
                return buy(sessionUser(ex), goods(p.get("coupon_id")));
            case "app/index/reg_sms":
                return regSms(p.getOrDefault("tel", ""));
            case "app/index/reg":
                return reg(p.getOrDefault("tel", ""), p.get("code"));
            case "app/index/login":
                return login(users.get(p.getOrDefault("tel", "")), ex);
            case "app/index/version":
                return version(number(p.containsKey("version") ? p.get("version") : p.get("ver"), 0));
            case "app/app/center_info":
                return centerInfo(sessionUser(ex));
            case "app/app/chongzhi_add_post":
                return recharge(sessionUser(ex), p.get("money"), p.getOrDefault("pay_type", ""));
            case "app/app/order_list":
                return orderList(ex, number(p.get("page"), 1));
            default:
                return null;
        }
    }

    /** Query fields, then the body's: a form, or a JSON object (the version check's second request). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.put(e.getKey(),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Map<String, String> sessionUser(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String tel = cookie.trim().startsWith("SID=") ? sessions.get(cookie.trim().substring(4)) : null;
                if (tel != null) return users.get(tel);
            }
        }
        return null;
    }

    // ---- the calls ----

    /** The goods that pass the type, cate_id (and for search the words) filters, in the order asked, one page. */
    private List<Map<String, String>> select(Map<String, String> p, boolean bySearch) {
        String type = p.get("type"), cateId = p.get("cate_id");
        String[] words = bySearch ? p.getOrDefault("search", "").trim().split("\\s+") : new String[0];
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> g : goods) {
            boolean matches = (blank(type) || type.equals("0") || type.equals(g.get("type")))
                    && (blank(cateId) || cateId.equals(g.get("cate_id")));
            for (String w : words) matches &= g.get("goods_name").toLowerCase(Locale.ROOT).contains(w.toLowerCase(Locale.ROOT));
            if (matches) list.add(g);
        }
        int order = number(p.get("order"), 0);
        String key = order == 1 || order == 2 ? "price" : order == 3 || order == 4 ? "sales"
                : order == 5 || order == 6 ? "commission_rate" : null;
        if (key != null) { // odd: up, even: down; a stable sort keeps ties in stored order
            Comparator<Map<String, String>> byKey = Comparator.comparing(g -> new BigDecimal(g.get(key)));
            list.sort(order % 2 == 1 ? byKey : byKey.reversed());
        }
        int start = Math.min(Math.max(number(p.get("start"), 0), 0), list.size());
        int len = Math.max(number(p.get("len"), PAGE_SIZE), 0);
        return new ArrayList<>(list.subList(start, Math.min(start + len, list.size())));
    }

    private Map<String, Object> catesAndList(Map<String, String> p) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cates", cates);
        d.put("list", select(p, false));
        return d;
    }

    private Map<String, String> goods(String id) {
        return goods.stream().filter(g -> g.get("id").equals(id)).findFirst().orElse(null);
    }

    private Map<String, Object> buy(Map<String, String> user, Map<String, String> g) {
        if (user == null) return fail("请先登录");
        if (g == null) return fail("优惠券不存在");
        BigDecimal points = new BigDecimal(user.get("jifen")), cost = new BigDecimal(g.get("price_coupons"));
        if (points.compareTo(cost) < 0) return fail("积分不足，兑换需要" + g.get("price_coupons") + "积分");
        user.put("jifen", points.subtract(cost).stripTrailingZeros().toPlainString());
        Map<String, String> o = new LinkedHashMap<>();
        o.put("id", String.valueOf(orders.size() + 1));
        o.put("uid", user.get("id"));
        o.put("goods_id", g.get("goods_id"));
        o.put("goods_name", g.get("goods_name"));
        o.put("pic_url", g.get("pic"));
        o.put("price", g.get("price"));
        o.put("price_coupon", g.get("price_coupons"));
        o.put("tkjd_id", g.get("tkjd_id"));
        o.put("coupon_url", g.get("quan_link"));
        o.put("goods_url", g.get("goods_url"));
        o.put("create_time", LocalDateTime.now().format(TIME));
        o.put("status", "1");
        orders.add(o);
        return ok("兑换成功", o);
    }

    private Map<String, Object> regSms(String tel) {
        if (!tel.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (users.containsKey(tel)) return fail("该手机号已注册");
        // No SMS is sent: the code is only printed below and kept in codes, where lastCode reads
        // it.
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(tel, code);
        System.out.println("SMS " + tel + " " + code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> reg(String tel, String code) {
        if (users.containsKey(tel)) return fail("该手机号已注册");
        if (code == null || !code.equals(codes.get(tel))) return fail("验证码错误");
        Map<String, String> u = new LinkedHashMap<>();
        u.put("id", String.valueOf(users.size() + 1));
        u.put("user_login", tel);
        u.put("mobile", tel);
        u.put("jifen", data.get("new_user_jifen").getAsString());
        u.put("yue", "0.00");
        users.put(tel, u);
        return ok("注册成功", null);
    }

    private Map<String, Object> login(Map<String, String> user, HttpExchange ex) {
        if (user == null) return fail("该手机号未注册");
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, user.get("user_login"));
        ex.getResponseHeaders().add("Set-Cookie", "SID=" + sid + "; Path=/");
        return ok("登录成功", user);
    }

    private Map<String, Object> version(int clientVersion) {
        JsonObject latest = data.getAsJsonObject("version");
        if (clientVersion >= latest.get("code").getAsInt()) return ok("已是最新版本", Map.of("code", 1001));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", 1000);
        d.put("downloadurl", latest.get("downloadurl").getAsString());
        d.put("title", latest.get("title").getAsString());
        d.put("content", latest.get("content").getAsString());
        return ok("有新版本", d);
    }

    private Map<String, Object> centerInfo(Map<String, String> user) {
        if (user == null) return fail("请先登录");
        JsonObject info = data.getAsJsonObject("center").deepCopy();
        info.addProperty("id", user.get("id"));
        info.addProperty("user_login", user.get("user_login"));
        info.addProperty("yue", user.get("yue"));
        info.addProperty("jifen", user.get("jifen"));
        info.addProperty("my_link", info.get("my_link").getAsString() + user.get("id"));
        return ok("", Map.of("center_info", info));
    }

    private Map<String, Object> recharge(Map<String, String> user, String money, String payType) {
        if (user == null) return fail("请先登录");
        BigDecimal amount;
        try {
            amount = new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) return fail("请输入正确的充值金额");
        String tradeNo = String.format("CZ%06d", recharges.size() + 1);
        Map<String, String> r = new LinkedHashMap<>();
        r.put("out_trade_no", tradeNo);
        r.put("uid", user.get("id"));
        r.put("money", amount.toPlainString());
        r.put("pay_type", payType);
        // Recharge orders stay at status 0, because nothing in this stub ever takes a payment,
        // marks an order paid or raises yue.
        r.put("status", "0");
        r.put("create_time", LocalDateTime.now().format(TIME));
        r.put("zhifu_info", "out_trade_no=" + tradeNo + "&total_amount=" + amount.toPlainString()
                + "&subject=recharge&uid=" + user.get("id"));
        recharges.add(r);
        Map<String, Object> answer = result(1, "订单已创建", null);
        answer.put("zhifu_info", r.get("zhifu_info"));
        return answer;
    }

    /** The orders of the user named by the TEL and ID headers, newest first, page (from 1) of 20. */
    private Map<String, Object> orderList(HttpExchange ex, int page) {
        Map<String, String> user = users.get(String.valueOf(ex.getRequestHeaders().getFirst("TEL")));
        String id = ex.getRequestHeaders().getFirst("ID");
        if (user == null || (id != null && !id.equals(user.get("id")))) return fail("请先登录");
        List<Map<String, String>> mine = ofUser(orders, user.get("user_login"));
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = mine.size() - 1 - (Math.max(page, 1) - 1) * PAGE_SIZE; i >= 0 && list.size() < PAGE_SIZE; i--) {
            list.add(mine.get(i));
        }
        return ok("", Map.of("order_list", list));
    }

    // ---- helpers ----

    private List<Map<String, String>> ofUser(List<Map<String, String>> records, String tel) {
        Map<String, String> u = users.get(tel);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> r : records) {
            if (u != null && u.get("id").equals(r.get("uid"))) list.add(new LinkedHashMap<>(r));
        }
        return list;
    }

    private static Map<String, Object> ok(String info, Object data) {
        return result(1, info, data);
    }

    private static Map<String, Object> fail(String info) {
        return result(0, info, null);
    }

    private static Map<String, Object> result(int status, String info, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("info", info);
        if (data != null) m.put("data", data);
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank() || s.equals("null");
    }

    private static int number(String s, int fallback) {
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String money(int cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static List<String> list(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        o.getAsJsonArray(key).forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static Map<String, String> strings(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        o.entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
        return m;
    }
}
