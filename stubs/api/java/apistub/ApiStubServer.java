// Stand-in for the app's API server (c.allero.callback.ApiService): a small HTTP server on 127.0.0.1.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers every ApiService endpoint (form-encoded POST) with JSON in the shapes the app's beans
 * parse: {"result":"success"|"failed","data":{...,"error_code":"100xx"}}, or "info" for the project
 * and after-sales calls. Accounts, SMS codes, tokens and profiles live in memory, seeded from
 * apistub/seed.json beside this class; SMS codes are printed on the console instead of sent.
 */
public class ApiStubServer {

    private static final long CODE_LIFETIME = 10 * 60;

    /** Paths whose calls carry the client's "code" field; without it they fail with 10013. */
    private static final Set<String> CODED = new HashSet<>(Arrays.asList(
            "/api/user/registe", "/api/user/login", "/api/user/update/passward", "/api/user/activite",
            "/api/v/get/info/getuserinfo", "/api/v/get/info/updateuserinfo", "/api/v/get/info/project/s",
            "/api/v/get/info/project/data/s", "/api/v/get/info/update/aftersales/fzstate"));

    /** An account as the seed file writes it; passward is the salted hash the client sends. */
    private static class Account {
        String phone, passward, salt, openid, name = "", xm = "", email = "", sex = "", birthday = "";
        boolean after_sales;
        List<Integer> projects = new ArrayList<>();
    }

    private static class Sms {
        String code;
        long sent;
        boolean used;
    }

    private final HttpServer server;
    private final Devices devices;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ApiStubServer(HttpServer server, JsonObject seed) {
        this.server = server;
        this.devices = new Devices(seed);
        for (Account a : new Gson().fromJson(seed.get("accounts"), Account[].class)) {
            accounts.put(a.phone, a);
        }
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port. */
    public static ApiStubServer start(int port) {
        try (InputStream in = ApiStubServer.class.getResourceAsStream("/apistub/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("apistub/seed.json is not on the classpath");
            }
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiStubServer stub = new ApiStubServer(http, seed);
            http.createContext("/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to the phone (the console shows it too), or null if none was. */
    public synchronized String smsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    /** For tests: a fresh token for a registered phone, as a login would give; null if unknown. */
    public synchronized String newToken(String phone) {
        Account a = accounts.get(phone);
        return a == null ? null : token(a).getAsJsonObject("data").get("token").getAsString();
    }

    public static void main(String[] args) {
        ApiStubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 10025);
        System.out.println("[apistub] API stand-in listening on " + stub.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject out;
        int status = 200;
        try {
            Map<String, String> f = form(ex);
            // Paths written with a trailing space (%20) or '?' reach the same handler as without.
            String path = ex.getRequestURI().getPath().replaceAll("[\\s?/]+$", "");
            synchronized (this) {
                out = CODED.contains(path) && f.get("code").isEmpty() ? failed("10013") : route(path, f);
            }
            if (out == null) {
                status = 404;
                out = failed("10010");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = failed("10010");
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject route(String path, Map<String, String> f) {
        switch (path) {
            case "/api/user/registe":
                return register(f);
            case "/api/user/login":
                return login(f);
            case "/api/user/update/passward":
                return resetPassword(f);
            case "/api/user/activite":
                return account(f) == null ? failed("10021") : success("activite_state", "1");
            case "/api/v/get/info/getuserinfo":
                return account(f) == null ? failed("10021") : profile(account(f));
            case "/api/v/get/info/updateuserinfo":
                return updateUserInfo(f);
            case "/api/v/get/info/project/s":
                return projectList(f);
            case "/api/v/get/info/project/data/s":
                return projectData(f);
            case "/api/v/get/info/update/aftersales":
            case "/api/v/get/info/update/aftersales/fzstate":
            case "/api/v/get/info/update/aftersales/state":
                return aftersales(path, f);
            default:
                return null;
        }
    }

    // ---- account calls

    private JsonObject register(Map<String, String> f) {
        String type = f.get("regist_type"), phone = f.get("phone_number"), openid = f.get("openid");
        if (!phone.matches("1[0-9]{10}")) {
            return failed("102");
        }
        Account a = accounts.get(phone);
        if (type.equals("101") || type.equals("102")) {
            // 101 asks a code for a new phone, 102 for a registered one (a password reset).
            if (type.equals("101") && a != null) {
                return failed("10003");
            }
            if (type.equals("102") && a == null) {
                return failed("10014");
            }
            Sms s = new Sms();
            s.code = String.format("%06d", random.nextInt(1000000));
            s.sent = now();
            sms.put(phone, s);
            System.out.println("[apistub] SMS to " + phone + ": verification code " + s.code);
            return success(new JsonObject());
        }
        if (!type.equals("100")) {
            return failed("10010");
        }
        if (!f.containsKey("openid")) {
            if (a != null) {
                return failed("10003");
            }
            if (f.get("passward").isEmpty() || f.get("salt").isEmpty()) {
                return failed("10009");
            }
            String err = useCode(phone, f.get("verification_code"));
            if (err != null) {
                return failed(err);
            }
            a = new Account();
            a.phone = phone;
            a.name = phone;
            a.passward = f.get("passward");
            a.salt = f.get("salt");
            accounts.put(phone, a);
            return token(a);
        }
        // Binds a WeChat id to the phone, registering the phone (without a password) if new.
        if (openid.isEmpty()) {
            return failed("10015");
        }
        Account owner = byOpenid(openid);
        if (owner != null && owner != a) {
            return failed("10028");
        }
        if (a != null && a.openid != null && !a.openid.equals(openid)) {
            return failed("10027");
        }
        String err = useCode(phone, f.get("verification_code"));
        if (err != null) {
            return failed(err);
        }
        if (a == null) {
            a = new Account();
            a.phone = phone;
            a.name = phone;
            accounts.put(phone, a);
        }
        a.openid = openid;
        return token(a);
    }

    private JsonObject login(Map<String, String> f) {
        String type = f.get("login_type");
        if (type.equals("201")) {
            if (f.get("open_id").isEmpty()) {
                return failed("10015");
            }
            Account a = byOpenid(f.get("open_id"));
            return a == null ? failed("10026") : token(a);
        }
        if (!type.equals("200") && !type.equals("202")) {
            return failed("10010");
        }
        if (f.get("phone_number").isEmpty()) {
            return failed("10001");
        }
        Account a = accounts.get(f.get("phone_number"));
        if (a == null) {
            return failed("10014");
        }
        if (a.passward == null) {
            return failed("10012");
        }
        if (type.equals("202")) {
            // Step one gives the salt; what 202 sends as passward (an unsalted md5) is not checked.
            return success("salt", a.salt);
        }
        if (f.get("passward").isEmpty()) {
            return failed("10002");
        }
        // The client sends md5hex(md5hex(password) + salt), the same value it sent at registration.
        return f.get("passward").equalsIgnoreCase(a.passward) ? token(a) : failed("10019");
    }

    private JsonObject resetPassword(Map<String, String> f) {
        String phone = f.get("phone_number");
        if (!phone.matches("1[0-9]{10}")) {
            return failed("102");
        }
        Account a = accounts.get(phone);
        if (a == null) {
            return failed("10014");
        }
        if (f.get("passward").isEmpty() || f.get("salt").isEmpty()) {
            return failed("10009");
        }
        String err = useCode(phone, f.get("verification_code"));
        if (err != null) {
            return failed(err);
        }
        a.passward = f.get("passward");
        a.salt = f.get("salt");
        return token(a);
    }

    /** Null when the code is the phone's unused, unexpired one (and spends it), else the error code. */
    private String useCode(String phone, String code) {
        Sms s = sms.get(phone);
        if (code.isEmpty()) {
            return "10024";
        }
        if (s == null) {
            return "10011";
        }
        if (s.used || now() - s.sent > CODE_LIFETIME) {
            return "10006";
        }
        if (!s.code.equals(code)) {
            return "10007";
        }
        s.used = true;
        return null;
    }

    private JsonObject updateUserInfo(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failed("10021");
        }
        switch (f.get("flag")) {
            case "100":
                // The name travels in the field xm.
                if (f.get("xm").trim().isEmpty()) {
                    return failed("104");
                }
                a.xm = f.get("xm").trim();
                a.name = a.xm;
                break;
            case "101":
                if (!f.get("email").contains("@")) {
                    return failed("10010");
                }
                a.email = f.get("email").trim();
                break;
            case "102":
                if (!f.get("sex").matches("[01]")) {
                    return failed("10010");
                }
                a.sex = f.get("sex");
                break;
            case "103":
                if (!f.get("birthday").matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) {
                    return failed("10010");
                }
                a.birthday = f.get("birthday");
                break;
            default:
                return failed("10010");
        }
        return profile(a);
    }

    private JsonObject profile(Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("iphone", a.phone);
        d.addProperty("email", a.email);
        d.addProperty("name", a.name);
        d.addProperty("xm", a.xm);
        // Stored as the client sends it (1 or 0), answered as the text the app shows.
        d.addProperty("sex", a.sex.equals("1") ? "男" : a.sex.equals("0") ? "女" : "");
        d.addProperty("birthday", a.birthday);
        d.addProperty("after_sales", String.valueOf(a.after_sales));
        return success(d);
    }

    // ---- projects and points

    private JsonObject projectList(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failed("10021");
        }
        if (f.get("is_after_sale").equals("1") && !a.after_sales) {
            return failed("10010");
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "success");
        out.add("info", devices.projectItems(a.projects));
        return out;
    }

    private JsonObject projectData(Map<String, String> f) {
        Account a = account(f);
        if (a == null) {
            return failed("10021");
        }
        Devices.Point p = devices.points.get(f.get("mn"));
        String metric = p == null ? null : devices.metric(p.kind, f.get("flag"));
        if (metric == null || !a.projects.contains(p.project.id)) {
            return failed("10010");
        }
        long start, stop;
        try {
            start = Long.parseLong(f.get("start_time_strap").trim());
            stop = Long.parseLong(f.get("stop_time_strap").trim());
        } catch (NumberFormatException e) {
            return failed("10010");
        }
        // An after-sales account asking as after-sales sees the devices' raw values.
        boolean raw = f.get("is_after_sale").equals("1") && a.after_sales;
        JsonObject out = new JsonObject();
        out.addProperty("result", "success");
        out.add("info", devices.series(p, metric, start, stop, raw));
        return out;
    }

    /** The three after-sales calls carry no token: the point is found by mn alone. */
    private JsonObject aftersales(String path, Map<String, String> f) {
        Devices.Point p = devices.points.get(f.get("mn"));
        if (p == null || !f.get("flag").isEmpty() && !f.get("flag").equals(p.kind)) {
            return failed("10010");
        }
        if (path.endsWith("/fzstate")) {
            String metric = devices.metric(p.kind, f.get("flag_type"));
            List<String> fz = Arrays.asList(f.get("fz0"), f.get("fz1"), f.get("fz2"), f.get("fz3"), f.get("fz4"));
            if (metric == null || !devices.setFz(p, metric, fz)) {
                return failed("10010");
            }
        } else if (path.endsWith("/state")) {
            if (!f.get("state").matches("[01]")) {
                return failed("10010");
            }
            p.fz_state = f.get("state");
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "success");
        out.add("info", devices.aftersales(p));
        return out;
    }

    // ---- helpers

    private Account account(Map<String, String> f) {
        String phone = tokens.get(f.get("token"));
        return phone == null ? null : accounts.get(phone);
    }

    private Account byOpenid(String openid) {
        for (Account a : accounts.values()) {
            if (openid.equals(a.openid)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject token(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a.phone);
        return success("token", t);
    }

    private static JsonObject success(String key, String value) {
        JsonObject d = new JsonObject();
        d.addProperty(key, value);
        return success(d);
    }

    private static JsonObject success(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject failed(String code) {
        JsonObject d = new JsonObject();
        d.addProperty("error_code", code);
        JsonObject o = new JsonObject();
        o.addProperty("result", "failed");
        o.add("data", d);
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The query and the form body (UTF-8); a field not sent reads as "". */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            f.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }
}
