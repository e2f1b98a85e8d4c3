/*
 * Stand-in for the app's servers (gift API, forum, mall and article page servers), for runs and tests only;
 * it is not the real service. One JDK HttpServer on a free loopback port, fresh state from data.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * Serves the gift API under /v1.0, the forum under /bbs, the mall under /mall, placeholder PNGs under /img.
 * Data URLs in data.json carry "{S}", replaced by {@link #url()} in every answer.
 */
public class StubServer implements HttpHandler {
    /** Routes that need the AccessKey of a logged-in user ("#" stands for a numeric path id). */
    private static final Set<String> KEY = Set.of("/v1.0/Activity/#", "/v1.0/Tao/#", "/bbs/UserInfo", "/bbs/Checkin",
            "/bbs/Messages", "/bbs/MessagesRead", "/bbs/ActivityAction", "/bbs/UserActivityList", "/mall/Orders");
    private static final String[] LIST_KEYS = {"Id", "Title", "Icon", "Qty", "JoinQty", "AvailableQty", "CanJoin",
            "StatusCode", "StatusText", "Game", "StartTime", "EndTime", "StartTimeStamp", "EndTimeStamp", "NeedBindPhone",
            "CanReserve", "CanRepeatTake"};
    private static final Set<String> PRIVATE = Set.of("Codes", "TaoCodes", "Types", "Recom", "GameId", "Desc");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
    private final HttpServer server;

    private StubServer() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server with fresh state from data.json on a free loopback port. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/img/")) {
                body = png(path);
                type = "image/png";
            } else {
                JsonObject answer = route(path, query(ex.getRequestURI().getRawQuery()));
                if (answer == null) {
                    status = 404;
                    answer = obj("Code", 404, "Reason", "not found: " + path);
                }
                body = gson.toJson(answer).replace("{S}", url()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private synchronized JsonObject route(String path, Map<String, String> q) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        String route = last.matches("\\d+") ? path.substring(0, path.length() - last.length()) + "#" : path;
        String id = q.containsKey("Id") ? q.get("Id") : last;
        JsonObject user = sessions.get(q.get("AccessKey"));
        if (KEY.contains(route) && user == null) {
            return obj("Code", -1, "ResultCode", -1, "Ok", false, "Reason", "请先登录", "List", new JsonArray());
        }
        switch (route) {
        case "/v1.0/Home": return home();
        case "/v1.0/slider": return obj("List", data.get("banners"), "TotalCount", data.getAsJsonArray("banners").size());
        case "/v1.0/ActivityList": return giftList(q);
        case "/v1.0/Activity": return gift(find("gifts", id), user);
        case "/v1.0/Activity/#": return claim(find("gifts", id), user);
        case "/v1.0/Tao/#": return tao(find("gifts", id));
        case "/v1.0/ActivityPost": return activityPosts(q);
        case "/bbs/Login": return login(q);
        case "/bbs/UserInfo": return obj("ResultCode", 0, "Reason", "", "User", profile(user));
        case "/bbs/Checkin": return checkin(user);
        case "/bbs/Messages": return obj("Code", 0, "List", user.get("Messages"));
        case "/bbs/MessagesRead": return readMessages(user);
        case "/bbs/Boards": return obj("Code", 0, "List", pick(all("boards"), "Id", "Title", "Icon", "Desc"));
        case "/bbs/Board": return boardPage(find("boards", id));
        case "/bbs/Post": return postPage(find("posts", id));
        case "/bbs/Comments": return commentsPage(find("posts", id));
        case "/bbs/PostSearch": return postSearch(q);
        case "/bbs/HotKeywords": return obj("Code", 0, "List", data.get("hotKeywords"));
        case "/bbs/ActivityAction": return book(find("gifts", id), q.get("Action"), user);
        case "/bbs/UserActivityList": return myGifts(user, q);
        case "/bbs/Like": return like(find("posts", id), 1);
        case "/bbs/Unlike": return like(find("posts", id), -1);
        case "/mall/Goods": return obj("Code", 0, "TotalCount", all("goods").size(), "List", all("goods"));
        case "/mall/Orders": return obj("Code", 0, "TotalCount", user.getAsJsonArray("Orders").size(),
                "List", slice(user.getAsJsonArray("Orders").asList(), q, 10));
        default: return null;
        }
    }

    // ---- gift API ----

    private JsonObject home() {
        List<JsonElement> hot = new ArrayList<JsonElement>(), recom = new ArrayList<JsonElement>();
        for (JsonElement g : all("gifts")) {
            if (hot.size() < 6 && g.getAsJsonObject().getAsJsonArray("Types").contains(num(1))) {
                hot.add(giftItem(g.getAsJsonObject()));
            }
            if (g.getAsJsonObject().has("Recom")) {
                recom.add(giftItem(g.getAsJsonObject()));
            }
        }
        List<JsonElement> boards = new ArrayList<JsonElement>();
        for (JsonElement b : all("boards")) {
            if (b.getAsJsonObject().get("Hot").getAsBoolean()) {
                boards.add(b);
            }
        }
        List<JsonElement> posts = activityPosts(0);
        return obj("HotGiftsActivity", hot, "RecomGiftsActivity", recom, "HotBoards", pick(boards, "Id", "Title", "Icon", "Url"),
                "ActivityPosts", pick(posts.subList(0, Math.min(5, posts.size())), "Id", "Type", "Title", "Icon", "Status", "Tag", "Desc"));
    }

    /** type 1 hot, 2 tao, 0 all; searchTerm matches the title or the game name. */
    private JsonObject giftList(Map<String, String> q) {
        int type = integer(q, "type", 0);
        String term = q.getOrDefault("searchTerm", "");
        List<JsonElement> found = new ArrayList<JsonElement>();
        for (JsonElement e : all("gifts")) {
            JsonObject g = giftItem(e.getAsJsonObject());
            if ((type == 0 || e.getAsJsonObject().getAsJsonArray("Types").contains(num(type)))
                    && (str(g, "Title").contains(term) || str(g.getAsJsonObject("Game"), "Name").contains(term))) {
                found.add(g);
            }
        }
        return obj("TotalCount", found.size(), "List", slice(found, q, 10));
    }

    private JsonObject giftItem(JsonObject g) {
        JsonObject d = gift(g, null), item = new JsonObject();
        for (String k : LIST_KEYS) {
            item.add(k, d.get(k));
        }
        item.addProperty("Id", d.get("Id").getAsString());
        return item;
    }

    /** Gift detail: data defaults, the gift's own fields, the live counts and, with a user, that user's state. */
    private JsonObject gift(JsonObject g, JsonObject user) {
        if (g == null) {
            return null;
        }
        JsonObject d = data.getAsJsonObject("giftDefaults").deepCopy();
        for (Map.Entry<String, JsonElement> e : g.entrySet()) {
            if (!PRIVATE.contains(e.getKey())) {
                d.add(e.getKey(), e.getValue());
            }
        }
        int id = g.get("Id").getAsInt(), status = g.get("StatusCode").getAsInt(), join = g.get("JoinQty").getAsInt();
        int left = g.has("Codes") ? g.getAsJsonArray("Codes").size() : 0;
        boolean claimed = user != null && claimed(user, id), booked = user != null && user.getAsJsonArray("Booked").contains(num(id));
        String title = g.get("Title").getAsString();
        add(d, "Game", data.getAsJsonObject("games").get(g.get("GameId").getAsString()), "StatusText",
                data.getAsJsonObject("statusText").get("" + status), "Qty", join + left, "AvailableQty", left,
                "SiteQty", join + left, "SiteJoinQty", join, "SiteAvailableQty", left,
                "CanJoin", (status == 4 || status == 12) && left > 0, "CanReserve", status == 2, "CanRepeatTake", status == 12,
                "StartTimeStamp", "" + seconds(g.get("StartTime")), "EndTimeStamp", seconds(g.get("EndTime")),
                "AppDetails", "<p>礼包内容：" + g.get("Desc").getAsString() + "</p>",
                "ShareInfo", obj("Title", title, "Text", "我在礼包中心领到了" + title, "Image", g.get("Icon"),
                        "Url", "{S}/v1.0/Activity?Id=" + id),
                "HasJoin", claimed || booked, "HasBooked", booked, "CanJoineAgain", status == 12);
        return d;
    }

    /** Hands out the next unused code of a claimable gift (status 4, or 12 which may be claimed again). */
    private JsonObject claim(JsonObject g, JsonObject user) {
        if (g == null || (g.get("StatusCode").getAsInt() != 4 && g.get("StatusCode").getAsInt() != 12)) {
            return obj("Ok", false, "Code", 3, "Reason", "当前不能领取");
        }
        int id = g.get("Id").getAsInt();
        if (g.get("StatusCode").getAsInt() == 4 && claimed(user, id)) {
            return obj("Ok", false, "Code", 1, "Reason", "已经领取过");
        }
        JsonArray codes = g.getAsJsonArray("Codes");
        if (codes == null || codes.size() == 0) {
            return obj("Ok", false, "Code", 2, "Reason", "已领完");
        }
        String code = codes.remove(0).getAsString();
        g.addProperty("JoinQty", g.get("JoinQty").getAsInt() + 1);
        user.getAsJsonArray("Claims").add(obj("GiftId", id, "Code", code));
        return obj("Ok", true, "Code", 0, "Reason", "", "Result", obj("GiftCode", code, "GiftDesc", g.get("Desc")));
    }

    /** Tao: returns the gift's shared codes, each counted once more. */
    private JsonObject tao(JsonObject g) {
        if (g == null || g.get("StatusCode").getAsInt() != 8) {
            return obj("Ok", false, "Code", 3, "Reason", "当前不能淘号");
        }
        JsonArray codes = g.getAsJsonArray("TaoCodes");
        for (JsonElement c : codes) {
            c.getAsJsonObject().addProperty("TaoCount", c.getAsJsonObject().get("TaoCount").getAsInt() + 1);
        }
        return obj("Ok", true, "Code", 0, "Reason", "", "Result", obj("TotalCount", codes.size(), "List", codes.deepCopy()));
    }

    private JsonObject activityPosts(Map<String, String> q) {
        List<JsonElement> posts = pick(activityPosts(integer(q, "type", 0)), "Id", "Type", "Title", "Icon", "Status", "Tag", "Desc");
        for (JsonElement p : posts) {
            p.getAsJsonObject().addProperty("Id", p.getAsJsonObject().get("Id").getAsString());
        }
        return obj("TotalCount", "" + posts.size(), "List", slice(posts, q, 5));
    }

    /** Forum posts that are activities (they carry a Type), of one type or all (0). */
    private List<JsonElement> activityPosts(int type) {
        List<JsonElement> found = new ArrayList<JsonElement>();
        for (JsonElement p : all("posts")) {
            JsonElement t = p.getAsJsonObject().get("Type");
            if (t != null && (type == 0 || t.getAsInt() == type)) {
                found.add(p);
            }
        }
        return found;
    }

    // ---- forum: users ----

    private JsonObject login(Map<String, String> q) {
        for (JsonElement u : all("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("UserName").getAsString().equals(q.get("UserName"))
                    && user.get("Password").getAsString().equals(q.get("Password"))) {
                String key = UUID.randomUUID().toString().replace("-", "");
                sessions.put(key, user);
                return obj("ResultCode", 0, "Reason", "", "AccessKey", key, "User", profile(user));
            }
        }
        return obj("ResultCode", 1, "Reason", "用户名或密码错误");
    }

    private JsonObject profile(JsonObject user) {
        int unread = 0;
        for (JsonElement m : user.getAsJsonArray("Messages")) {
            unread += m.getAsJsonObject().get("Read").getAsBoolean() ? 0 : 1;
        }
        JsonObject p = pick(List.<JsonElement>of(user), "Nickname", "Point", "Gold", "Avatar").get(0).getAsJsonObject();
        return add(p, "HasCheckin", LocalDate.now().toString().equals(user.get("Checkin").getAsString()),
                "UnreadSystemMessageCount", unread);
    }

    private JsonObject checkin(JsonObject user) {
        String today = LocalDate.now().toString();
        if (today.equals(user.get("Checkin").getAsString())) {
            return obj("ResultCode", 1, "Reason", "已经签到！", "User", profile(user));
        }
        add(user, "Checkin", today, "Point", user.get("Point").getAsInt() + 5);
        return obj("ResultCode", 0, "Reason", "签到成功，积分+5", "User", profile(user));
    }

    private JsonObject readMessages(JsonObject user) {
        int count = 0;
        for (JsonElement m : user.getAsJsonArray("Messages")) {
            count += m.getAsJsonObject().get("Read").getAsBoolean() ? 0 : 1;
            m.getAsJsonObject().addProperty("Read", true);
        }
        return obj("Code", 0, "Count", count);
    }

    /** Reserves ("yd") a gift of status 2 for the user. */
    private JsonObject book(JsonObject g, String action, JsonObject user) {
        if (!"yd".equals(action) || g == null || g.get("StatusCode").getAsInt() != 2) {
            return obj("Code", 2, "Reason", "当前不能预定");
        }
        if (user.getAsJsonArray("Booked").contains(g.get("Id"))) {
            return obj("Code", 1, "Reason", "已经预定");
        }
        user.getAsJsonArray("Booked").add(g.get("Id"));
        return obj("Code", 0, "Reason", "");
    }

    /** The user's claimed gifts, latest first, each with every code the user got for it. */
    private JsonObject myGifts(JsonObject user, Map<String, String> q) {
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        JsonArray claims = user.getAsJsonArray("Claims");
        for (int i = claims.size() - 1; i >= 0; i--) {
            JsonObject c = claims.get(i).getAsJsonObject();
            JsonObject row = rows.get(c.get("GiftId").getAsString());
            if (row == null) {
                JsonObject g = gift(find("gifts", c.get("GiftId").getAsString()), null);
                row = obj("Title", g.get("Title"), "EndTime", g.get("EndTime"), "Codes", new JsonArray(), "Game", g.get("Game"));
                rows.put(c.get("GiftId").getAsString(), row);
            }
            row.getAsJsonArray("Codes").add(c.get("Code"));
        }
        return obj("Code", 0, "TotalCount", rows.size(), "List", slice(new ArrayList<JsonElement>(rows.values()), q, 10));
    }

    // ---- forum: boards, posts, pages ----

    private JsonObject postSearch(Map<String, String> q) {
        List<JsonElement> found = new ArrayList<JsonElement>();
        for (JsonElement p : all("posts")) {
            if (p.getAsJsonObject().get("Title").getAsString().contains(q.getOrDefault("Keyword", ""))) {
                found.add(p);
            }
        }
        return obj("Code", 0, "TotalCount", found.size(), "List", pick(slice(found, q, 10), "Id", "Title", "BoardId"));
    }

    private JsonObject like(JsonObject post, int delta) {
        if (post == null) {
            return null;
        }
        int count = Math.max(0, (post.has("Likes") ? post.get("Likes").getAsInt() : 0) + delta);
        post.addProperty("Likes", count);
        return obj("Code", 0, "Count", count);
    }

    private JsonObject boardPage(JsonObject board) {
        if (board == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<h1>" + str(board, "Title") + "</h1><p>" + str(board, "Desc") + "</p><ul>");
        for (JsonElement p : all("posts")) {
            if (p.getAsJsonObject().get("BoardId").equals(board.get("Id"))) {
                html.append("<li><a href=\"api://").append(enc(postUrl(p.getAsJsonObject()))).append("\">")
                        .append(str(p.getAsJsonObject(), "Title")).append("</a></li>");
            }
        }
        return page(board.get("Id").getAsInt(), str(board, "Title"), "", "", 0, "", str(board, "Icon"), str(board, "Desc"),
                str(board, "Url"), html.append("</ul>").toString());
    }

    private JsonObject postPage(JsonObject post) {
        if (post == null) {
            return null;
        }
        JsonObject board = find("boards", post.get("BoardId").getAsString());
        String html = "<h1>" + str(post, "Title") + "</h1><p class=\"info\">" + str(post, "Author") + " " + str(post, "Time")
                + "</p><p>" + str(post, "Content").replace("\n", "</p><p>") + "</p><p><a href=\"img://" + enc(str(post, "Image"))
                + "\"><img src=\"" + str(post, "Image") + "\" width=\"100%\"/></a></p><p><a href=\"api://"
                + enc(str(board, "Url")) + "\">返回" + str(board, "Title") + "</a></p>";
        return page(post.get("Id").getAsInt(), str(post, "Title"), str(post, "Author"), str(post, "Time"),
                post.getAsJsonArray("Comments").size(), url() + "/bbs/Comments?Id=" + post.get("Id"), str(post, "Image"),
                str(post, "Title") + " " + str(post, "Content"), postUrl(post), html);
    }

    private JsonObject commentsPage(JsonObject post) {
        if (post == null) {
            return null;
        }
        JsonArray comments = post.getAsJsonArray("Comments");
        StringBuilder html = new StringBuilder("<h1>评论：" + str(post, "Title") + "</h1>");
        for (JsonElement c : comments) {
            html.append("<p class=\"info\">").append(str(c.getAsJsonObject(), "Author")).append(" ")
                    .append(str(c.getAsJsonObject(), "Time")).append("</p><p>").append(str(c.getAsJsonObject(), "Text")).append("</p>");
        }
        if (comments.size() == 0) {
            html.append("<p>暂无评论</p>");
        }
        return page(post.get("Id").getAsInt(), "评论：" + str(post, "Title"), str(post, "Author"), str(post, "Time"),
                comments.size(), "", str(post, "Image"), str(post, "Title"), postUrl(post), html.toString());
    }

    private String postUrl(JsonObject post) {
        return url() + "/bbs/Post?Id=" + post.get("Id");
    }

    /** Page JSON of the article screens. */
    private JsonObject page(int id, String title, String author, String time, int comments, String commentsUrl,
            String image, String text, String visitUrl, String body) {
        return obj("id", id, "title", title, "author", author, "posttime", time, "comment", comments, "commentsurl", commentsUrl,
                "postcommenturl", "", "weiboimg", image, "weibotext", text, "visiturl", visitUrl,
                "html", "<html><head><meta charset=\"utf-8\"><link href=\"app.css\" rel=\"stylesheet\"></head><body>" + body
                        + "</body></html>", "baseURL", url() + "/");
    }

    // ---- helpers ----

    private boolean claimed(JsonObject user, int giftId) {
        for (JsonElement c : user.getAsJsonArray("Claims")) {
            if (c.getAsJsonObject().get("GiftId").getAsInt() == giftId) {
                return true;
            }
        }
        return false;
    }

    /** The element of data array `name` whose Id is `id`, or null. */
    private JsonObject find(String name, String id) {
        for (JsonElement e : all(name)) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonElement> all(String name) {
        return data.getAsJsonArray(name).asList();
    }

    /** Items [page*pl, page*pl+pl) of the list; pl comes from the query when given. */
    private static List<JsonElement> slice(List<JsonElement> items, Map<String, String> q, int pl) {
        int size = integer(q, "pl", pl), from = Math.max(0, integer(q, "page", 0)) * size;
        return from >= items.size() ? List.<JsonElement>of() : items.subList(from, Math.min(items.size(), from + size));
    }

    /** Copies of the objects holding only the given keys. */
    private static List<JsonElement> pick(List<JsonElement> items, String... keys) {
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (JsonElement e : items) {
            JsonObject o = new JsonObject();
            for (String k : keys) {
                o.add(k, e.getAsJsonObject().get(k));
            }
            out.add(o);
        }
        return out;
    }

    private JsonObject obj(Object... kv) {
        return add(new JsonObject(), kv);
    }

    private JsonObject add(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonElement num(int n) {
        return new JsonPrimitive(n);
    }

    private String str(JsonObject o, String key) {
        return o.get(key).getAsString().replace("{S}", url());
    }

    private static long seconds(JsonElement isoTime) {
        return LocalDateTime.parse(isoTime.getAsString()).toEpochSecond(ZoneOffset.ofHours(8));
    }

    private static int integer(Map<String, String> q, String name, int otherwise) {
        return q.containsKey(name) ? Integer.parseInt(q.get(name)) : otherwise;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** A 48x48 PNG in one colour picked from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
