// Stand-in for the servers the app talks to (none of them can be reached here): the shop web service
// (/Services/AppServiceUsers.asmx/), the attendance service (/Attendance/), the admin back ends
// (/web/register.php, /web/viewStock.php, /web/hr_register.php) and the store page that
// MainActivity.GetVersionCode reads. Every answer is computed from stubs/data.json; days there are
// offsets from the day the server starts (0 = today).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /**
     * The version the store page shows: the system property "stubserver.storeVersion", else the data's.
     * Kept in system properties, as is the started flag, because each Robolectric sandbox loads its own
     * copy of this class while the one server serves them all.
     */
    public static void setStoreVersion(String version) {
        System.setProperty("stubserver.storeVersion", version);
    }

    /** Makes the services answer this method (e.g. "SaleReport", "register.php") with HTTP 500; null ends it. */
    public static void failMethod(String method) {
        if (method == null) {
            System.clearProperty("stubserver.fail");
        } else {
            System.setProperty("stubserver.fail", method);
        }
    }

    static final String[] STATUSES = {"Present", "Absent", "Leave", "Day Off"};
    static final DateTimeFormatter BILL_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final DateTimeFormatter LEDGER_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final Gson GSON = new Gson();
    static Data data;
    static LocalDate today;

    private StubServer() {
    }

    /** Starts both servers once per JVM: plain HTTP on 127.0.0.1:httpPort, HTTPS on 127.0.0.1:443. */
    public static synchronized void start(int httpPort) {
        if (System.getProperty("stubserver.started") != null) {
            return;
        }
        Path dir = Path.of(System.getProperty("stubserver.dir", "stubs"));
        try (Reader in = Files.newBufferedReader(dir.resolve("data.json"))) {
            data = GSON.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dir.resolve("data.json"), e);
        }
        data.check();
        today = LocalDate.now();
        // Started from a daemon thread, so the servers' own threads never keep a JVM alive.
        Throwable[] failure = new Throwable[1];
        Thread starter = new Thread(() -> {
            try {
                startServers(httpPort, dir.resolve("keystore.p12"));
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("stub server could not start (port " + httpPort + " or 443)", failure[0]);
        }
        System.setProperty("stubserver.started", "true");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Stub server: http://127.0.0.1:" + port + "/Services/AppServiceUsers.asmx/ and /Attendance/,"
                + " https://127.0.0.1:443 for admin.app-backend.example, hr-admin.example, play.google.com");
        new CountDownLatch(1).await();
    }

    private static void startServers(int httpPort, Path keystore) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/Services/AppServiceUsers.asmx/", ex -> json(ex, ShopService.METHODS, false));
        http.createContext("/Attendance/", ex -> json(ex, ShopService.ATTENDANCE, false));
        http.setExecutor(Executors.newCachedThreadPool(StubServer::daemon));

        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/web/", ex -> json(ex, ADMIN, true));
        https.createContext("/store/apps/details", StubServer::storePage);
        https.setExecutor(Executors.newCachedThreadPool(StubServer::daemon));
        http.start();
        https.start();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    }

    // ---- plumbing ----

    /** A refusal the service answers with Status false (or status "false") and this message. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    private static void json(HttpExchange ex, Map<String, Function<Map<String, String>, Object>> methods, boolean php)
            throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        Function<Map<String, String>, Object> f = methods.get(method);
        if (f == null) {
            send(ex, 404, "text/plain", "no such method: " + method);
            return;
        }
        if (method.equals(System.getProperty("stubserver.fail"))) {
            send(ex, 500, "text/plain", "server error");
            return;
        }
        Object answer;
        try {
            answer = f.apply(query(ex));
        } catch (Refusal r) {
            answer = php ? Map.of("status", "false", "message", r.getMessage())
                    : Map.of("Status", false, "ErrMsg", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", true);
        return m;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static LocalDate day(int offset) {
        return today.plusDays(offset);
    }

    /** Reads yyyy-MM-dd (also unpadded, as the stock screen's pickers write it), MM/dd/yyyy or dd-MM-yyyy. */
    static LocalDate date(String text, String name) {
        if (text == null || text.isEmpty()) {
            throw new Refusal(name + " is missing");
        }
        try {
            String[] p = text.trim().split("[-/]");
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]), c = Integer.parseInt(p[2]);
            if (p[0].length() == 4) {
                return LocalDate.of(a, b, c);
            }
            return text.contains("/") ? LocalDate.of(c, a, b) : LocalDate.of(c, b, a);
        } catch (RuntimeException e) {
            throw new Refusal("Invalid date " + name + ": " + text);
        }
    }

    /** Host of an address typed as host, host:port or http://host:port/. */
    static boolean sameHost(String address, String host) {
        if (address == null) {
            return false;
        }
        String a = address.trim().replaceFirst("^[a-zA-Z]+://", "");
        a = a.replaceFirst("[/:].*$", "");
        return a.equalsIgnoreCase(host);
    }

    // ---- admin back ends (https) ----

    static final Map<String, Function<Map<String, String>, Object>> ADMIN = Map.of(
            "register.php", StubServer::register,
            "viewStock.php", StubServer::viewStock,
            "hr_register.php", StubServer::hrRegister);

    static Data.User user(String name, String password, String address) {
        for (Data.User u : data.users) {
            if (u.username.equals(name) && (password == null || u.password.equals(password))) {
                if (address != null && !sameHost(address, u.server)) {
                    throw new Refusal("Server address " + address + " is not registered for user " + name);
                }
                return u;
            }
        }
        throw new Refusal(password == null ? "Unknown user " + name : "Invalid username or password");
    }

    static Data.HrUser hrUser(String name, String password, String address) {
        for (Data.HrUser u : data.hrUsers) {
            if (u.username.equals(name) && u.password.equals(password)) {
                if (address != null && !sameHost(address, u.server)) {
                    throw new Refusal("HR server address " + address + " is not registered for user " + name);
                }
                return u;
            }
        }
        throw new Refusal("Invalid HR username or password");
    }

    private static Object register(Map<String, String> q) {
        Data.User u = user(String.valueOf(q.get("username")), String.valueOf(q.get("password")),
                String.valueOf(q.get("static_ip")));
        List<Map<String, String>> hr = new ArrayList<>();
        for (String name : u.hr_details) {
            hr.add(Map.of("username", name));
        }
        return Map.of("status", "true", "message", "Welcome " + u.username,
                "data", Map.of("view_stock", u.view_stock, "hr_details", hr));
    }

    private static Object viewStock(Map<String, String> q) {
        try {
            Data.User u = user(String.valueOf(q.get("username")), null, String.valueOf(q.get("static_ip")));
            return Map.of("status", "true", "message", "Stock report permission", "data", u.view_stock);
        } catch (Refusal r) {
            return Map.of("status", "false", "message", r.getMessage(), "data", "");
        }
    }

    private static Object hrRegister(Map<String, String> q) {
        Data.HrUser u = hrUser(String.valueOf(q.get("username")), String.valueOf(q.get("password")),
                String.valueOf(q.get("static_ip")));
        return Map.of("status", "true", "message", "Welcome " + u.username,
                "data", Map.of("hr_details", List.of(Map.of("username", u.username))));
    }

    private static void storePage(HttpExchange ex) throws IOException {
        if (!"com.lormenia".equals(query(ex).get("id"))) {
            send(ex, 404, "text/html", "<html><body>Item not found.</body></html>");
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", "<html><head><title>App details</title></head><body>"
                + "<div class=\"details\"><div class=\"row\"><div>Current Version</div><span>" + System.getProperty("stubserver.storeVersion", data.storeVersion)
                + "</span></div></div></body></html>");
    }

    // ---- the data file ----

    /** stubs/data.json; field names as in the file. */
    static final class Data {
        String storeVersion;
        List<User> users;
        List<HrUser> hrUsers;
        List<Shop> shops;
        Map<String, Integer> brands;
        Map<String, Integer> itemGroups;
        Map<String, Integer> subGroups;
        /** items: [brand, item group, sub-group, qty, value]. */
        List<Bill> bills;
        List<Target> targets;
        /** vouchers: [day, bill no, narration, debit, credit]. */
        List<Account> accounts;
        /** moves: [day, qty, value], positive in, negative out. */
        List<Stock> stock;
        List<Attendance> attendance;

        static final class User {
            String username, password, server, view_stock;
            List<String> hr_details, shops;
        }

        static final class HrUser {
            String username, password, server;
            List<String> shops;
        }

        /** Serialised as it is: the app's ShopModel. */
        static final class Shop {
            String ShopCode, ShopName, GroupCode;
        }

        static final class Bill {
            String shop, no, salesman, pay;
            int day;
            List<JsonArray> items;
        }

        static final class Target {
            String shop;
            int month;
            double target;
        }

        static final class Account {
            int code;
            String name, type, group, company;
            double opening;
            List<JsonArray> vouchers;
        }

        static final class Stock {
            String shop, brand, group, sub;
            double openQty, openValue;
            List<JsonArray> moves;
        }

        static final class Attendance {
            String shop, emp, status, in, out;
            int day;
        }

        Shop shop(String code) {
            for (Shop s : shops) {
                if (s.ShopCode.equals(code)) {
                    return s;
                }
            }
            return null;
        }

        /** Fails at start on a name the code lists do not hold, so every answer can carry its code. */
        void check() {
            Set<String> bad = new LinkedHashSet<>();
            for (Bill b : bills) {
                if (shop(b.shop) == null || !Set.of("cash", "card", "other").contains(b.pay)) {
                    bad.add("bill " + b.no);
                }
                for (JsonArray i : b.items) {
                    need(bad, brands, i.get(0).getAsString());
                    need(bad, itemGroups, i.get(1).getAsString());
                    need(bad, subGroups, i.get(2).getAsString());
                }
            }
            for (Stock s : stock) {
                need(bad, brands, s.brand);
                need(bad, itemGroups, s.group);
                need(bad, subGroups, s.sub);
            }
            for (User u : users) {
                u.shops.stream().filter(c -> shop(c) == null).forEach(c -> bad.add("shop " + c));
            }
            for (HrUser u : hrUsers) {
                u.shops.stream().filter(c -> shop(c) == null).forEach(c -> bad.add("shop " + c));
            }
            for (Account a : accounts) {
                if (shops.stream().noneMatch(s -> s.GroupCode.equals(a.group))) {
                    bad.add("group " + a.group);
                }
            }
            for (Attendance a : attendance) {
                if (!List.of(STATUSES).contains(a.status) || shop(a.shop) == null) {
                    bad.add("attendance of " + a.emp);
                }
            }
            if (!bad.isEmpty()) {
                throw new IllegalStateException("data.json: unknown " + bad);
            }
        }

        private static void need(Set<String> bad, Map<String, Integer> codes, String name) {
            if (!codes.containsKey(name)) {
                bad.add(name);
            }
        }
    }

    static int monthsFromToday(LocalDate d) {
        return (int) ChronoUnit.MONTHS.between(YearMonth.from(today), YearMonth.from(d));
    }
}
