package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Stand-in for the remote platform the app talks to (which runs and commands field equipment and is
 * not rebuilt here): a plain JDK HTTP server answering the app's paths in its envelope
 * {"code":0,"msg":"","dec":false,"data":...} from an in-memory store seeded from the JSON files of stubs/server/seed/.
 * Routes are data: each file of stubs/server/seed/ maps paths to operations on named collections.
 * Run: java -cp ... standin.PlatformServer [port] [seed folder or file]
 */
public class PlatformServer {
    /** A folder of seed files (one per area of the app), or one seed file. */
    public static final String DEFAULT_SEED = "stubs/server/seed";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer mServer;
    private final JsonObject mRoutes;
    private final JsonObject mStore;
    private final Map<String, JsonObject> mSessions = new HashMap<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Random mRandom = new Random();
    private int mNextId = 1000;
    /** The signed-in user of the request being answered (null when none). */
    private JsonObject mUser;

    public PlatformServer(int port, Path seed) throws IOException {
        mRoutes = new JsonObject();
        mStore = new JsonObject();
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(seed)) {
            try (Stream<Path> s = Files.list(seed)) {
                s.filter(p -> p.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        } else {
            files.add(seed);
        }
        for (Path file : files) {
            JsonObject root;
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(r).getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("routes").entrySet()) mRoutes.add(e.getKey(), e.getValue());
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("store").entrySet()) collection(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
        for (JsonElement u : collection("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!user.has("passwordHash")) user.addProperty("passwordHash", hashPassword(text(user, "password")));
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    public PlatformServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** The last SMS code sent to a phone number (also printed, and served at /__standin/sms?phone=). */
    public synchronized String smsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    /** The items of a collection as the app would read them now. */
    public synchronized JsonArray items(String collection) {
        return collection(collection).deepCopy();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED);
        PlatformServer s = new PlatformServer(port, seed).start();
        System.out.println("platform stand-in listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject file = mRoutes.has(ex.getRequestURI().getPath()) ? mRoutes.getAsJsonObject(ex.getRequestURI().getPath()) : null;
        if (file != null && "file".equals(text(file, "op"))) {
            // op file: a document (e.g. a small PDF) served as is from the route's "text", with its "type"
            send(ex, text(file, "text").getBytes(StandardCharsets.ISO_8859_1),
                    file.has("type") ? text(file, "type") : "application/octet-stream");
            return;
        }
        Object answer;
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonObject body = parseBody(ex.getRequestBody());
            synchronized (this) {
                answer = route(ex.getRequestURI().getPath(), query, body);
            }
        } catch (RuntimeException e) {
            answer = envelope(500, "stand-in error: " + e, JsonNull.INSTANCE);
        }
        send(ex, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private Object route(String path, Map<String, String> query, JsonObject body) {
        if (path.equals("/__standin/sms")) {
            return envelope(0, "", str(mSmsCodes.get(query.get("phone"))));
        }
        JsonObject route = mRoutes.has(path) ? mRoutes.getAsJsonObject(path) : null;
        if (route == null) {
            System.out.println("stand-in: no route for " + path);
            return envelope(404, "no such path: " + path, JsonNull.INSTANCE);
        }
        JsonObject request = body.has("request") && body.get("request").isJsonObject()
                ? body.getAsJsonObject("request") : body;
        // the query parameters count as request fields too
        JsonObject params = request.deepCopy();
        for (Map.Entry<String, String> q : query.entrySet()) {
            if (!params.has(q.getKey())) params.addProperty(q.getKey(), q.getValue());
        }
        // "alt": the route a request takes when it carries the parameter named by "if" (one path, two answers)
        // ("alt" may also be a list: the first whose parameter the request carries); "has" in place of
        // "if": taken when the request names the parameter at all, even empty (a picker's code=)
        JsonArray alts = new JsonArray();
        if (route.has("alt")) {
            if (route.get("alt").isJsonArray()) alts = route.getAsJsonArray("alt"); else alts.add(route.get("alt"));
        }
        for (JsonElement alt : alts) {
            JsonObject a = alt.getAsJsonObject();
            if (a.has("has") ? params.has(text(a, "has")) : !text(params, text(a, "if")).isEmpty()) {
                route = alt.getAsJsonObject();
                break;
            }
        }
        // an open route still knows the signed-in user when the call carries a session
        JsonObject user = mSessions.get(sessionId(params, body));
        mUser = user;
        if (user == null && !bool(route, "open")) return envelope(401, "登录已失效，请重新登录", JsonNull.INSTANCE);
        String op = route.get("op").getAsString();
        switch (op) {
            case "login": return login(route, params);
            case "logout": mSessions.remove(sessionId(params, body)); return envelope(0, "", JsonNull.INSTANCE);
            case "sms": return sms(params);
            case "password": return password(route, params, user != null ? user : mSessions.get(sessionId(params, body)));
            case "register": return register(route, params);
            case "static": return envelope(0, "", route.get("data"));
            case "list": {
                // the count of all matching items goes with the page, as the app's paged lists read it
                JsonObject answer = envelope(0, "", list(route, params));
                answer.addProperty("total", filtered(route, params).size());
                return answer;
            }
            case "object": {
                // an object of lists, each part a route-like {"collection", "where", "filters"}
                JsonObject data = new JsonObject();
                for (Map.Entry<String, JsonElement> p : route.getAsJsonObject("parts").entrySet()) {
                    data.add(p.getKey(), list(p.getValue().getAsJsonObject(), params));
                }
                return envelope(0, "", data);
            }
            case "save": {
                // update when the key names a stored item, else add (one endpoint for both)
                String key = route.has("key") ? route.get("key").getAsString() : "id";
                String id = text(params, key);
                if (!id.isEmpty() && find(collection(route.get("collection").getAsString()), key, id) != null) return update(route, params);
                return envelope(0, "", add(route, params));
            }
            case "session": {
                // the signed-in user's own item of the collection (its key is the user's phone), e.g. /getPersonInfo
                JsonObject own = find(collection(route.get("collection").getAsString()), route.get("key").getAsString(), text(user, "phone"));
                return envelope(0, "", own == null ? new JsonObject() : own);
            }
            case "upload": return upload(route, params);
            case "get": {
                // "blank": answered when nothing matches (a screen that reads empty lists as empty), else {}
                JsonArray found = list(route, params);
                return envelope(0, "", found.size() > 0 ? found.get(0) : route.has("blank") ? route.get("blank") : new JsonObject());
            }
            case "columns": {
                // one object of lists: "columns" {"answerField": "itemField"} gathered from the matching items in order
                JsonObject data = new JsonObject();
                JsonArray items = filtered(route, params);
                for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("columns").entrySet()) {
                    JsonArray column = new JsonArray();
                    for (JsonElement e : items) column.add(e.getAsJsonObject().get(c.getValue().getAsString()));
                    data.add(c.getKey(), column);
                }
                return envelope(0, "", data);
            }
            case "add": {
                // "exists": {"field", "code", "msg", "cover"}: a request whose field names a stored item is refused
                // with that code and msg (a name taken), unless its "cover" field is 1: then it updates that item
                if (route.has("exists")) {
                    JsonObject rule = route.getAsJsonObject("exists");
                    JsonObject same = find(collection(route.get("collection").getAsString()), text(rule, "field"), text(params, text(rule, "field")));
                    if (same != null && !"1".equals(text(params, text(rule, "cover")))) return envelope(num(rule, "code", 1), text(rule, "msg"), JsonNull.INSTANCE);
                    if (same != null) {
                        String key = route.has("key") ? route.get("key").getAsString() : "id";
                        params.add(key, same.get(key));
                        return update(route, params);
                    }
                }
                // "quiet": the app reads no item back (a String answer), so none is answered; a route's
                // "data", when given, is answered in place of the added item (a save answered with a list)
                JsonElement added = add(route, params);
                return envelope(0, "", bool(route, "quiet") ? JsonNull.INSTANCE : route.has("data") ? route.get("data") : added);
            }
            case "update": return update(route, params);
            case "mark": {
                // a chosen set: each item the route's "where" lets through gets "set" when the
                // request's list (named by "list") holds its key, else "unset"
                String key = route.has("key") ? route.get("key").getAsString() : "id";
                List<String> chosen = new ArrayList<>();
                JsonElement sent = params.get(route.get("list").getAsString());
                if (sent != null && sent.isJsonArray()) {
                    for (JsonElement e : sent.getAsJsonArray()) chosen.add(text(e.getAsJsonObject(), key));
                }
                JsonObject where = route.has("where") ? route.getAsJsonObject("where") : new JsonObject();
                for (JsonElement e : collection(route.get("collection").getAsString())) {
                    JsonObject item = e.getAsJsonObject();
                    if (!matches(item, where)) continue;
                    JsonObject flags = route.getAsJsonObject(chosen.contains(text(item, key)) ? "set" : "unset");
                    for (Map.Entry<String, JsonElement> f : flags.entrySet()) item.add(f.getKey(), f.getValue());
                }
                return envelope(0, "", JsonNull.INSTANCE);
            }
            case "delete": return delete(route, params);
            case "team": return envelope(0, "", team(route, params));
            case "tree": return envelope(0, "", tree(route, text(route, "root")));
            case "expand": return envelope(0, "", expand(route, params));
            case "pick": return envelope(0, "", pick(collection(route.get("collection").getAsString()), text(route, "key"), params.get(text(route, "from"))));
            case "check": return list(route, params).size() > 0 ? envelope(0, "", JsonNull.INSTANCE)
                    : envelope(1, text(route, "msg"), JsonNull.INSTANCE);
            case "setin": return setIn(route, params);
            case "group": return envelope(0, "", group(route, params));
            case "evaluate": return evaluate(route, params);
            case "order": return order(route, params);
            default: return envelope(500, "unknown op " + op, JsonNull.INSTANCE);
        }
    }

    /**
     * A questionnaire's answers ("data": [{no, answer, score}]) scored against the route's
     * "questions" collection: the result (score, full score, the last result's score, the share of
     * points missed as "percentage", the missed questions' proposals) goes first in the collection.
     */
    private JsonObject evaluate(JsonObject route, JsonObject params) {
        JsonArray results = collection(route.get("collection").getAsString());
        Map<String, String> answered = new HashMap<>();
        if (params.has("data")) {
            for (JsonElement a : params.getAsJsonArray("data")) {
                answered.put(text(a.getAsJsonObject(), "no"), text(a.getAsJsonObject(), "answer"));
            }
        }
        int score = 0, full = 0;
        JsonArray advice = new JsonArray();
        for (JsonElement e : collection(route.get("questions").getAsString())) {
            JsonObject q = e.getAsJsonObject();
            full += num(q, "score", 0);
            if (text(q, "answer").equals(answered.get(text(q, "no")))) {
                score += num(q, "score", 0);
            } else {
                JsonObject a = new JsonObject();
                a.addProperty("title", text(q, "title"));
                a.addProperty("proposal", text(q, "proposal"));
                advice.add(a);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", score);
        result.addProperty("lastTimeSumScore", full);
        result.addProperty("lastTimeScore", results.size() > 0 ? num(results.get(0).getAsJsonObject(), "score", 0) : 0);
        result.addProperty("percentage", full == 0 ? 0 : (full - score) * 100 / full);
        result.addProperty("dateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        result.add("question", advice);
        JsonArray updated = new JsonArray();
        updated.add(result);
        updated.addAll(results);
        while (results.size() > 0) results.remove(0);
        results.addAll(updated);
        return envelope(0, "", new JsonArray());
    }

    private JsonObject login(JsonObject route, JsonObject params) {
        String name = text(params, "name");
        for (JsonElement e : collection("users")) {
            JsonObject u = e.getAsJsonObject();
            if (name.equals(text(u, "name")) || name.equals(text(u, "phone"))) {
                if (!text(u, "passwordHash").equalsIgnoreCase(text(params, "pwd"))) break;
                String sid = UUID.randomUUID().toString().replace("-", "");
                mSessions.put(sid, u);
                JsonObject data = u.getAsJsonObject("info").deepCopy();
                data.addProperty("sessionId", sid);
                return envelope(0, "", data);
            }
        }
        return envelope(1, "账号或者密码错误", JsonNull.INSTANCE);
    }

    private JsonObject sms(JsonObject params) {
        String phone = firstText(params, "phone", "mobile", "tel");
        if (phone.isEmpty()) return envelope(1, "手机号不能为空", JsonNull.INSTANCE);
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(phone, code);
        System.out.println("stand-in: SMS code " + code + " sent to " + phone);
        // shaped as the app's SendSmsInfo: the app compares the entered code with num itself, and
        // count (the accounts with this phone) 0 lets a registration go on
        JsonObject data = new JsonObject();
        JsonObject user = find(collection("users"), "phone", phone);
        data.addProperty("count", user == null ? 0 : 1);
        data.addProperty("num", code);
        data.add("userData", user == null ? JsonNull.INSTANCE : user.get("info"));
        return envelope(0, "", data);
    }

    /** A password change: by SMS code for a phone, for a phone the app checked a sent code of, or by the old password for the session's user. */
    private JsonObject password(JsonObject route, JsonObject params, JsonObject user) {
        String fresh = firstText(params, "newPwd", "new_pwd", "pwd", "password");
        String code = firstText(params, "code", "verifyCode", "smsCode");
        if (!code.isEmpty()) {
            String phone = firstText(params, "phone", "mobile", "tel");
            if (!code.equals(mSmsCodes.get(phone))) return envelope(1, "验证码错误", JsonNull.INSTANCE);
            user = find(collection("users"), "phone", phone);
            if (user == null) return envelope(1, "该手机号未注册", JsonNull.INSTANCE);
            mSmsCodes.remove(phone);
        } else if (firstText(params, "oldPwd", "old_pwd", "oldPassword").isEmpty()) {
            // a forgotten password: the app checked the SMS code itself and posts the phone as
            // "name" with the new password in plain text
            String phone = firstText(params, "phone", "mobile", "tel", "name");
            if (!mSmsCodes.containsKey(phone)) return envelope(1, "验证码错误", JsonNull.INSTANCE);
            user = find(collection("users"), "phone", phone);
            if (user == null) return envelope(1, "该手机号未注册", JsonNull.INSTANCE);
            mSmsCodes.remove(phone);
            fresh = hashPassword(fresh);
        } else {
            if (user == null) return envelope(401, "登录已失效，请重新登录", JsonNull.INSTANCE);
            String old = firstText(params, "oldPwd", "old_pwd", "oldPassword");
            if (!text(user, "passwordHash").equalsIgnoreCase(old)) {
                return envelope(1, "原密码错误", new JsonArray());
            }
        }
        user.addProperty("passwordHash", fresh);
        // the app reads the answer as a list (and logs it)
        return envelope(0, "", new JsonArray());
    }

    private JsonObject register(JsonObject route, JsonObject params) {
        // the app posts the phone as suName (register) or seNumber (quick trial) and no code: it
        // checked the code itself, so a code must have been sent to the phone
        String phone = firstText(params, "phone", "mobile", "tel", "suName", "seNumber", "name");
        String code = firstText(params, "code", "verifyCode", "smsCode");
        String sent = mSmsCodes.get(phone);
        if (sent == null || !code.isEmpty() && !code.equals(sent)) return envelope(1, "验证码错误", JsonNull.INSTANCE);
        if (find(collection("users"), "phone", phone) != null) return envelope(1, "该手机号已注册", JsonNull.INSTANCE);
        JsonObject u = new JsonObject();
        u.addProperty("name", phone);
        u.addProperty("phone", phone);
        // the password comes in plain text (suPwd); a quick trial sends none: its password is the SMS code
        String pwd = firstText(params, "suPwd", "pwd", "password");
        u.addProperty("passwordHash", hashPassword(pwd.isEmpty() ? sent : pwd));
        JsonObject info = route.has("info") ? route.getAsJsonObject("info").deepCopy() : new JsonObject();
        info.addProperty("id", mNextId++);
        u.add("info", info);
        JsonObject person = route.has("person") ? route.getAsJsonObject("person").deepCopy() : new JsonObject();
        person.addProperty("nick", firstText(params, "suNike", "seName"));
        person.addProperty("userName", phone);
        collection("persons").add(person);
        u.add("request", params);
        collection("users").add(u);
        mSmsCodes.remove(phone);
        // the app reads the answer as a list of strings and only looks at the code
        return envelope(0, "", JsonNull.INSTANCE);
    }

    private JsonArray list(JsonObject route, JsonObject params) {
        return page(filtered(route, params), params);
    }

    /** The request's page (skip, limit) of the items. */
    private static JsonArray page(JsonArray items, JsonObject params) {
        int skip = num(params, "skip", 0), limit = num(params, "limit", Integer.MAX_VALUE);
        JsonArray page = new JsonArray();
        for (int i = skip; i < items.size() && page.size() < limit; i++) page.add(items.get(i));
        return page;
    }

    /** The items of the route's collection that its filters and its "where" constants ({"itemField": value}) let through. */
    private JsonArray filtered(JsonObject route, JsonObject params) {
        JsonArray out = new JsonArray();
        JsonObject filters = route.has("filters") ? route.getAsJsonObject("filters") : new JsonObject();
        JsonObject where = route.has("where") ? route.getAsJsonObject("where") : new JsonObject();
        JsonObject prefix = route.has("prefix") ? route.getAsJsonObject("prefix") : new JsonObject();
        JsonArray exact = route.has("exact") ? route.getAsJsonArray("exact") : new JsonArray();
        JsonObject range = route.has("range") ? route.getAsJsonObject("range") : new JsonObject();
        for (JsonElement e : collection(route.get("collection").getAsString())) {
            if (matches(e.getAsJsonObject(), filters, params, exact) && matches(e.getAsJsonObject(), where)
                    && starts(e.getAsJsonObject(), prefix, params) && within(e.getAsJsonObject(), range, params)) out.add(e.deepCopy());
        }
        return out;
    }

    /**
     * range: {"itemField": ["fromParam", "toParam"]}: the item's number lies between the two
     * parameters, both included (a year between startYear and endYear); an absent parameter sets no bound.
     */
    private static boolean within(JsonObject item, JsonObject range, JsonObject params) {
        for (Map.Entry<String, JsonElement> r : range.entrySet()) {
            JsonArray bounds = r.getValue().getAsJsonArray();
            double value = Double.parseDouble(text(item, r.getKey()));
            String from = text(params, bounds.get(0).getAsString()), to = text(params, bounds.get(1).getAsString());
            if (!from.isEmpty() && value < Double.parseDouble(from) || !to.isEmpty() && value > Double.parseDouble(to)) return false;
        }
        return true;
    }

    /**
     * prefix: {"queryName": "itemField"}: the item's field begins with the parameter (a day yyyyMMdd
     * of a stamped time yyyyMMddHHmmss); a parameter absent, empty or 0 (no day picked yet) holds for all.
     */
    private static boolean starts(JsonObject item, JsonObject prefix, JsonObject params) {
        for (Map.Entry<String, JsonElement> f : prefix.entrySet()) {
            String want = text(params, f.getKey());
            if (!want.isEmpty() && !want.equals("0") && !text(item, f.getValue().getAsString()).startsWith(want)) return false;
        }
        return true;
    }

    private static boolean matches(JsonObject item, JsonObject where) {
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            if (!text(where, w.getKey()).equals(text(item, w.getKey()))) return false;
        }
        return true;
    }

    /**
     * filters: {"queryName": "itemField"}; a filter whose parameter is absent or empty holds for all,
     * unless "exact" names it: then it keeps only the items whose field is absent or empty too (the own records).
     */
    private boolean matches(JsonObject item, JsonObject filters, JsonObject params, JsonArray exact) {
        for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
            String want = text(params, f.getKey());
            if ((!want.isEmpty() || exact.contains(new JsonPrimitive(f.getKey()))) && !want.equals(text(item, f.getValue().getAsString()))) return false;
        }
        return true;
    }

    private JsonElement add(JsonObject route, JsonObject params) {
        JsonObject item = params.deepCopy();
        item.remove("sessionId");
        String key = route.has("key") ? route.get("key").getAsString() : "id";
        // an absent, empty or 0 key (an int the app leaves unset) gets a fresh one; "fresh": always
        if (!item.has(key) || text(item, key).isEmpty() || text(item, key).equals("0") || bool(route, "fresh")) item.addProperty(key, mNextId++);
        // "copy": {"field": "requestField"} keeps a posted value under the name the app reads back;
        // "lookup": {"field": "collection key requestField itemField"} the named field of the item
        // the posted value finds (a code's name; a posted list, the names joined by commas);
        // "stampText": a field given the time of the request as text
        JsonObject copy = route.has("copy") ? route.getAsJsonObject("copy") : new JsonObject();
        for (Map.Entry<String, JsonElement> c : copy.entrySet()) {
            if (item.has(c.getValue().getAsString())) item.add(c.getKey(), item.get(c.getValue().getAsString()));
        }
        lookup(route, item);
        if (route.has("stampText")) {
            item.addProperty(text(route, "stampText"), new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        }
        stamp(route, item);
        collection(route.get("collection").getAsString()).add(item);
        return item;
    }

    /** "lookup" of an add or update route: the names the item's posted codes find (see add). */
    private void lookup(JsonObject route, JsonObject item) {
        JsonObject lookup = route.has("lookup") ? route.getAsJsonObject("lookup") : new JsonObject();
        for (Map.Entry<String, JsonElement> l : lookup.entrySet()) {
            String[] w = l.getValue().getAsString().split(" ");
            if (item.has(w[2]) && item.get(w[2]).isJsonArray()) {
                List<String> names = new ArrayList<>();
                for (JsonElement f : pick(collection(w[0]), w[1], item.get(w[2]))) names.add(text(f.getAsJsonObject(), w[3]));
                item.addProperty(l.getKey(), String.join(",", names));
                continue;
            }
            JsonObject found = find(collection(w[0]), w[1], text(item, w[2]));
            if (found != null) item.add(l.getKey(), found.get(w[3]));
        }
    }

    /**
     * order: the items of the collection chosen by the request's list "field" of keys (idList), in
     * that order, each item's "rank" field giving its place (0 unchosen). With that list in the
     * request the choice is saved; without it the chosen items are answered in order, or with
     * "split" as {"privateListData": chosen, "publicListData": the others}.
     */
    private JsonObject order(JsonObject route, JsonObject params) {
        String key = route.has("key") ? text(route, "key") : "id", rank = text(route, "rank");
        JsonArray items = collection(text(route, "collection"));
        if (params.has(text(route, "field"))) {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : params.getAsJsonArray(text(route, "field"))) ids.add(e.getAsString());
            for (JsonElement e : items) {
                e.getAsJsonObject().addProperty(rank, ids.indexOf(text(e.getAsJsonObject(), key)) + 1);
            }
            return envelope(0, "", JsonNull.INSTANCE);
        }
        List<JsonObject> chosen = new ArrayList<>();
        JsonArray others = new JsonArray();
        for (JsonElement e : items) {
            if (num(e.getAsJsonObject(), rank, 0) > 0) chosen.add(e.getAsJsonObject().deepCopy());
            else others.add(e.deepCopy());
        }
        chosen.sort((a, b) -> num(a, rank, 0) - num(b, rank, 0));
        JsonArray list = new JsonArray();
        for (JsonObject o : chosen) list.add(o);
        if (!bool(route, "split")) return envelope(0, "", list);
        JsonObject both = new JsonObject();
        both.add("privateListData", list);
        both.add("publicListData", others);
        return envelope(0, "", both);
    }

    /** An uploaded file: kept in the collection under a generated name, which is answered bare (no envelope) to a form upload. */
    private JsonElement upload(JsonObject route, JsonObject params) {
        JsonObject item = params.deepCopy();
        item.remove("sessionId");
        String key = route.has("key") ? route.get("key").getAsString() : "id";
        item.addProperty(key, "upload-" + mNextId++);
        collection(route.get("collection").getAsString()).add(item);
        // a JSON upload (file + filename, e.g. HttpMethods.uploadfile) is answered in the envelope
        if (params.has("filename")) return envelope(0, "", item.get(key));
        return item.get(key);
    }

    private JsonObject update(JsonObject route, JsonObject params) {
        String key = route.has("key") ? route.get("key").getAsString() : "id";
        JsonObject item = find(collection(route.get("collection").getAsString()), key, text(params, key));
        // "single": the collection holds one record (a setting), which the request updates without a key
        if (bool(route, "single") && collection(route.get("collection").getAsString()).size() > 0) {
            item = collection(route.get("collection").getAsString()).get(0).getAsJsonObject();
        }
        if (item == null) return envelope(1, "记录不存在", JsonNull.INSTANCE);
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getKey().equals("sessionId")) item.add(e.getKey(), e.getValue());
        }
        lookup(route, item);
        stamp(route, item);
        return envelope(0, "", item);
    }

    /**
     * "set": fields the change itself settles (a task carried out or ignored leaves the pending list, a reported
     * fault is pending); "stamp": a field (or a list of them) that takes the server's time as the number
     * yyyyMMddHHmmss (a boot log's times, a task's modifyDate); "signer": {"field": "collection key itemField"}
     * the named field of the signed-in user's item (its key the user's phone), e.g. who handled a fault.
     */
    private void stamp(JsonObject route, JsonObject item) {
        if (route.has("set")) {
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) item.add(e.getKey(), e.getValue());
        }
        JsonObject signer = route.has("signer") ? route.getAsJsonObject("signer") : new JsonObject();
        for (Map.Entry<String, JsonElement> f : signer.entrySet()) {
            String[] w = f.getValue().getAsString().split(" ");
            JsonObject own = find(collection(w[0]), w[1], text(mUser, "phone"));
            if (own != null) item.add(f.getKey(), own.get(w[2]));
        }
        if (!route.has("stamp")) return;
        long now = Long.parseLong(new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        JsonElement fields = route.get("stamp");
        for (JsonElement f : fields.isJsonArray() ? fields.getAsJsonArray() : GSON.toJsonTree(new String[] {fields.getAsString()}).getAsJsonArray()) {
            item.addProperty(f.getAsString(), now);
        }
    }

    private JsonObject delete(JsonObject route, JsonObject params) {
        String key = route.has("key") ? route.get("key").getAsString() : "id";
        String id = text(params, key);
        for (Iterator<JsonElement> it = collection(route.get("collection").getAsString()).iterator(); it.hasNext(); ) {
            if (id.equals(text(it.next().getAsJsonObject(), key))) {
                it.remove();
                return envelope(0, "", JsonNull.INSTANCE);
            }
        }
        return envelope(1, "记录不存在", JsonNull.INSTANCE);
    }

    /**
     * op team: {"gruop": groups whose "parent" field is the sgId parameter, "user": staff whose
     * "member" list holds it (staff with no group count as the "root" id)}; with a "key" parameter
     * instead, the groups and staff whose "names" fields contain it; with neither, all of both.
     */
    private JsonObject team(JsonObject route, JsonObject params) {
        String id = text(params, "sgId"), key = text(params, "key");
        JsonArray groups = new JsonArray(), staff = new JsonArray();
        for (JsonElement e : collection(text(route, "groups"))) {
            JsonObject g = e.getAsJsonObject();
            if (key.isEmpty() ? id.isEmpty() || id.equals(text(g, text(route, "parent"))) : text(g, text(route, "groupName")).contains(key)) groups.add(g.deepCopy());
        }
        for (JsonElement e : collection(text(route, "staff"))) {
            JsonObject u = e.getAsJsonObject();
            JsonArray in = u.has(text(route, "member")) && u.get(text(route, "member")).isJsonArray() ? u.getAsJsonArray(text(route, "member")) : new JsonArray();
            boolean member = in.contains(new JsonPrimitive(id)) || in.size() == 0 && id.equals(text(route, "root"));
            if (key.isEmpty() ? id.isEmpty() || member : text(u, text(route, "staffName")).contains(key)) staff.add(u.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("gruop", groups);
        data.add("user", staff);
        return data;
    }

    /** op tree: the items under parent id "root" (by "key" and "parent"), each with its own under "children". */
    private JsonArray tree(JsonObject route, String root) {
        JsonArray out = new JsonArray();
        for (JsonElement e : collection(route.get("collection").getAsString())) {
            if (!root.equals(text(e.getAsJsonObject(), text(route, "parent")))) continue;
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.add(text(route, "children"), tree(route, text(item, text(route, "key"))));
            out.add(item);
        }
        return out;
    }

    /**
     * op expand: a get whose fields named in "expand" are filled from ids: {"field": {"from": field,
     * "inner": list field of an object (optional), "collection", "key", "take": one field
     * (optional)}}: one id gives one item, a list (or list of lists) the same shape of items;
     * "blank" answers when nothing matches.
     */
    private JsonObject expand(JsonObject route, JsonObject params) {
        JsonArray found = list(route, params);
        if (found.size() == 0) return route.has("blank") ? route.getAsJsonObject("blank").deepCopy() : new JsonObject();
        JsonObject item = found.get(0).getAsJsonObject();
        for (Map.Entry<String, JsonElement> x : route.getAsJsonObject("expand").entrySet()) {
            JsonObject spec = x.getValue().getAsJsonObject();
            if (item.has(text(spec, "from"))) item.add(x.getKey(), resolve(item.get(text(spec, "from")), spec));
        }
        return item;
    }

    private JsonElement resolve(JsonElement ids, JsonObject spec) {
        if (ids.isJsonObject()) return resolve(ids.getAsJsonObject().has(text(spec, "inner")) ? ids.getAsJsonObject().get(text(spec, "inner")) : new JsonArray(), spec);
        if (ids.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonElement one = resolve(id, spec);
                if (!one.isJsonNull()) out.add(one);
            }
            return out;
        }
        JsonObject item = ids.isJsonNull() ? null : find(collection(text(spec, "collection")), text(spec, "key"), ids.getAsString());
        if (item == null) return JsonNull.INSTANCE;
        return spec.has("take") ? item.get(text(spec, "take")) : item.deepCopy();
    }

    /** op pick: the items whose "key" is in the request's list "from". */
    private static JsonArray pick(JsonArray items, String key, JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids == null || !ids.isJsonArray()) return out;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject item = find(items, key, id.getAsString());
            if (item != null) out.add(item.deepCopy());
        }
        return out;
    }

    /**
     * setin: in the item found by "key", the entry of its list "list" whose "match" field equals the
     * request's takes the request's "field" (a device's control keeps its new value); answers "msg".
     * "log": an add route (e.g. {"collection", "copy", "stampText"}) that records the request too.
     */
    private JsonObject setIn(JsonObject route, JsonObject params) {
        String key = text(route, "key"), match = text(route, "match"), field = text(route, "field");
        JsonObject item = find(collection(text(route, "collection")), key, text(params, key));
        JsonObject entry = item == null || !item.has(text(route, "list")) ? null
                : find(item.getAsJsonArray(text(route, "list")), match, text(params, match));
        if (entry == null) return envelope(1, "记录不存在", JsonNull.INSTANCE);
        entry.add(field, params.get(field));
        if (route.has("log")) add(route.getAsJsonObject("log"), params);
        return envelope(0, text(route, "msg"), JsonNull.INSTANCE);
    }

    /**
     * group: the filtered items in groups by the first "cut" characters of their field "by" (a day
     * of a time), newest first, each {"as": that text, "list": [items]}; limit/skip page the groups.
     */
    private JsonArray group(JsonObject route, JsonObject params) {
        Map<String, JsonArray> groups = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonElement e : filtered(route, params)) {
            String by = text(e.getAsJsonObject(), text(route, "by"));
            groups.computeIfAbsent(by.substring(0, Math.min(num(route, "cut", by.length()), by.length())), k -> new JsonArray()).add(e);
        }
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty(text(route, "as"), g.getKey());
            one.add(text(route, "list"), g.getValue());
            all.add(one);
        }
        return page(all, params);
    }

    private JsonArray collection(String name) {
        if (!mStore.has(name)) mStore.add(name, new JsonArray());
        return mStore.getAsJsonArray(name);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (value.equals(text(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String sessionId(JsonObject params, JsonObject body) {
        String sid = text(params, "sessionId");
        if (sid.isEmpty() && body.has("authHeader") && body.get("authHeader").isJsonObject()) {
            sid = text(body.getAsJsonObject("authHeader"), "sessionId");
        }
        return sid;
    }

    /** The app sends MD5("shareted-" + password); the seed holds plain passwords, the store their hashes. */
    private static String hashPassword(String plain) {
        return md5("shareted-" + plain);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("dec", false);
        o.add("data", data);
        return o;
    }

    private static JsonElement str(String s) {
        return s == null ? JsonNull.INSTANCE : new JsonPrimitive(s);
    }

    private static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    private static int num(JsonObject o, String k, int def) {
        try {
            return o.has(k) ? Integer.parseInt(text(o, k)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String text(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
        return p.getAsString();
    }

    private static String firstText(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!text(o, k).isEmpty()) return text(o, k);
        }
        return "";
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                out.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        String s = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) return JsonParser.parseString(s).getAsJsonObject();
        JsonObject form = new JsonObject();
        for (Map.Entry<String, String> e : parseQuery(s.contains("=") ? s : null).entrySet()) {
            form.addProperty(e.getKey(), e.getValue());
        }
        return form;
    }
}
