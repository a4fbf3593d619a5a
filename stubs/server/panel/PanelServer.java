/*
 * Stand-in for the remote panel (api.php) that both sections of the app read: the HD wallpaper
 * section (answers under the key HD_WALLPAPER) and the HD video section (HD_VIDEO), plus the images
 * they load. Test code only: it runs on 127.0.0.1 inside the test JVM. Every answer is worked out
 * from the request and the data in src/test/resources/panel/panel-data.txt: pages of 10, category
 * filters, text search, most viewed and most rated orders, one item with its related items, votes
 * kept per item and device, and small solid-colour images, one colour per item.
 *
 * Only the path and query of a request are read, never its host: a request that reaches it through
 * the JVM's proxy settings is answered like one sent to it directly. A path both sections use is
 * answered with both keys, each section reading its own. URLs and shapes: README ("Panel stand-in").
 */
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class PanelServer {

    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final String base;
    private final Map<String, Map<String, String>> settings = new LinkedHashMap<>();
    private final List<Category> categories = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();

    /** Starts a server on a free port of 127.0.0.1 with the shipped data. */
    public static PanelServer start() throws IOException {
        return new PanelServer();
    }

    private PanelServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        load();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panel-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The address the data's URLs use, ending in "/". */
    public String baseUrl() {
        return base;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---------------------------------------------------------------- data

    private static final class Category {
        String section, cid, name;
    }

    /** A wallpaper, a GIF or a video. */
    private static final class Item {
        String kind, id, cid, text, type, youtubeId, duration, description;
        boolean featured;
        int views;
        final List<Float> votes = new ArrayList<>();
        final Map<String, Float> deviceVotes = new LinkedHashMap<>();

        int voteCount() {
            return votes.size() + deviceVotes.size();
        }

        float average() {
            float sum = 0;
            for (float v : votes) sum += v;
            for (float v : deviceVotes.values()) sum += v;
            return voteCount() == 0 ? 0 : sum / voteCount();
        }
    }

    private void load() throws IOException {
        InputStream in = PanelServer.class.getResourceAsStream("/panel/panel-data.txt");
        if (in == null) throw new IOException("panel/panel-data.txt is not on the class path");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] f = line.replace("{base}", base).split("\\|", -1);
                for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
                switch (f[0]) {
                    case "setting":
                        settings.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], f[3]);
                        break;
                    case "category":
                        Category c = new Category();
                        c.section = f[1];
                        c.cid = f[2];
                        c.name = f[3];
                        categories.add(c);
                        break;
                    case "wallpaper":
                        items.add(item("wallpaper", f[1], f[2], f[3], f[4], f[5]));
                        break;
                    case "gif":
                        items.add(item("gif", f[1], "", f[2], f[3], f[4]));
                        break;
                    case "video":
                        Item v = item("video", f[1], f[2], f[5], f[7], "");
                        v.type = f[3];
                        v.youtubeId = f[4].equals("-") ? "" : f[4];
                        v.duration = f[6];
                        v.featured = f[8].equals("yes");
                        v.description = f[9];
                        items.add(v);
                        break;
                    default:
                        throw new IOException("panel-data.txt: unknown record " + f[0]);
                }
            }
        }
    }

    private static Item item(String kind, String id, String cid, String text, String views, String votes) {
        Item item = new Item();
        item.kind = kind;
        item.id = id;
        item.cid = cid;
        item.text = text;
        item.views = Integer.parseInt(views);
        for (String v : votes.trim().split("\\s+"))
            if (!v.isEmpty()) item.votes.add(Float.parseFloat(v));
        return item;
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getRequestBody().readAllBytes();
            // Path and query only: the host of a proxied request's absolute URL is never read.
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = null;
            String contentType = "application/json; charset=utf-8";
            if (path == null) {
                body = null;
            } else if (path.endsWith("/api.php")) {
                String json;
                synchronized (this) {
                    json = api(parseQuery(query));
                }
                body = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/images/") || path.startsWith("/vi/")) {
                body = image(path);
                contentType = path.endsWith(".gif") ? "image/gif" : "image/png";
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", contentType);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> q = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return q;
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            q.put(decode(key), decode(value));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The JSON answer to one api.php request, or null for a request the panel does not know. */
    private String api(Map<String, String> q) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        if (q.isEmpty())
            return both(new JSONArray().put(settingsObj("wallpaper")), new JSONArray().put(settingsObj("video")));
        if (q.containsKey("home")) {
            JSONObject wall = obj("latest_wallpaper", wallList(first(sorted("wallpaper", LATEST), PAGE_SIZE)),
                    "most_viewed_wallpaper", wallList(first(sorted("wallpaper", VIEWED), PAGE_SIZE)),
                    "most_rated_wallpaper", wallList(first(sorted("wallpaper", RATED), PAGE_SIZE)));
            List<Item> featured = new ArrayList<>();
            for (Item v : sorted("video", LATEST)) if (v.featured) featured.add(v);
            JSONObject video = obj("featured_videos", videoList(featured, -1),
                    "most_viewed", videoList(first(sorted("video", VIEWED), PAGE_SIZE), -1),
                    "latest_video", videoList(first(sorted("video", LATEST), PAGE_SIZE), -1),
                    "all_video_cat", categoryList("video"));
            return both(wall, video);
        }
        if (q.containsKey("cat_list"))
            return both(categoryList("wallpaper"), categoryList("video"));
        if (q.containsKey("cat_id")) {
            String cid = q.get("cat_id");
            List<Item> walls = inCategory(sorted("wallpaper", LATEST), cid);
            List<Item> videos = inCategory(sorted("video", LATEST), cid);
            return both(wallList(page(walls, page)), videoList(page(videos, page), videos.size()));
        }
        if (q.containsKey("latest"))
            return wallpaper(wallList(page(sorted("wallpaper", LATEST), page)));
        if (q.containsKey("get_wallpaper_most_viewed"))
            return wallpaper(wallList(page(sorted("wallpaper", VIEWED), page)));
        if (q.containsKey("get_wallpaper_most_rated"))
            return wallpaper(wallList(page(sorted("wallpaper", RATED), page)));
        if (q.containsKey("search_text"))
            return wallpaper(wallList(matching("wallpaper", q.get("search_text"))));
        if (q.containsKey("latest_gif"))
            return wallpaper(gifList(page(sorted("gif", LATEST), page)));
        if (q.containsKey("get_gif_wallpaper_most_viewed"))
            return wallpaper(gifList(page(sorted("gif", VIEWED), page)));
        if (q.containsKey("get_gif_wallpaper_most_rated"))
            return wallpaper(gifList(page(sorted("gif", RATED), page)));
        if (q.containsKey("gif_search_text"))
            return wallpaper(gifList(matching("gif", q.get("gif_search_text"))));
        if (q.containsKey("wallpaper_id"))
            return wallpaper(wallList(viewed(find("wallpaper", q.get("wallpaper_id")))));
        if (q.containsKey("gif_id"))
            return wallpaper(gifList(viewed(find("gif", q.get("gif_id")))));
        if (q.containsKey("get_rating")) {
            Item item = find(q.get("type"), q.get("post_id"));
            Float mine = item == null ? null : item.deviceVotes.get(q.get("device_id"));
            return wallpaper(new JSONArray().put(obj("total_rate", mine == null ? "0" : decimal(mine))));
        }
        if (q.containsKey("rating"))
            return wallpaper(new JSONArray().put(
                    rate(find(q.get("type"), q.get("post_id")), q.get("device_id"), q.get("rate"))));
        if (q.containsKey("all_videos")) {
            List<Item> videos = sorted("video", LATEST);
            return video(videoList(page(videos, page), videos.size()));
        }
        if (q.containsKey("most_viewed"))
            return video(videoList(sorted("video", VIEWED), -1));
        if (q.containsKey("video_id")) {
            List<Item> one = viewed(find("video", q.get("video_id")));
            List<JSONObject> rows = new ArrayList<>();
            for (Item v : one) {
                List<JSONObject> related = new ArrayList<>();
                for (Item r : inCategory(sorted("video", LATEST), v.cid))
                    if (r != v) related.add(videoObj(r, true, -1));
                rows.add(with(videoObj(v, false, -1), "related", new JSONArray(related)));
            }
            return video(new JSONArray(rows));
        }
        return null;
    }

    private JSONObject rate(Item item, String device, String rate) {
        float value;
        try {
            value = Float.parseFloat(rate);
        } catch (Exception e) {
            value = 0;
        }
        if (item == null || value < 1 || value > 5)
            return obj("success", "0", "msg", "Rating not saved", "rate_avg", "0", "total_rate", "0");
        String msg = "You have already rated";
        if (!item.deviceVotes.containsKey(device)) {
            item.deviceVotes.put(device, value);
            msg = "You have successfully rated";
        }
        return obj("success", "1", "msg", msg, "rate_avg", decimal(item.average()),
                "total_rate", String.valueOf(item.voteCount()));
    }

    // ---------------------------------------------------------------- selections

    private static final Comparator<Item> LATEST = Comparator.comparingInt(i -> -Integer.parseInt(i.id));
    private static final Comparator<Item> VIEWED = Comparator.<Item>comparingInt(i -> -i.views).thenComparing(LATEST);
    private static final Comparator<Item> RATED = Comparator.<Item>comparingDouble(i -> -i.average())
            .thenComparingInt(i -> -i.voteCount()).thenComparing(LATEST);

    private List<Item> sorted(String kind, Comparator<Item> order) {
        List<Item> list = new ArrayList<>();
        for (Item item : items) if (item.kind.equals(kind)) list.add(item);
        list.sort(order);
        return list;
    }

    private static List<Item> inCategory(List<Item> list, String cid) {
        List<Item> out = new ArrayList<>();
        for (Item item : list) if (item.cid.equals(cid)) out.add(item);
        return out;
    }

    private List<Item> matching(String kind, String text) {
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<Item> out = new ArrayList<>();
        for (Item item : sorted(kind, LATEST)) {
            String hay = (item.text + " " + categoryName("wallpaper", item.cid)).toLowerCase(Locale.ROOT);
            if (hay.contains(needle)) out.add(item);
        }
        return out;
    }

    private static List<Item> page(List<Item> list, int page) {
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private static List<Item> first(List<Item> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    private Item find(String kind, String id) {
        for (Item item : items) if (item.kind.equals(kind) && item.id.equals(id)) return item;
        return null;
    }

    /** One item as a list after counting a view of it; empty when there is no such item. */
    private static List<Item> viewed(Item item) {
        List<Item> out = new ArrayList<>();
        if (item != null) {
            item.views++;
            out.add(item);
        }
        return out;
    }

    private String categoryName(String section, String cid) {
        for (Category c : categories) if (c.section.equals(section) && c.cid.equals(cid)) return c.name;
        return "";
    }

    // ---------------------------------------------------------------- JSON

    private JSONObject settingsObj(String section) {
        return new JSONObject(settings.getOrDefault(section, Map.of()));
    }

    private JSONArray categoryList(String section) {
        List<JSONObject> rows = new ArrayList<>();
        for (Category c : categories) {
            if (!c.section.equals(section)) continue;
            JSONObject o = obj("cid", c.cid, "category_name", c.name,
                    "category_image", base + "images/category/" + section.charAt(0) + c.cid + ".png");
            if (section.equals("wallpaper"))
                with(o, "category_total_wall", String.valueOf(inCategory(sorted("wallpaper", LATEST), c.cid).size()));
            rows.add(o);
        }
        return new JSONArray(rows);
    }

    private JSONArray wallList(List<Item> list) {
        List<JSONObject> rows = new ArrayList<>();
        for (Item w : list)
            rows.add(obj("id", w.id, "cid", w.cid, "category_name", categoryName("wallpaper", w.cid),
                    "wallpaper_image", base + "images/wallpaper/" + w.id + ".png",
                    "wallpaper_image_thumb", base + "images/wallpaper/" + w.id + "_thumb.png",
                    "total_views", String.valueOf(w.views), "total_rate", String.valueOf(w.voteCount()),
                    "rate_avg", decimal(w.average()), "wall_tags", w.text));
        return new JSONArray(rows);
    }

    private JSONArray gifList(List<Item> list) {
        List<JSONObject> rows = new ArrayList<>();
        for (Item g : list)
            rows.add(obj("id", g.id, "gif_image", base + "images/gif/" + g.id + ".gif", "gif_tags", g.text,
                    "total_views", String.valueOf(g.views), "total_rate", String.valueOf(g.voteCount()),
                    "rate_avg", decimal(g.average())));
        return new JSONArray(rows);
    }

    /** Videos; num >= 0 adds the "num" total to every row, as the paged lists read it. */
    private JSONArray videoList(List<Item> list, int num) {
        List<JSONObject> rows = new ArrayList<>();
        for (Item v : list) rows.add(videoObj(v, false, num));
        return new JSONArray(rows);
    }

    private JSONObject videoObj(Item v, boolean related, int num) {
        JSONObject o = related ? obj("rel_vid", v.id) : obj("id", v.id, "cat_id", v.cid);
        with(o, "category_name", categoryName("video", v.cid),
                "video_url", v.type.equals("youtube") ? "https://www.youtube.com/watch?v=" + v.youtubeId
                        : base + "media/" + v.id + ".mp4",
                "video_id", v.youtubeId, "video_title", v.text, "video_duration", v.duration);
        if (!related) with(o, "video_description", v.description);
        with(o, "video_thumbnail_b", base + "images/video/" + v.id + ".png", "video_type", v.type,
                "total_views", String.valueOf(v.views));
        if (num >= 0) with(o, "num", num);
        return o;
    }

    private static String decimal(float f) {
        return String.format(Locale.ROOT, "%.2f", f);
    }

    private static String both(Object wallpaper, Object video) {
        return obj("HD_WALLPAPER", wallpaper, "HD_VIDEO", video).toString();
    }

    private static String wallpaper(Object answer) {
        return obj("HD_WALLPAPER", answer).toString();
    }

    private static String video(Object answer) {
        return obj("HD_VIDEO", answer).toString();
    }

    private static JSONObject obj(Object... kv) {
        return with(new JSONObject(), kv);
    }

    /** o with more key/value pairs: strings stay JSON strings, numbers numbers. */
    private static JSONObject with(JSONObject o, Object... kv) {
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- images

    /** A solid-colour placeholder for an image path, or null for a path that is no image. */
    private static byte[] image(String path) throws IOException {
        String name = path.replace("_thumb.", ".");
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        int rgb = colour(name.substring(0, dot));
        // Paths under /vi/ follow YouTube's thumbnail addresses, which serve JPEG stills of the
        // video; here any such path gets a one-colour 160 x 120 PNG instead.
        if (path.startsWith("/vi/")) return write("png", 160, 120, rgb);
        if (path.startsWith("/images/wallpaper/"))
            return path.contains("_thumb.") ? write("png", 45, 80, rgb) : write("png", 90, 160, rgb);
        if (path.startsWith("/images/gif/")) return write("gif", 64, 64, rgb);
        if (path.startsWith("/images/category/") || path.startsWith("/images/video/")) return write("png", 160, 90, rgb);
        return write("png", 48, 48, rgb);
    }

    /** A colour picked by the item's name, so each item has its own and an item's images match. */
    private static int colour(String key) {
        int x = key.hashCode();
        x = (x ^ (x >>> 16)) * 0x85ebca6b;
        x = (x ^ (x >>> 13)) * 0xc2b2ae35;
        return Color.HSBtoRGB(((x ^ (x >>> 16)) >>> 8) / (float) (1 << 24), 0.6f, 0.85f);
    }

    /** A w x h image of one colour, written by ImageIO as png or gif. */
    private static byte[] write(String format, int w, int h, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < w * h; i++) img.setRGB(i % w, i / w, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(img, format, out)) throw new IOException("no ImageIO writer for " + format);
        return out.toByteArray();
    }
}
