/*
 * Stands in for the app's outside HTTP backends, which can't be had here: the portal REST backend
 * (rest/ApiClient BASE_URL, the paths of rest/ApiInterface), the Discourse forum JSON API
 * (Discours_Base_Url) and the Zoom REST API (Zoom_Base_Url). Each is served on its own port of
 * 127.0.0.1; nothing is answered for any other address.
 *
 * Real work where the app relies on server rules:
 *  - Oauth2/ClientCredentials/getAccesstoken checks grant_type and the client id/secret, and issues
 *    a random token; every other portal path (but the header-less forum proxy calls) answers 401
 *    {"error":"invalid_token"} unless Authorization is "Bearer <an issued token>".
 *  - accounts (mobapi/Login/*): sign-up, email and mobile codes, verification, sign-in, password
 *    reset, all on one in-memory store. The codes sent are readable with lastCode(address).
 *  - orders: getPaymentOrderId creates an order; updatePaymentStatus succeeds only for a payment of
 *    an order it created that was verified (only a test's own verifyPayment call does that). No call
 *    changes any data file, so entitlement flags come from the data files alone.
 *  - Zoom v1/meeting/create creates a meeting and answers its join_url.
 * Everything else is data-driven: a request is answered with <dataDir>/<path>/<student_id>.json, else
 * <dataDir>/<path>/module_<module_id>.json, else <dataDir>/<path>.json (forum paths under <dataDir>/discourse/, Zoom under <dataDir>/zoom/), else 404.
 * Every request is recorded (requests()) and appended to <recordDir>/requests.jsonl; multipart files
 * are saved under <recordDir>/uploads.
 */
package com.galnevo.converge.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PortalServer {

    /** The client values the app sends (activity/LaunchActivity). */
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /** The Zoom values the app sends (fragment/AppointmentNewActivityFragment). */
    public static final String ZOOM_API_KEY = "YOUR_ZOOM_API_KEY";
    public static final String ZOOM_API_SECRET = "YOUR_ZOOM_API_SECRET";

    /** Portal paths the app calls without an Authorization header. */
    private static final String TOKEN_PATH = "Oauth2/ClientCredentials/getAccesstoken";
    private static final List<String> FORUM_PROXY_WITH_HEADER = Arrays.asList(
            "api/Discourse/createTopicPost", "api/Discourse/getCategories", "api/Discourse/updateTopic");

    /** One recorded request. */
    public static final class Request {
        public final String host, method, path, authorization;
        public final Map<String, List<String>> fields = new LinkedHashMap<>();
        public final Map<String, File> files = new LinkedHashMap<>();
        public int status;

        Request(String host, String method, String path, String authorization) {
            this.host = host; this.method = method; this.path = path; this.authorization = authorization;
        }

        public String field(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    private static final class Account {
        String id, userGroup, email, mobile, phoneCode, firstName, lastName, country, state, city, intake;
        byte[] salt, hash;            // null for accounts made by social sign-up
        boolean emailVerified, mobileVerified, resetChecked;
    }

    private static final class Order {
        String id, userId, currency; int amount; long createdAt; boolean paid;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final File recordDir;
    private volatile File dataDir;
    private final byte[] paymentKey = new byte[32];
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "portal-stand-in");
        t.setDaemon(true);
        return t;
    });
    private String portalUrl, discourseUrl, zoomUrl;

    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Boolean> tokens = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Pending codes, key "<purpose>|<user id>|<address>". */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The last code sent to each address (email lower-cased, mobile as sent). */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Verified payments: payment id to order id. Filled only by verifyPayment. */
    private final Map<String, String> payments = new ConcurrentHashMap<>();
    private int nextUserId = 1001;
    /** Set by main(): a person running the app by hand sees the codes on stdout. */
    private boolean printCodes;

    private PortalServer(File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        this.recordDir = Files.createTempDirectory("portal-stand-in").toFile();
        random.nextBytes(paymentKey);
    }

    /** Answers from another data folder from now on; accounts, tokens and orders stay. */
    public void setDataDir(File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
    }

    /** Starts the three hosts on free loopback ports, answering from dataDir. */
    public static PortalServer start(File dataDir) throws IOException {
        PortalServer s = new PortalServer(dataDir);
        s.portalUrl = s.listen("portal");
        s.discourseUrl = s.listen("discourse");
        s.zoomUrl = s.listen("zoom");
        return s;
    }

    private String listen(String host) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> handle(host, exchange));
        server.setExecutor(executor);
        server.start();
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String getPortalUrl() { return portalUrl; }
    public String getDiscourseUrl() { return discourseUrl; }
    public String getZoomUrl() { return zoomUrl; }
    public File getRecordDir() { return recordDir; }

    /** Points rest/ApiClient at this server (set before its first getClient()). */
    public void setSystemProperties() {
        System.setProperty("converge.portal.url", portalUrl);
        System.setProperty("converge.discourse.url", discourseUrl);
        System.setProperty("converge.zoom.url", zoomUrl);
    }

    public void stop() {
        for (HttpServer s : servers) s.stop(0);
        executor.shutdownNow();
    }

    /** Requests received so far, in order. */
    public List<Request> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    /** The requests received for one path (any host). */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests()) if (r.path.equals(path)) out.add(r);
        return out;
    }

    /** The last code sent to an email address or mobile number, or null. */
    public String lastCode(String address) {
        return address == null ? null : outbox.get(address.trim().toLowerCase());
    }

    /**
     * Records a verified payment for an order this server created (the job of the payment service,
     * which here only a test's own call does). Returns {payment id, signature}.
     */
    public String[] verifyPayment(String orderId) {
        if (!orders.containsKey(orderId)) throw new IllegalArgumentException("no such order " + orderId);
        String paymentId = "pay_" + randomToken(7);
        payments.put(paymentId, orderId);
        return new String[]{paymentId, sign(orderId + "|" + paymentId)};
    }

    // ---------------------------------------------------------------- request handling

    private void handle(String host, HttpExchange ex) throws IOException {
        Request req = null;
        int status;
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            req = new Request(host, ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("Authorization"));
            readFields(req, ex);
            Object[] answer = answer(host, req);
            status = (Integer) answer[0];
            out = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            out = error("bad_request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        if (req != null) {
            req.status = status;
            requests.add(req);
            log(req);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object[] answer(String host, Request req) throws IOException {
        if (host.equals("portal")) {
            if (req.path.equals(TOKEN_PATH)) return token(req);
            boolean headerLess = req.path.startsWith("api/Discourse/") && !FORUM_PROXY_WITH_HEADER.contains(req.path);
            if (!headerLess && !authorised(req.authorization)) return reply(401, error("invalid_token"));
            Object[] rule = portalRule(req);
            if (rule != null) return rule;
            return fromData("", req);
        }
        if (host.equals("zoom")) {
            if (req.method.equals("POST") && req.path.equals("v1/meeting/create")) return zoomMeeting(req);
            // Every Zoom path except meeting creation is answered from the data files without
            // checking any credential, whereas the Zoom v1 API required api_key and api_secret on
            // every call.
            return fromData("zoom/", req);
        }
        // Forum requests are answered from the data files whatever their method, and no credential
        // is checked, unlike the Discourse API, which needs an API key and username with calls
        // that create or change content.
        return fromData("discourse/", req);
    }

    private Object[] portalRule(Request req) {
        switch (req.path) {
            case "mobapi/Login/signUp": return signUp(req);
            case "mobapi/Login/verifyEmailMobile": return verifyEmailMobile(req);
            case "mobapi/Login/getResendVerifyCode": return resendVerifyCode(req);
            case "mobapi/Login/signIn": return signIn(req);
            case "mobapi/Login/resetPassword": return resetPassword(req);
            case "mobapi/Login/generateOtp": return generateOtp(req);
            case "mobapi/Login/checkValidCode": return checkValidCode(req);
            case "mobapi/Login/setNewPassword": return setNewPassword(req);
            case "mobapi/Frontend/getPaymentOrderId": return paymentOrder(req);
            case "mobapi/Subscription/updatePaymentStatus": return updatePaymentStatus(req);
            default: return null;
        }
    }

    /**
     * Answers <prefix><path>/<student_id>.json, else <prefix><path>/module_<module_id>.json, else
     * <prefix><path>.json, else 404.
     */
    private Object[] fromData(String prefix, Request req) throws IOException {
        if (Arrays.asList(req.path.split("/")).contains("..")) return reply(400, error("bad_path"));
        String base = prefix + req.path;
        String student = req.field("student_id") != null ? req.field("student_id") : req.field("user_id");
        List<File> candidates = new ArrayList<>();
        if (student != null && !student.isEmpty()) candidates.add(new File(dataDir, base + "/" + student + ".json"));
        String module = req.field("module_id");
        if (module != null && !module.isEmpty()) candidates.add(new File(dataDir, base + "/module_" + module + ".json"));
        candidates.add(new File(dataDir, base.endsWith(".json") ? base : base + ".json"));
        for (File f : candidates) {
            File c = f.getCanonicalFile();
            if (c.getPath().startsWith(dataDir.getPath() + File.separator) && c.isFile()) {
                return reply(200, new String(Files.readAllBytes(c.toPath()), StandardCharsets.UTF_8));
            }
        }
        return reply(404, error("not_found"));
    }

    // ---------------------------------------------------------------- token

    private Object[] token(Request req) {
        if (!"client_credentials".equals(req.field("grant_type"))) return reply(400, error("unsupported_grant_type"));
        if (!CLIENT_ID.equals(req.field("client_id")) || !CLIENT_SECRET.equals(req.field("client_secret"))) {
            return reply(401, error("invalid_client"));
        }
        String token = randomToken(20);
        tokens.put(token, Boolean.TRUE);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("scope", req.field("scope"));
        return reply(200, o.toString());
    }

    private boolean authorised(String header) {
        if (header == null) return false;
        String[] parts = header.trim().split("\\s+");
        return parts.length == 2 && parts[0].equalsIgnoreCase("Bearer") && tokens.containsKey(parts[1]);
    }

    // ---------------------------------------------------------------- accounts

    private synchronized Object[] signUp(Request req) {
        String email = trim(req.field("email"));
        boolean social = !req.fields.containsKey("password");
        if (email.isEmpty() || (!social && trim(req.field("password")).isEmpty())) {
            return reply(200, status("0", "Please enter your email address and a password."));
        }
        if (byEmail(email) != null) {
            return reply(200, status("0", "This email address is already registered. Please sign in."));
        }
        Account a = new Account();
        a.id = String.valueOf(nextUserId++);
        a.userGroup = orDefault(req.field("user_group"), "6");
        a.email = email;
        a.mobile = trim(req.field("mobile_no"));
        a.phoneCode = trim(req.field("phone_code"));
        a.firstName = trim(req.field("first_name"));
        a.lastName = trim(req.field("last_name"));
        a.country = trim(req.field("country"));
        a.state = trim(req.field("state"));
        a.city = trim(req.field("city"));
        a.intake = trim(req.field("intake"));
        if (!social) setPassword(a, req.field("password"));
        accounts.put(a.id, a);
        sendCode("verify", a.id, a.email);
        if (!a.mobile.isEmpty()) sendCode("verify", a.id, a.mobile);
        JsonObject o = status("1", "Your account has been created. Please enter the codes sent to your email and mobile.");
        o.addProperty("data", a.id);
        o.addProperty("user_group", a.userGroup);
        o.addProperty("emailaddress", a.email);
        return reply(200, o.toString());
    }

    private synchronized Object[] verifyEmailMobile(Request req) {
        Account a = accounts.get(trim(req.field("user_id")));
        if (a == null) return reply(200, status("false", "User not found."));
        String email = trim(req.field("email")), mobile = trim(req.field("mobile_no"));
        boolean emailOk = email.equalsIgnoreCase(a.email) && a.emailVerified;
        if (!emailOk && takeCode("verify", a.id, email, req.field("email_verification_code"))) {
            Account other = byEmail(email);
            if (other == null || other == a) { a.email = email; a.emailVerified = emailOk = true; }
        }
        boolean mobileOk = mobile.equals(a.mobile) && a.mobileVerified;
        if (!mobileOk && takeCode("verify", a.id, mobile, req.field("mobile_verification_code"))) {
            a.mobile = mobile;
            a.phoneCode = orDefault(trim(req.field("phone_code")), a.phoneCode);
            a.mobileVerified = mobileOk = true;
        }
        boolean done = emailOk && mobileOk;
        JsonObject o = status(done ? "true" : "false",
                done ? "Your email and mobile number are verified." : "The verification code is not valid.");
        o.add("data", userData(a));
        return reply(200, o.toString());
    }

    private synchronized Object[] resendVerifyCode(Request req) {
        Account a = accounts.get(trim(req.field("user_id")));
        if (a == null) return reply(200, status("false", "User not found."));
        String address = req.fields.containsKey("email") ? trim(req.field("email")) : trim(req.field("mobile_no"));
        if (address.isEmpty()) return reply(200, status("false", "Please enter your email address or mobile number."));
        if (req.fields.containsKey("email")) {
            Account other = byEmail(address);
            if (other != null && other != a) return reply(200, status("false", "This email address is already registered."));
        }
        sendCode("verify", a.id, address);
        JsonObject o = status("true", "A new verification code has been sent to " + address + ".");
        o.add("data", userData(a));
        return reply(200, o.toString());
    }

    private synchronized Object[] signIn(Request req) {
        String username = trim(req.field("username"));
        Account a = byEmail(username);
        if (a == null) {
            for (Account x : accounts.values()) if (!username.isEmpty() && username.equals(x.mobile)) a = x;
        }
        boolean ok;
        if (req.fields.containsKey("password")) {
            ok = a != null && a.hash != null && checkPassword(a, req.field("password"));
            if (!ok) return reply(200, status("false", "The username or password is incorrect."));
        } else {
            // Social sign-in: the identity provider can't be asked here, so only an account made by
            // social sign-up (one without a password) signs in this way.
            ok = a != null && a.hash == null;
            if (!ok) return reply(200, status("false", "No account is registered with this sign-in. Please sign up."));
        }
        JsonObject o = status("true", "Signed in.");
        o.add("data", userData(a));
        return reply(200, o.toString());
    }

    private synchronized Object[] resetPassword(Request req) {
        String email = trim(req.field("email")), mobile = trim(req.field("mobileno"));
        Account a = null;
        if (!email.isEmpty()) a = byEmail(email);
        else for (Account x : accounts.values()) if (!mobile.isEmpty() && mobile.equals(x.mobile)) a = x;
        // ForgotActivity reads status "0" as "code sent".
        if (a == null) return reply(200, status("1", "No account is registered with this email address or mobile number."));
        a.resetChecked = false;
        sendCode("reset", a.id, email.isEmpty() ? mobile : email);
        return reply(200, status("0", "A verification code has been sent to " + (email.isEmpty() ? mobile : email) + "."));
    }

    private synchronized Object[] generateOtp(Request req) {
        Account a = accounts.get(trim(req.field("user_id")));
        String mobile = trim(req.field("mobile_no"));
        if (a == null || mobile.isEmpty()) return reply(200, status("false", "User not found."));
        for (Account x : accounts.values()) {
            if (x != a && mobile.equals(x.mobile)) return reply(200, status("false", "This mobile number is already registered."));
        }
        sendCode("otp", a.id, mobile);
        return reply(200, status("true", "A verification code has been sent to " + mobile + "."));
    }

    /** Three callers share the path: profile OTP (user_id given), reset by email, reset by mobile. */
    private synchronized Object[] checkValidCode(Request req) {
        String code = req.field("verification_code");
        if (req.fields.containsKey("user_id")) {
            Account a = accounts.get(trim(req.field("user_id")));
            String mobile = trim(req.field("mobileno"));
            if (a == null || !takeCode("otp", a.id, mobile, code)) return reply(200, status("0", "The verification code is not valid."));
            a.mobile = mobile;
            a.mobileVerified = true;
            return reply(200, status("1", "Your mobile number is verified."));
        }
        String address = req.fields.containsKey("email") ? trim(req.field("email")) : trim(req.field("mobileno"));
        for (Account a : accounts.values()) {
            if (takeCode("reset", a.id, address, code)) {
                a.resetChecked = true;
                JsonObject o = status("1", "The code is valid. Please set a new password.");
                JsonObject d = new JsonObject();
                d.addProperty("id", a.id);
                d.addProperty("user_group", a.userGroup);
                o.add("data", d);
                return reply(200, o.toString());
            }
        }
        return reply(200, status("0", "The verification code is not valid."));
    }

    private synchronized Object[] setNewPassword(Request req) {
        Account a = accounts.get(trim(req.field("id")));
        if (a == null || !a.resetChecked) return reply(200, status("0", "Please verify the code sent to you first."));
        if (trim(req.field("password")).isEmpty()) return reply(200, status("0", "Please enter a new password."));
        setPassword(a, req.field("password"));
        a.resetChecked = false;
        return reply(200, status("1", "Your password has been changed. Please sign in."));
    }

    private JsonObject userData(Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("id", a.id);
        d.addProperty("user_group", a.userGroup);
        d.addProperty("first_name", a.firstName);
        d.addProperty("last_name", a.lastName);
        d.addProperty("name", (a.firstName + " " + a.lastName).trim());
        d.addProperty("email", a.email);
        d.addProperty("mobile_no", a.mobile);
        d.addProperty("phone_code", a.phoneCode);
        d.addProperty("email_verified", a.emailVerified ? "1" : "0");
        d.addProperty("mobile_verified", a.mobileVerified ? "1" : "0");
        d.addProperty("country", a.country);
        d.addProperty("state", a.state);
        d.addProperty("city", a.city);
        d.addProperty("intake", a.intake);
        d.addProperty("profile_image", "");
        d.addProperty("branch", "");
        d.addProperty("branch_name", "");
        d.addProperty("course", "");
        d.addProperty("payment_status", "0");
        d.addProperty("notifications_count", "0");
        d.addProperty("discourse_username", "");
        // A student has given the interests once the app saved them for this account.
        boolean interests = false;
        for (Request r : requests("mobapi/Login/saveInterestArea")) {
            if (a.id.equals(r.field("student_id")) || a.id.equals(r.field("user_id"))) interests = true;
        }
        d.addProperty("interest_filled", interests ? "1" : "0");
        // The dashboard modules (and their is_enabled flags) come from the data file the app reads
        // them from, mobapi/Profile/loadApplicationSlider/<id>.json, never from this store.
        JsonObject modules = new JsonObject();
        modules.add("modules", slider(a.id));
        d.add("modules", modules);
        return d;
    }

    private JsonElement slider(String id) {
        File f = new File(dataDir, "mobapi/Profile/loadApplicationSlider/" + id + ".json");
        if (!f.isFile()) f = new File(dataDir, "mobapi/Profile/loadApplicationSlider.json");
        try {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            if (o.has("modules")) return o.get("modules");
        } catch (Exception ignored) {
            // no slider data: no modules
        }
        return new com.google.gson.JsonArray();
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private void sendCode(String purpose, String userId, String address) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + "|" + userId + "|" + address.toLowerCase(), code);
        outbox.put(address.toLowerCase(), code);
        if (printCodes) System.out.println("code for " + address + ": " + code);
    }

    /** True (and the code used up) when code is the pending one for this user and address. */
    private boolean takeCode(String purpose, String userId, String address, String code) {
        if (address == null || address.isEmpty() || code == null) return false;
        String key = purpose + "|" + userId + "|" + address.toLowerCase();
        String pending = codes.get(key);
        if (pending == null || !MessageDigest.isEqual(pending.getBytes(StandardCharsets.UTF_8), code.trim().getBytes(StandardCharsets.UTF_8))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private void setPassword(Account a, String password) {
        a.salt = new byte[16];
        random.nextBytes(a.salt);
        a.hash = pbkdf2(password, a.salt);
    }

    private boolean checkPassword(Account a, String password) {
        return password != null && MessageDigest.isEqual(a.hash, pbkdf2(password, a.salt));
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- orders

    private Object[] paymentOrder(Request req) {
        int amount;
        try {
            amount = new BigDecimal(trim(req.field("amount"))).movePointRight(2).intValueExact();
        } catch (Exception e) {
            return reply(400, error("invalid_amount"));
        }
        if (amount <= 0) return reply(400, error("invalid_amount"));
        Order o = new Order();
        o.id = "order_" + randomToken(7);
        o.userId = trim(req.field("user_id"));
        o.amount = amount;
        o.currency = "INR";
        o.createdAt = System.currentTimeMillis() / 1000;
        orders.put(o.id, o);
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("entity", "order");
        j.addProperty("amount", o.amount);
        j.addProperty("amount_paid", 0);
        j.addProperty("amount_due", o.amount);
        j.addProperty("currency", o.currency);
        j.addProperty("receipt", "receipt_" + o.id.substring(6));
        j.add("offer_id", null);
        j.addProperty("status", "created");
        j.addProperty("attempts", 0);
        j.add("notes", new com.google.gson.JsonArray());
        j.addProperty("created_at", o.createdAt);
        return reply(200, j.toString());
    }

    private synchronized Object[] updatePaymentStatus(Request req) {
        JsonObject details;
        try {
            details = JsonParser.parseString(req.field("payment_details")).getAsJsonObject();
        } catch (Exception e) {
            details = new JsonObject();
        }
        String paymentId = str(details, "transaction_id");
        String orderId = paymentId == null ? null : payments.get(paymentId);
        Order order = orderId == null ? null : orders.get(orderId);
        boolean ok = order != null && !order.paid
                && order.userId.equals(trim(req.field("user_id")))
                && String.valueOf(order.amount).equals(str(details, "amount"))
                && order.currency.equals(str(details, "currency"))
                && sign(order.id + "|" + paymentId).equals(str(details, "razorpay_signature"));
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("message", ok ? "Payment received." : "The payment could not be verified.");
        if (ok) order.paid = true;
        return reply(200, o.toString());
    }

    /**
     * The order_id|payment_id text and the lower-case hex HMAC-SHA256 follow Razorpay's payment
     * signature. But the key is paymentKey, random for each server instance, not a merchant key
     * secret, so a signature only checks against the instance whose verifyPayment made it.
     */
    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(paymentKey, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- zoom

    private Object[] zoomMeeting(Request req) {
        if (!ZOOM_API_KEY.equals(req.field("api_key")) || !ZOOM_API_SECRET.equals(req.field("api_secret"))) {
            return reply(401, error("invalid_api_key"));
        }
        int id = 100_000_000 + random.nextInt(900_000_000);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", randomToken(11));
        o.addProperty("id", id);
        o.addProperty("host_id", req.field("host_id"));
        o.addProperty("topic", req.field("topic"));
        o.addProperty("status", 0);
        o.addProperty("type", parseInt(req.field("type")));
        o.addProperty("start_time", req.field("start_time"));
        o.addProperty("duration", parseInt(req.field("duration")));
        o.addProperty("timezone", req.field("timezone"));
        o.addProperty("start_url", zoomUrl + "s/" + id);
        o.addProperty("join_url", zoomUrl + "j/" + id);
        o.addProperty("created_at", java.time.Instant.now().toString());
        return reply(200, o.toString());
    }

    // ---------------------------------------------------------------- parsing and helpers

    private void readFields(Request req, HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) addForm(req, query);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            readMultipart(req, body, boundary);
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    add(req, f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
                }
            }
        } else {
            addForm(req, new String(body, StandardCharsets.UTF_8));
        }
    }

    private static void addForm(Request req, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            add(req, URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void add(Request req, String name, String value) {
        req.fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void readMultipart(Request req, byte[] body, String boundary) throws IOException {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos >= 0) pos += first.length;
        while (pos >= 0 && pos + 1 < body.length) {
            if (body[pos] == '-' && body[pos + 1] == '-') break;                                   // closing delimiter
            int start = pos + 2;                                                                   // CRLF after delimiter
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next);
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
            if (filename != null) {
                File dir = new File(recordDir, "uploads/" + requests.size() + "-" + random.nextInt(1_000_000));
                dir.mkdirs();
                File f = new File(dir, new File(filename.isEmpty() ? "file" : filename).getName());
                Files.write(f.toPath(), content);
                req.files.put(name, f);
                add(req, name, filename);
            } else if (name != null) {
                add(req, name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + delim.length;
        }
    }

    private static String headerParam(String headers, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void log(Request req) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("time", System.currentTimeMillis());
        line.put("host", req.host);
        line.put("method", req.method);
        line.put("path", req.path);
        line.put("status", req.status);
        line.put("fields", req.fields);
        Map<String, String> files = new LinkedHashMap<>();
        for (Map.Entry<String, File> f : req.files.entrySet()) files.put(f.getKey(), f.getValue().getPath());
        line.put("files", files);
        try {
            Files.write(new File(recordDir, "requests.jsonl").toPath(), (gson.toJson(line) + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ignored) {
            // the in-memory record still holds it
        }
    }

    private static Object[] reply(int status, Object body) { return new Object[]{status, body.toString()}; }

    private static String error(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        return o.toString();
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static String trim(String s) { return s == null ? "" : s.trim(); }

    private static String orDefault(String s, String d) { return s == null || s.trim().isEmpty() ? d : s.trim(); }

    private static Integer parseInt(String s) {
        try { return Integer.valueOf(trim(s)); } catch (NumberFormatException e) { return null; }
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Start command: java ... PortalServer <dataDir>; prints the base URLs and serves until killed. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: PortalServer <dataDir>");
            System.exit(2);
        }
        PortalServer s = start(new File(args[0]));
        s.printCodes = true;
        System.out.println("converge.portal.url=" + s.getPortalUrl());
        System.out.println("converge.discourse.url=" + s.getDiscourseUrl());
        System.out.println("converge.zoom.url=" + s.getZoomUrl());
        System.out.println("requests recorded in " + s.getRecordDir());
        Thread.currentThread().join();
    }
}
