/*
 * Stand-in for the app's server (not reachable here): one small HTTPS server on localhost that answers
 * the app's three hosts (Configuration's /api/v1/..., ApiV3Builder's Retrofit /api/v1/..., ClassWorkBuilder's
 * /v1/...). It loads users, devices, books, missions and classes from data.json into memory, changes them
 * as requests come in, and serves book and video zips encrypted for the asking device.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The server stand-in: start it with {@link #start(int)}, point the app's base URLs at
 * https://localhost:{@link #getPort()}, stop it with {@link #stop()}.
 */
public class StubServer {
    private static final String TAG = "StubServer";
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<String> PAGES = List.of("aboutus", "termsandconditions", "privacypolicy");

    /** How long a session token stays valid; set it to 0 to expire every token. */
    public volatile long sessionLifetimeMillis = 50 * 60 * 1000L;
    /** Test switch for /downloadbook: "checksum" sends a wrong checksum, "empty" a reply without downloadbook. */
    public volatile String downloadBookFault;
    /** Halfway through each zip the server waits this long, so a download can be stopped while it runs. */
    public volatile long zipPauseMillis;

    private final HttpsServer mServer;
    private final ExecutorService mExecutor;
    private final File mRoot;
    private final File mDataFile;
    private JsonObject mData;
    private final Map<String, Integer> mHandshakes = new HashMap<>();
    private final Map<String, String> mValidations = new HashMap<>();
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private final Map<String, Integer> mCalls = new HashMap<>();
    private final List<Photo> mPhotos = new ArrayList<>();
    private long mNextAttemptId = 1000;
    private int mFileCount;

    private record Session(JsonObject user, String uuid, long created) {
    }

    /** One uploaded lesson photo. */
    public record Photo(String classId, String lessonId, String date, String name, byte[] bytes) {
    }

    private StubServer(int port) throws Exception {
        mDataFile = new File(System.getProperty("stubserver.data", "stubs/stubserver/data.json")).getAbsoluteFile();
        mRoot = mDataFile.getParentFile();
        reset();
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "target/stub-server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, TAG);
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts the server on localhost over HTTPS; port 0 takes any free port. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    /** Forgets every change that requests made: the data file is read again and sessions and photos dropped. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(mDataFile.toPath())) {
            mData = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mHandshakes.clear();
        mValidations.clear();
        mSessions.clear();
        mCalls.clear();
        mPhotos.clear();
        sessionLifetimeMillis = 50 * 60 * 1000L;
        downloadBookFault = null;
        zipPauseMillis = 0;
    }

    /** The port the server listens on. */
    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** Stops the server. */
    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** Runs the server on the port in args[0] (default 8443) until the process is killed. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println(TAG + " listening on https://localhost:" + server.getPort());
        Thread.currentThread().join();
    }

    /** Photos uploaded so far, oldest first. */
    public synchronized List<Photo> photos() {
        return new ArrayList<>(mPhotos);
    }

    /** Lets every session token given so far expire, as if its lifetime had passed; later sign-ins get valid ones. */
    public synchronized void expireSessions() {
        mSessions.replaceAll((token, session) -> new Session(session.user(), session.uuid(), 0));
    }

    /** The attempts the server holds for a user (by username) and book. */
    public synchronized JsonArray attempts(String username, String appid) {
        JsonElement list = obj(user(username), "attempts").get(appid);
        return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    /** Gives a book a new version on the server. */
    public synchronized void setVersion(String appid, String version) {
        mData.getAsJsonObject("books").getAsJsonObject(appid).addProperty("version", version);
    }

    /** The uuids of the devices attached to a user (by username). */
    public synchronized List<String> devices(String username) {
        List<String> uuids = new ArrayList<>();
        user(username).getAsJsonArray("devices").forEach(uuid -> uuids.add(uuid.getAsString()));
        return uuids;
    }

    /** How many times the app has called an /api/v1 endpoint, by its name (e.g. "books"). */
    public synchronized int calls(String name) {
        return mCalls.getOrDefault(name, 0);
    }

    /** The FCM tokens registered for a user (by username). */
    public synchronized List<String> fcmTokens(String username) {
        List<String> tokens = new ArrayList<>();
        JsonElement list = user(username).get("fcmtokens");
        if (list != null) list.getAsJsonArray().forEach(token -> tokens.add(token.getAsString()));
        return tokens;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "https://" + exchange.getRequestHeaders().getFirst("Host");
            byte[] file = mFiles.get(path);
            if (file != null && zipPauseMillis > 0 && path.endsWith(".zip")) {
                exchange.sendResponseHeaders(200, file.length);
                exchange.getResponseBody().write(file, 0, file.length / 2);
                exchange.getResponseBody().flush();
                Thread.sleep(zipPauseMillis);
                exchange.getResponseBody().write(file, file.length / 2, file.length - file.length / 2);
            } else if (file != null) {
                send(exchange, 200, path.endsWith(".zip") ? "application/zip" : "image/jpeg", file);
            } else if (path.startsWith("/covers/original/")) {
                send(exchange, 200, "image/png", BookFiles.png(path));
            } else if (path.startsWith("/api/v1/") && PAGES.contains(path.substring(8))) {
                send(exchange, 200, "text/html; charset=utf-8", str(mData.getAsJsonObject("pages"), path.substring(8)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/v1/")) {
                JsonElement request = JsonParser.parseString(body(exchange));
                JsonObject response;
                synchronized (this) {
                    response = api(path.substring(8), request.isJsonObject() ? request.getAsJsonObject() : new JsonObject(), base);
                }
                sendJson(exchange, response == null ? 404 : 200, response == null ? new JsonObject() : response, base);
            } else if (path.startsWith("/v1/")) {
                synchronized (this) {
                    classwork(exchange, path, base);
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject api(String name, JsonObject request, String base) throws Exception {
        mCalls.merge(name, 1, Integer::sum);
        switch (name) {
            case "handshake":
                return handshake(request);
            case "validation":
                return validation(request);
            case "deviceregistration":
                return deviceRegistration(request);
            case "authentication":
                return authentication(request);
            default:
                break;
        }
        Session session = mSessions.get(String.valueOf(str(request, "token")));
        if (session == null) {
            return error(101428, "No token found");
        }
        if (expired(session)) {
            return error(101432, "Session token expired");
        }
        JsonObject user = session.user();
        switch (name) {
            case "profile":
                return profile(user);
            case "remotenotifications":
                return notificationToken(user, request);
            case "books":
                JsonArray books = new JsonArray();
                user.getAsJsonArray("books").forEach(appid -> books.add(publicBook(appid.getAsString())));
                return ok("books", books);
            case "downloadbook":
                return downloadBook(session, obj(request, "downloadbook"), base);
            case "downloadvideo":
                return downloadVideo(session, obj(request, "downloadvideo"), base);
            case "progress":
                return progress(user, obj(request, "progress"));
            case "acceptmission":
                return acceptMission(user, obj(request, "acceptmission").get("mission_id").getAsLong());
            case "deletedevice":
                String uuid = str(obj(request, "device"), "uuid");
                if (!user.getAsJsonArray("devices").remove(new JsonPrimitive(String.valueOf(uuid)))) {
                    return error(101450, "Device not found");
                }
                mData.getAsJsonObject("devices").remove(uuid);
                return ok("deleted_device", json("uuid", uuid));
            case "redeem":
            case "redeemv2":
                return redeem(user, str(obj(request, "redeem"), "code"), name.equals("redeemv2"));
            default:
                return null;
        }
    }

    private JsonObject handshake(JsonObject request) {
        String uuid = str(obj(request, "handshake"), "uuid");
        if (uuid == null) {
            return error(101429, "No uuid found");
        }
        String ip = (1 + RANDOM.nextInt(254)) + "." + (1 + RANDOM.nextInt(254)) + "." + (1 + RANDOM.nextInt(254)) + "." + (1 + RANDOM.nextInt(254));
        int no = 1000 + RANDOM.nextInt(900000);
        mHandshakes.put(uuid + "|" + ip, no);
        return ok("handshake", json("ip", ip, "no", no));
    }

    private JsonObject validation(JsonObject request) {
        JsonObject validation = obj(request, "validation");
        String uuid = str(validation, "uuid");
        String ip = str(validation, "ip");
        Integer no = mHandshakes.remove(uuid + "|" + ip);
        if (no == null) {
            return error(101418, "No ip found");
        }
        if (!String.valueOf(handshakeNumber(ip, no)).equals(str(validation, "number"))) {
            return error(101421, "Validation failed");
        }
        String token = token();
        mValidations.put(token, uuid);
        return ok("validation", json("token", token));
    }

    /** The number the client computes from the handshake (HandshakeResponse.getNumbersFirstNo). */
    static int handshakeNumber(String ip, int no) {
        String[] parts = ip.split("\\.");
        int quotient = no;
        int result = no;
        for (int i = 0; i < 4; i++) {
            int part = parts[i].equals("0") ? 1 : Integer.parseInt(parts[i]);
            quotient = Math.round((float) quotient / (float) part);
            result += part - quotient;
        }
        return Math.abs(result);
    }

    private JsonObject deviceRegistration(JsonObject request) {
        String validated = mValidations.get(String.valueOf(str(request, "token")));
        if (validated == null) {
            return error(101428, "No token found");
        }
        JsonObject registration = obj(request, "deviceregistration");
        JsonObject device = obj(registration, "device").deepCopy();
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        String smkey = Base64.getEncoder().encodeToString(key);
        device.addProperty("smkey", smkey);
        mData.getAsJsonObject("devices").add(Objects.requireNonNullElse(str(registration, "uuid"), validated), device);
        return ok("deviceregistration", json("smkey", smkey));
    }

    private JsonObject authentication(JsonObject request) {
        String validated = mValidations.get(String.valueOf(str(request, "token")));
        if (validated == null) {
            return error(101428, "No token found");
        }
        JsonObject details = obj(request, "authentication");
        String uuid = Objects.requireNonNullElse(str(details, "uuid", "deviceId", "device_id"), validated);
        JsonObject user = user(str(details, "username", "email"));
        if (user == null) {
            return error(101434, "Invalid username");
        }
        if (!str(user, "password").equals(str(details, "password"))) {
            return error(101433, "Invalid password");
        }
        if (user.has("active") && !user.get("active").getAsBoolean()) {
            return error(101441, "Inactive user");
        }
        if (!mData.getAsJsonObject("devices").has(uuid)) {
            return error(101458, "Device not registered");
        }
        if (!user.getAsJsonArray("devices").contains(new JsonPrimitive(uuid))) {
            user.getAsJsonArray("devices").add(uuid);
        }
        String token = token();
        mSessions.put(token, new Session(user, uuid, System.currentTimeMillis()));
        long userId = user.getAsJsonObject("profile").get("user_id").getAsLong();
        return ok("authentication", json("token", token, "user_id", userId, "userid", userId));
    }

    private JsonObject profile(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile").deepCopy();
        JsonArray devices = new JsonArray();
        for (JsonElement uuid : user.getAsJsonArray("devices")) {
            JsonObject device = mData.getAsJsonObject("devices").getAsJsonObject(uuid.getAsString());
            if (device != null) {
                devices.add(json("device_id", uuid, "manufacturer", device.get("manufacturer"), "name", device.get("name"),
                        "os", device.get("os"), "osversion", device.get("version"), "model", device.get("model")));
            }
        }
        profile.add("devices", devices);
        return ok("profile", profile);
    }

    private JsonObject notificationToken(JsonObject user, JsonObject request) {
        if (!user.has("fcmtokens")) {
            user.add("fcmtokens", new JsonArray());
        }
        if (request.has("register")) {
            user.getAsJsonArray("fcmtokens").add(str(obj(request, "register"), "deviceToken"));
            return ok("register", "Device token registered");
        }
        user.getAsJsonArray("fcmtokens").remove(new JsonPrimitive(String.valueOf(str(obj(request, "remove"), "deviceToken"))));
        return ok("remove", "Device token removed");
    }

    private JsonObject downloadBook(Session session, JsonObject details, String base) throws Exception {
        String appid = str(details, "appid");
        JsonObject device = mData.getAsJsonObject("devices").getAsJsonObject(Objects.requireNonNullElse(str(details, "uuid"), session.uuid()));
        if (!owns(session.user(), appid)) {
            return error(101451, "The book does not belong to the user");
        }
        if (device == null) {
            return error(101458, "Device not registered");
        }
        JsonObject book = mData.getAsJsonObject("books").getAsJsonObject(appid);
        Map<String, byte[]> entries = BookFiles.read(new File(mRoot, "books/" + Objects.requireNonNullElse(str(book, "folder"), appid)), appid);
        byte[] zip = BookFiles.zip(entries, str(device, "smkey"), str(book, "iv"));
        String path = "/files/" + (++mFileCount) + "/" + appid + ".zip";
        mFiles.put(path, zip);
        if ("empty".equals(downloadBookFault)) {
            return json("code", 200);
        }
        return ok("downloadbook", json("url", base + path, "filesize", zip.length,
                "checksum", BookFiles.md5("checksum".equals(downloadBookFault) ? new byte[0] : zip),
                "iv", str(book, "iv"), "version", str(book, "version")));
    }

    private JsonObject downloadVideo(Session session, JsonObject details, String base) throws Exception {
        String appid = str(details, "appid");
        String file = String.valueOf(str(details, "file"));
        File source = new File(mRoot, "videos/" + appid + "/" + file);
        JsonObject device = mData.getAsJsonObject("devices").getAsJsonObject(Objects.requireNonNullElse(str(details, "uuid"), session.uuid()));
        if (!owns(session.user(), appid)) {
            return error(101451, "The book does not belong to the user");
        }
        if (device == null) {
            return error(101458, "Device not registered");
        }
        if (!source.isFile()) {
            return error(101465, "Video not found");
        }
        String name = file.replaceFirst("\\.[^.]*$", "");
        String iv = Objects.requireNonNullElse(str(details, "iv"), str(mData.getAsJsonObject("books").getAsJsonObject(appid), "iv"));
        byte[] zip = BookFiles.zip(Map.of(name + "/" + file, Files.readAllBytes(source.toPath())), str(device, "smkey"), iv);
        String path = "/files/" + (++mFileCount) + "/" + name + ".zip";
        mFiles.put(path, zip);
        return ok("downloadvideo", json("url", base + path, "checksum", BookFiles.md5(zip), "file", name + ".zip", "filesize", zip.length));
    }

    private JsonObject progress(JsonObject user, JsonObject progress) {
        String appid = str(progress, "appid");
        if (!owns(user, appid)) {
            return error(101451, "The book does not belong to the user");
        }
        if (!user.has("attempts")) {
            user.add("attempts", new JsonObject());
        }
        JsonObject all = user.getAsJsonObject("attempts");
        if (!all.has(appid)) {
            all.add(appid, new JsonArray());
        }
        JsonArray stored = all.getAsJsonArray(appid);
        for (JsonElement element : progress.getAsJsonArray("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            stored.add(json("score", attempt.get("score"), "activity_id", attempt.get("activity_id"),
                    "created", attempt.get("created"), "attempt_id", mNextAttemptId++));
        }
        JsonArray activities = mData.getAsJsonObject("books").getAsJsonObject(appid).getAsJsonArray("activities");
        JsonArray attempts = new JsonArray();
        for (JsonElement element : stored) {
            JsonObject attempt = element.getAsJsonObject().deepCopy();
            JsonObject activity = json("activityname", "Activity " + attempt.get("activity_id"), "skilltype", "", "modulename", "", "module_id", 0);
            for (JsonElement known : activities) {
                if (known.getAsJsonObject().get("activity_id").equals(attempt.get("activity_id"))) {
                    activity = known.getAsJsonObject();
                }
            }
            activity.entrySet().forEach(entry -> attempt.add(entry.getKey(), entry.getValue()));
            attempt.addProperty("online", true);
            attempts.add(attempt);
        }
        return ok("progress", json("appid", appid, "attempts", attempts));
    }

    private JsonObject acceptMission(JsonObject user, long missionId) {
        for (JsonElement subschool : user.getAsJsonObject("profile").getAsJsonArray("subschools")) {
            for (JsonElement element : subschool.getAsJsonObject().getAsJsonArray("missions")) {
                JsonObject mission = element.getAsJsonObject();
                if (mission.get("mission_id").getAsLong() != missionId) {
                    continue;
                }
                if (!"available".equals(str(mission, "status"))) {
                    return error(101477, "Mission already accepted");
                }
                mission.addProperty("status", "in progress");
                return ok("acceptmission", json("mission_id", missionId));
            }
        }
        return error(101475, "No mission found");
    }

    private JsonObject redeem(JsonObject user, String code, boolean list) {
        JsonObject coupon = null;
        for (JsonElement element : mData.getAsJsonArray("coupons")) {
            if (str(element.getAsJsonObject(), "code").equalsIgnoreCase(String.valueOf(code).trim())) {
                coupon = element.getAsJsonObject();
            }
        }
        if (coupon == null) {
            return error(101468, "Invalid code");
        }
        if (coupon.get("used").getAsBoolean()) {
            return error(101469, "Code already used");
        }
        String appid = str(coupon, "appid");
        if (owns(user, appid)) {
            return error(101467, "Book already purchased");
        }
        coupon.addProperty("used", true);
        user.getAsJsonArray("books").add(appid);
        JsonArray books = new JsonArray();
        books.add(publicBook(appid));
        return list ? ok("redeemed_books", books) : ok("redeemed_book", publicBook(appid));
    }

    private void classwork(HttpExchange exchange, String path, String base) throws IOException {
        Session session = mSessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("Digi3Authorization")));
        if (session == null || expired(session)) {
            sendJson(exchange, 401, new JsonObject(), base);
            return;
        }
        String classId = exchange.getRequestHeaders().getFirst("class_id");
        String lessonId = exchange.getRequestHeaders().getFirst("lesson_id");
        String date = exchange.getRequestHeaders().getFirst("date");
        if (path.equals("/v1/classes/get")) {
            JsonElement classes = obj(mData, "classes").get(String.valueOf(exchange.getRequestURI().getQuery()).replaceAll(".*sub_school_id=([^&]*).*", "$1"));
            sendJson(exchange, 200, classes == null ? new JsonArray() : classes, base);
        } else if (path.equals("/v1/homeclasswork/upload")) {
            byte[] image = Base64.getMimeDecoder().decode(str(JsonParser.parseString(body(exchange)).getAsJsonObject(), "image"));
            Photo photo = new Photo(classId, lessonId, date, "photo" + (mPhotos.size() + 1) + ".jpg", image);
            mPhotos.add(photo);
            mFiles.put("/photos/" + photo.name(), image);
            sendJson(exchange, 200, json("code", 200), base);
        } else if (path.equals("/v1/homeclasswork/list/images")) {
            JsonArray photos = new JsonArray();
            for (Photo photo : mPhotos) {
                if (photo.classId().equals(classId) && photo.lessonId().equals(lessonId) && photo.date().equals(date)) {
                    photos.add(json("image", photo.name(), "lastmodified", photo.date(), "size", photo.bytes().length,
                            "url", base + "/photos/" + photo.name()));
                }
            }
            sendJson(exchange, photos.size() == 0 ? 404 : 200, photos, base);
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private boolean expired(Session session) {
        return System.currentTimeMillis() - session.created() >= sessionLifetimeMillis;
    }

    private JsonObject user(String login) {
        for (JsonElement element : mData.getAsJsonArray("users")) {
            JsonObject profile = element.getAsJsonObject().getAsJsonObject("profile");
            if (str(profile, "username").equalsIgnoreCase(login) || str(profile, "email").equalsIgnoreCase(login)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean owns(JsonObject user, String appid) {
        return user.getAsJsonArray("books").contains(new JsonPrimitive(String.valueOf(appid)));
    }

    private JsonObject publicBook(String appid) {
        JsonObject book = mData.getAsJsonObject("books").getAsJsonObject(appid).deepCopy();
        book.remove("iv");
        book.remove("folder");
        book.remove("activities");
        return book;
    }

    private static String token() {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body, String base) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok(String key, Object value) {
        return json("code", 200, key, value);
    }

    private static JsonObject error(int code, String message) {
        return json("code", 400, "errorcode", code, "errormsg", message);
    }

    private static JsonObject json(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value instanceof JsonElement element ? element : GSON.toJsonTree(value));
        }
        return object;
    }

    private static JsonObject obj(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).isJsonObject() ? object.getAsJsonObject(key) : new JsonObject();
    }

    private static String str(JsonObject object, String... keys) {
        for (String key : keys) {
            if (object != null && object.has(key) && !object.get(key).isJsonNull()) {
                return object.get(key).getAsString();
            }
        }
        return null;
    }
}
