// Stand-in for the app's API server (which cannot be had), written from the app's service declarations.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every path of the app's services (accounts, app, favourites, radio, curation, payment key,
 * ads, albums, analytics) from one base URL on the loopback interface. The store is filled by the
 * caller and every answer is computed from it. The user is the account of the "Authorization"
 * header token; no or an unknown token is a guest. Ads, sign-in and billing are not rebuilt:
 * their endpoints are plain stand-ins.
 */
public class ApiStandIn {
    private static final int MAX_BODY = 8 * 1024 * 1024;
    private static final int MAX_LIMIT = 200;
    private static final int MAX_RECORDED = 10000;

    /** One multipart part received by albums/upload/coverArt. */
    public static final class CoverUpload {
        public final String fieldName, fileName, contentType, url;
        public final byte[] bytes;

        CoverUpload(String fieldName, String fileName, String contentType, byte[] bytes, String url) {
            this.fieldName = fieldName;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.url = url;
        }
    }

    private HttpServer server;
    private ExecutorService executor;
    private int nextId = 1;

    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> account id
    private final Map<String, String> appUserIds = new HashMap<>();      // account id -> app user id
    private final Map<String, int[]> stats = new HashMap<>();
    private final Set<String> onDemand = new LinkedHashSet<>();
    private final Map<String, JsonObject> radios = new LinkedHashMap<>();
    private final Map<String, JsonArray> hosts = new HashMap<>();
    private final Map<String, JsonArray> shows = new HashMap<>();
    private final Map<String, List<JsonObject>> contents = new HashMap<>();
    private final Map<String, List<JsonObject>> curationPages = new HashMap<>();   // radio id -> metadata
    private final Map<String, List<JsonObject>> curationItems = new HashMap<>();   // page id -> items
    private final List<JsonObject> preferencePages = new ArrayList<>();
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final Map<String, Set<String>> preferences = new HashMap<>();
    private final Map<String, List<JsonObject>> popups = new HashMap<>();          // app user id -> popups
    private final Map<String, List<JsonObject>> activities = new HashMap<>();      // account id -> logs
    private final Map<String, List<JsonObject>> mixes = new HashMap<>();
    private final Map<String, JsonObject> albums = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> albumMusics = new HashMap<>();
    private final Map<String, List<JsonObject>> similarAlbums = new HashMap<>();
    private final Map<String, List<JsonObject>> ads = new HashMap<>();
    private final Map<String, Integer> impressions = new HashMap<>();
    private final List<CoverUpload> coverUploads = new ArrayList<>();
    private final List<String> issuedKeys = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    // ---- life cycle ----

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public synchronized ApiStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 16);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** "http://127.0.0.1:<port>/", the base URL for both the API and the analytics settings. */
    public synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    // ---- filling the store ----

    /** Stores an account (id generated when missing) with a session token; returns its id. */
    public synchronized String addAccount(JsonObject account, String token, String appUserId) {
        JsonObject a = withId(account, "account");
        defaultString(a, "contentType", "account");
        String id = a.get("id").getAsString();
        accounts.put(id, a);
        if (token != null && !token.isEmpty()) tokens.put(token, id);
        if (appUserId != null) appUserIds.put(id, appUserId);
        return id;
    }

    public synchronized void setStats(String accountId, int followers, int followings) {
        stats.put(accountId, new int[]{followers, followings});
    }

    /** The on-demand entitlement: without this call an account answers with onDemand false. */
    public synchronized void grantOnDemand(String accountId) {
        onDemand.add(accountId);
    }

    /** Stores a radio; its "hosts" and "shows" arrays are kept apart and served by their paths. */
    public synchronized String addRadio(JsonObject radio) {
        JsonObject r = withId(radio, "radio");
        defaultString(r, "contentType", "radio");
        String id = r.get("id").getAsString();
        JsonElement h = r.remove("hosts"), s = r.remove("shows");
        hosts.put(id, h != null && h.isJsonArray() ? h.getAsJsonArray() : new JsonArray());
        shows.put(id, s != null && s.isJsonArray() ? s.getAsJsonArray() : new JsonArray());
        radios.put(id, r);
        return id;
    }

    public synchronized void addContent(String radioId, JsonObject item) {
        listOf(contents, radioId).add(item.deepCopy());
    }

    /** Adds a curation section to a radio; fills curationPageId and its dataFilter when missing. */
    public synchronized String addCurationPage(String radioId, JsonObject metadata) {
        JsonObject m = curationMetadata(metadata);
        listOf(curationPages, radioId).add(m);
        return m.get("curationPageId").getAsString();
    }

    public synchronized void addCurationItem(String curationPageId, JsonObject item) {
        listOf(curationItems, curationPageId).add(item.deepCopy());
    }

    /** Adds a preference section; its items come from addCurationItem with the returned page id. */
    public synchronized String addPreferencePage(JsonObject metadata) {
        JsonObject m = curationMetadata(metadata);
        preferencePages.add(m);
        return m.get("curationPageId").getAsString();
    }

    public synchronized void addPopup(String appUserId, JsonObject popup) {
        listOf(popups, appUserId).add(withId(popup, "popup"));
    }

    /** Adds an activity log; its "appUserId" defaults to the account's app user id. */
    public synchronized void addActivity(String accountId, JsonObject log) {
        JsonObject l = log.deepCopy();
        if (!l.has("appUserId") && appUserIds.containsKey(accountId)) {
            l.addProperty("appUserId", appUserIds.get(accountId));
        }
        listOf(activities, accountId).add(l);
    }

    public synchronized void addMix(String musicId, JsonObject music) {
        listOf(mixes, musicId).add(music.deepCopy());
    }

    public synchronized String addAlbum(JsonObject album) {
        JsonObject a = withId(album, "album");
        defaultString(a, "contentType", "album");
        String id = a.get("id").getAsString();
        albums.put(id, a);
        return id;
    }

    public synchronized void addAlbumMusic(String albumId, JsonObject item) {
        listOf(albumMusics, albumId).add(item.deepCopy());
    }

    public synchronized void addSimilarAlbum(String albumId, JsonObject album) {
        listOf(similarAlbums, albumId).add(album.deepCopy());
    }

    /** Ads are a plain stand-in: a zone serves the ads added to it, in order. */
    public synchronized void addAd(String zoneId, JsonObject ad) {
        JsonObject a = withId(ad, "ad");
        defaultString(a, "zoneId", zoneId);
        listOf(ads, zoneId).add(a);
    }

    public synchronized void addFavourite(String accountId, String radioId) {
        setOf(favourites, accountId).add(radioId);
    }

    public synchronized void addSubscription(String accountId, String radioId) {
        setOf(subscriptions, accountId).add(radioId);
    }

    // ---- reading the store ----

    public synchronized Set<String> favouritesOf(String accountId) {
        return new LinkedHashSet<>(setOf(favourites, accountId));
    }

    public synchronized Set<String> subscriptionsOf(String accountId) {
        return new LinkedHashSet<>(setOf(subscriptions, accountId));
    }

    public synchronized Set<String> preferencesOf(String accountId) {
        return new LinkedHashSet<>(setOf(preferences, accountId));
    }

    /** The account id a token stands for, or null (unknown or logged out). */
    public synchronized String accountOfToken(String token) {
        return tokens.get(token);
    }

    public synchronized int impressions(String zoneId, boolean banner) {
        Integer n = impressions.get(zoneId + "/" + banner);
        return n == null ? 0 : n;
    }

    public synchronized List<CoverUpload> coverUploads() {
        return new ArrayList<>(coverUploads);
    }

    /** Keys handed out by GET key; billing is a plain stand-in, so every key is issued unpaid. */
    public synchronized List<String> issuedKeys() {
        return new ArrayList<>(issuedKeys);
    }

    /** Every request as "METHOD /path?rawQuery" (no "?" when there is no query), in arrival order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- serving ----

    private static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            synchronized (this) {
                if (requests.size() < MAX_RECORDED) {
                    requests.add(ex.getRequestMethod() + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery));
                }
            }
            byte[] body = readBody(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                answer = route(ex.getRequestMethod(), segments(rawPath), query(rawQuery), body, auth, contentType);
            }
        } catch (Fail f) {
            answer = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        try {
            if (answer.body == null) {
                ex.sendResponseHeaders(answer.status, -1);
            } else {
                ex.getResponseHeaders().set("Content-Type", answer.type);
                ex.sendResponseHeaders(answer.status, answer.body.length);
                OutputStream out = ex.getResponseBody();
                out.write(answer.body);
                out.close();
            }
        } finally {
            ex.close();
        }
    }

    private Answer route(String m, String[] s, Map<String, String> q, byte[] body, String auth, String contentType) {
        String user = userOf(auth);

        // accounts
        if (at(s, "accounts", "register")) {
            method(m, "POST");
            return register(jsonObject(body));
        }
        if (at(s, "accounts", "logout")) {
            method(m, "POST");
            need(user);
            tokens.remove(token(auth));
            return noContent();
        }
        if (at(s, "accounts", "*")) {
            method(m, "GET");
            return json(200, account(s[1]));
        }
        if (at(s, "accounts", "*", "stats")) {
            method(m, "GET");
            account(s[1]);
            int[] st = stats.containsKey(s[1]) ? stats.get(s[1]) : new int[]{0, 0};
            JsonObject inner = new JsonObject();
            inner.addProperty("followers", st[0]);
            inner.addProperty("followings", st[1]);
            JsonObject o = new JsonObject();
            o.add("accountStats", inner);
            return json(200, o);
        }
        if (at(s, "preferences", "*")) {
            need(user);
            if (m.equals("PUT")) setOf(preferences, user).add(s[1]);
            else if (m.equals("DELETE")) setOf(preferences, user).remove(s[1]);
            else method(m, "PUT or DELETE");
            return noContent();
        }

        // app
        if (at(s, "app-users", "*", "startup-popups")) {
            method(m, "GET");
            JsonObject o = new JsonObject();
            o.add("dataList", array(listOf(popups, s[1])));
            return json(200, o);
        }
        if (at(s, "musics", "*", "mix")) {
            method(m, "GET");
            if (!mixes.containsKey(s[1])) throw new Fail(404, "no mix for music " + s[1]);
            return json(200, array(mixes.get(s[1])));
        }

        // favourites and subscriptions
        if (at(s, "favorites", "radios", "*")) {
            need(user);
            radio(s[2]);
            Set<String> set = setOf(favourites, user);
            if (m.equals("GET")) return set.contains(s[2]) ? noContent() : error(404, "not followed");
            if (m.equals("POST")) set.add(s[2]);
            else if (m.equals("DELETE")) set.remove(s[2]);
            else method(m, "GET, POST or DELETE");
            return noContent();
        }
        if (at(s, "radios", "*", "subscription")) {
            need(user);
            radio(s[1]);
            Set<String> set = setOf(subscriptions, user);
            if (m.equals("GET")) {
                JsonObject o = new JsonObject();
                o.addProperty("subscribed", set.contains(s[1]));
                return json(200, o);
            }
            if (m.equals("POST")) set.add(s[1]);
            else if (m.equals("DELETE")) set.remove(s[1]);
            else method(m, "GET, POST or DELETE");
            return noContent();
        }

        // radios
        if (at(s, "radios", "*")) {
            method(m, "GET");
            return json(200, radio(s[1]).deepCopy());
        }
        if (at(s, "radios", "*", "hosts")) {
            method(m, "GET");
            radio(s[1]);
            return json(200, hosts.get(s[1]).deepCopy());
        }
        if (at(s, "radios", "*", "shows")) {
            method(m, "GET");
            radio(s[1]);
            return json(200, shows.get(s[1]).deepCopy());
        }
        if (at(s, "radios", "*", "contents")) {
            method(m, "GET");
            radio(s[1]);
            return json(200, page(listOf(contents, s[1]), intParam(q, "offset", 0), intParam(q, "limit", 10), "dataList"));
        }
        if (at(s, "radios", "*", "curation-pages")) {
            method(m, "GET");
            radio(s[1]);
            String option = q.get("option");
            JsonArray out = new JsonArray();
            for (JsonObject page : listOf(curationPages, s[1])) {
                JsonElement o = page.get("option");
                if (option == null || o == null || o.isJsonNull() || option.equals(o.getAsString())) {
                    out.add(page.deepCopy());
                }
            }
            return json(200, out);
        }

        // curation
        if (at(s, "curation-pages", "contents")) {
            method(m, "POST");
            JsonObject filter = jsonObject(body);
            String pageId = string(filter, "curationPageId");
            if (pageId == null || !curationItems.containsKey(pageId) && !isCurationPage(pageId)) {
                throw new Fail(404, "no curation page " + pageId);
            }
            int offset = toInt(string(filter, "offset"), 0, "offset");
            int limit = toInt(string(filter, "limit"), 10, "limit");
            return json(200, page(listOf(curationItems, pageId), offset, limit, "dataList"));
        }
        if (at(s, "preference-pages")) {
            method(m, "GET");
            return json(200, array(preferencePages));
        }

        // payment: billing is a plain stand-in, the key is issued unpaid
        if (at(s, "key")) {
            method(m, "GET");
            String key = "key-" + UUID.randomUUID();
            issuedKeys.add(key);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            return json(200, o);
        }

        // ads: a plain stand-in, it serves what the caller stored and counts impressions
        if (at(s, "zones", "*", "serve", "audio")) {
            method(m, "GET");
            return json(200, array(listOf(ads, s[1])));
        }
        if (at(s, "zones", "*", "impression", "*")) {
            method(m, "GET");
            if (!s[3].equals("true") && !s[3].equals("false")) throw new Fail(400, "banner must be true or false");
            String k = s[1] + "/" + s[3];
            impressions.put(k, impressions.containsKey(k) ? impressions.get(k) + 1 : 1);
            return noContent();
        }

        // albums
        if (at(s, "albums", "upload", "coverArt")) {
            method(m, "POST");
            need(user);
            return uploadCover(body, contentType);
        }
        if (at(s, "albums", "*")) {
            if (m.equals("GET")) return json(200, album(s[1]).deepCopy());
            method(m, "PUT");
            need(user);
            album(s[1]);
            JsonObject edited = jsonObject(body);
            edited.addProperty("id", s[1]);
            defaultString(edited, "contentType", "album");
            albums.put(s[1], edited);
            return json(200, edited.deepCopy());
        }
        if (at(s, "albums", "*", "musics")) {
            method(m, "GET");
            album(s[1]);
            return json(200, page(listOf(albumMusics, s[1]), intParam(q, "offset", 0), intParam(q, "limit", 10), "dataList"));
        }
        if (at(s, "albums", "*", "similar")) {
            method(m, "GET");
            album(s[1]);
            List<JsonObject> similar = listOf(similarAlbums, s[1]);
            return json(200, page(similar, 0, Math.max(similar.size(), 1), "dataList"));
        }
        if (at(s, "images", "*")) {
            method(m, "GET");
            for (CoverUpload u : coverUploads) {
                if (u.url.endsWith("/images/" + s[1])) {
                    return new Answer(200, u.contentType == null ? "application/octet-stream" : u.contentType, u.bytes);
                }
            }
            throw new Fail(404, "no image " + s[1]);
        }

        // analytics
        if (at(s, "account", "*", "activity-event-logs")) {
            method(m, "GET");
            Set<String> appIds = appIdsOf(q.get("filter"));
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject log : listOf(activities, s[1])) {
                if (appIds.isEmpty() || appIds.contains(string(log, "appUserId"))) logs.add(log);
            }
            return json(200, page(logs, intParam(q, "offset", 0), intParam(q, "limit", 10), "data"));
        }

        throw new Fail(404, "no such path");
    }

    private Answer register(JsonObject body) {
        String username = string(body, "username");
        if (username == null || username.trim().isEmpty()) throw new Fail(400, "username required");
        for (JsonObject a : accounts.values()) {
            if (username.equalsIgnoreCase(string(a, "username"))) throw new Fail(409, "username exists");
        }
        String name = string(body, "name") == null ? "" : string(body, "name").trim();
        int space = name.indexOf(' ');
        JsonObject a = new JsonObject();
        a.addProperty("firstName", space < 0 ? name : name.substring(0, space));
        a.addProperty("lastName", space < 0 ? "" : name.substring(space + 1).trim());
        a.addProperty("username", username);
        if (string(body, "email") != null) a.addProperty("email", string(body, "email"));
        String token = "token-" + UUID.randomUUID();
        String appUserId = "app-user-" + (nextId++);
        String id = addAccount(a, token, appUserId);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("userId", id);
        session.addProperty("appUserId", appUserId);
        return json(200, session);
    }

    /** Stores the first part of a multipart body and answers where it can be fetched. */
    private Answer uploadCover(byte[] body, String contentType) {
        String boundary = param(contentType, "boundary");
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/") || boundary == null) {
            throw new Fail(400, "multipart body expected");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        int headersStart = start + delimiter.length + 2;
        int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
        int dataEnd = headersEnd < 0 ? -1 : indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
        if (dataEnd < 0) throw new Fail(400, "malformed multipart body");
        String fieldName = null, fileName = null, partType = null;
        String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String name = line.substring(0, colon).trim().toLowerCase();
            String value = line.substring(colon + 1).trim();
            if (name.equals("content-disposition")) {
                fieldName = param(value, "name");
                fileName = param(value, "filename");
            } else if (name.equals("content-type")) {
                partType = value;
            }
        }
        if (fieldName == null) throw new Fail(400, "part without a field name");
        byte[] data = new byte[dataEnd - headersEnd - 4];
        System.arraycopy(body, headersEnd + 4, data, 0, data.length);
        String extension = "";
        if (fileName != null && fileName.lastIndexOf('.') > 0) {
            extension = fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        }
        String url = baseUrl() + "images/cover-" + (nextId++) + extension;
        coverUploads.add(new CoverUpload(fieldName, fileName, partType, data, url));
        JsonObject o = new JsonObject();
        o.addProperty("image", url);
        return json(200, o);
    }

    // ---- store helpers ----

    private JsonObject account(String id) {
        JsonObject a = accounts.get(id);
        if (a == null) throw new Fail(404, "no account " + id);
        JsonObject out = a.deepCopy();
        JsonObject musicAccess = new JsonObject();
        musicAccess.addProperty("onDemand", onDemand.contains(id));
        JsonObject accessibility = new JsonObject();
        accessibility.add("musicAccess", musicAccess);
        out.add("accessibility", accessibility);
        return out;
    }

    private JsonObject radio(String id) {
        JsonObject r = radios.get(id);
        if (r == null) throw new Fail(404, "no radio " + id);
        return r;
    }

    private JsonObject album(String id) {
        JsonObject a = albums.get(id);
        if (a == null) throw new Fail(404, "no album " + id);
        return a;
    }

    private boolean isCurationPage(String pageId) {
        List<JsonObject> all = new ArrayList<>(preferencePages);
        for (List<JsonObject> pages : curationPages.values()) all.addAll(pages);
        for (JsonObject p : all) {
            if (pageId.equals(string(p, "curationPageId"))) return true;
        }
        return false;
    }

    private JsonObject curationMetadata(JsonObject metadata) {
        JsonObject m = metadata.deepCopy();
        if (string(m, "curationPageId") == null) m.addProperty("curationPageId", "page-" + (nextId++));
        if (!m.has("dataFilter") || !m.get("dataFilter").isJsonObject()) {
            JsonObject f = new JsonObject();
            f.addProperty("offset", "0");
            f.addProperty("limit", "10");
            m.add("dataFilter", f);
        }
        defaultString(m.getAsJsonObject("dataFilter"), "curationPageId", string(m, "curationPageId"));
        return m;
    }

    private JsonObject withId(JsonObject o, String prefix) {
        JsonObject c = o.deepCopy();
        if (string(c, "id") == null) c.addProperty("id", prefix + "-" + (nextId++));
        return c;
    }

    private String userOf(String auth) {
        String t = token(auth);
        return t.isEmpty() ? null : tokens.get(t);
    }

    private static String token(String auth) {
        if (auth == null) return "";
        String t = auth.trim();
        return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
    }

    private static void need(String user) {
        if (user == null) throw new Fail(401, "sign in required");
    }

    private static void method(String actual, String expected) {
        if (!expected.equals(actual)) throw new Fail(405, "method " + actual + " not allowed, use " + expected);
    }

    private static JsonObject page(List<JsonObject> all, int offset, int limit, String key) {
        int end = (int) Math.min((long) offset + Math.min(limit, MAX_LIMIT), all.size());
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) items.add(all.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.add(key, items);
        o.addProperty("hasNext", Math.max(end, offset) < all.size());
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        List<T> l = map.get(key);
        if (l == null) map.put(key, l = new ArrayList<>());
        return l;
    }

    private static Set<String> setOf(Map<String, Set<String>> map, String key) {
        Set<String> s = map.get(key);
        if (s == null) map.put(key, s = new LinkedHashSet<>());
        return s;
    }

    private static void defaultString(JsonObject o, String key, String value) {
        if (string(o, key) == null && value != null) o.addProperty(key, value);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Set<String> appIdsOf(String filter) {
        Set<String> ids = new LinkedHashSet<>();
        if (filter == null || filter.isEmpty()) return ids;
        try {
            JsonElement appIds = JsonParser.parseString(filter).getAsJsonObject().get("appIds");
            if (appIds != null && appIds.isJsonArray()) {
                for (JsonElement e : appIds.getAsJsonArray()) {
                    if (e.isJsonPrimitive()) ids.add(e.getAsString());
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            throw new Fail(400, "filter is not a JSON object");
        }
        return ids;
    }

    // ---- HTTP helpers ----

    private static boolean at(String[] s, String... pattern) {
        if (s.length != pattern.length) return false;
        for (int i = 0; i < s.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(s[i])) return false;
        }
        return true;
    }

    private static String[] segments(String rawPath) {
        String p = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        String[] s = p.split("/", -1);
        for (int i = 0; i < s.length; i++) s[i] = decode(s[i]);
        return s;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Fail(400, "bad encoding: " + s);
        }
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        return toInt(q.get(name), fallback, name);
    }

    private static int toInt(String value, int fallback, String name) {
        if (value == null || value.isEmpty()) return fallback;
        try {
            int n = Integer.parseInt(value.trim());
            if (n < 0) throw new Fail(400, name + " must not be negative");
            return n;
        } catch (NumberFormatException e) {
            throw new Fail(400, name + " is not a number");
        }
    }

    private static String param(String header, String name) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = part.substring(eq + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            if (out.size() + n > MAX_BODY) throw new Fail(413, "body too large");
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject jsonObject(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new Fail(400, "JSON object expected");
    }

    private static Answer json(int status, JsonElement body) {
        return new Answer(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Answer noContent() {
        return new Answer(204, null, null);
    }

    private static Answer error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return json(status, o);
    }
}
