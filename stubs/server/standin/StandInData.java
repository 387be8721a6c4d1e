/*
 * Answers JSON requests from fixed in-memory tables that the static block fills. answer routes
 * each request by host and path: video actions go to videoApi, login, register and status lists go
 * to statusApi, the ad and app lists have fixed answers, and any other request gets null. Video
 * lists are filtered by category, sorted in descending order by views, likes or date, and split
 * into pages of ten, and a bad or out-of-range page gives "Error". Registration writes into the
 * shared USERS map, so later logins in the same process accept it. m builds LinkedHashMaps, so
 * Gson writes the JSON keys in insertion order.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** The stand-in server's data set and the JSON answers computed from it. */
public final class StandInData {
    static final String VIDEO_BASE = "http://api.media-service.example:8080/EB5MUGTNyvPQ/";
    static final String IMAGE_BASE = "http://images.cdn-host.example/aJPXvp6SyhGB/";
    static final String STATUS_BASE = "/final_backup-master/API-MyStatus-Application/Final-API/";
    static final String MEDIA_HOST = "http://media-host.example", COMMON_URL = "/uploads/";
    static final String OWN_STORE_PAGE = "https://play.google.com/store/apps/details?id=com.hd.videoplayer.saxvideoplayers";
    static final Set<String> VIDEO_HOSTS = Set.of("api.example", "www.videos.example", "www.video-api.example", "api.media-service.example");
    static final Pattern STATUS_LIST = Pattern.compile("MyStatusAPI_(Video|Video_Vertical|Image)/(read|allread|bycategory)\\.php");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    record Video(String id, String name, String cat, int views, int likes, String date, String video, String thumb) {}

    record Cat(String id, String lang, boolean photo, String name) {}

    record Post(String id, Cat cat, String title, int likes, int views, int shares, int downloads, String date, boolean vertical) {
        String file() { return (cat.photo ? "p" : "v") + id + (cat.photo ? ".png" : ".mp4"); }

        Video asVideo() {
            return new Video(id, title, cat.id, views, likes, date, MEDIA_HOST + COMMON_URL + file(), MEDIA_HOST + COMMON_URL + "t" + id + ".png");
        }
    }

    /** Online video categories: id|name. */
    static final Map<String, String> CATEGORIES = new LinkedHashMap<>();
    /** Status languages: id|name (Punjabi has no categories). */
    static final Map<String, String> LANGS = new LinkedHashMap<>();
    static final List<Video> VIDEOS = new ArrayList<>();
    static final List<Cat> CATS = new ArrayList<>();
    static final List<Post> POSTS = new ArrayList<>();
    /** Login users, email -> password; register adds to it. */
    static final Map<String, String> USERS = new ConcurrentHashMap<>(Map.of("demo@example.com", "demo123", "asha@example.com", "asha2021"));

    static {
        rows("51|Funny\n52|Music\n53|Must Watch\n54|Nature").forEach(r -> CATEGORIES.put(r[0], r[1]));
        rows("1|Hindi\n2|English\n3|Punjabi").forEach(r -> LANGS.put(r[0], r[1]));
        // id|name|category|view_counter|likes|date
        rows("""
                1|Cat Meets Cucumber|51|15230|870|2021-04-28
                2|Prank Gone Right|51|8410|455|2021-03-15
                3|Dancing Grandpa|51|22780|1320|2021-02-09
                4|Baby Laughs at Paper|51|5120|3050|2021-05-01
                5|Parrot Sings Along|51|9930|610|2021-01-20
                6|Acoustic Sunset Session|52|12040|720|2021-04-11
                7|Street Drummer Live|52|6650|390|2021-03-27
                8|Piano in the Station|52|31400|2050|2021-02-18
                9|Lo-fi Night Mix|52|4380|2600|2021-05-03
                10|Violin Cover Medley|52|7720|505|2021-01-05
                11|Top 10 Magic Tricks|53|41200|2890|2021-04-30
                12|Best Goals of the Year|53|38900|2410|2021-04-22
                13|Amazing Street Art|53|18300|1105|2021-04-15
                14|World Record Jump|53|27650|1760|2021-04-07
                15|Incredible Sand Sculptures|53|11850|640|2021-03-30
                16|Fastest Cube Solve|53|24500|1580|2021-03-21
                17|Domino Chain Reaction|53|16700|985|2021-03-12
                18|Skateboard Trick Compilation|53|13450|820|2021-03-03
                19|Cooking in Two Minutes|53|9120|575|2021-02-22
                20|Drone Over the City|53|20100|1240|2021-02-11
                21|Robot Dance Battle|53|7340|430|2021-01-30
                22|Waterfall in the Rain|54|10560|660|2021-04-19
                23|Northern Lights Timelapse|54|35800|2230|2021-03-08
                24|Elephant Family Walk|54|14200|915|2021-02-27
                25|Ocean Waves at Dawn|54|3650|1900|2021-01-12""").forEach(r -> VIDEOS.add(new Video(r[0], r[1], r[2],
                Integer.parseInt(r[3]), Integer.parseInt(r[4]), r[5], VIDEO_BASE + "videos/" + r[0] + ".mp4", IMAGE_BASE + "thumbs/" + r[0] + ".png")));
        // status categories: id|language|V(ideo) or P(hoto)|name
        rows("""
                11|1|V|Love
                12|1|V|Sad
                13|1|V|Festival
                21|2|V|Love
                22|2|V|Motivation
                31|1|P|Good Morning
                32|1|P|Love
                41|2|P|Quotes
                42|2|P|Good Morning""").forEach(r -> CATS.add(new Cat(r[0], r[1], r[2].equals("P"), r[3])));
        // status posts: id|category|title|likes|views|shares|downloads|date|v(ertical) or -
        rows("""
                101|11|Tum Hi Ho Status|320|5400|45|120|2021-04-20|-
                102|11|Rainy Love Status|210|3900|30|80|2021-04-12|v
                103|12|Broken Heart Status|150|3280|18|60|2021-03-30|-
                104|12|Alone Again|95|3150|12|35|2021-03-18|v
                105|13|Diwali Wishes|410|7200|88|200|2021-04-02|-
                106|13|Holi Colours|275|4600|52|130|2021-03-28|v
                107|21|Forever Yours|188|4300|25|70|2021-04-25|-
                108|21|Love Story Status|142|3500|19|48|2021-04-05|v
                109|22|Never Give Up|360|6100|70|160|2021-04-27|-
                110|22|Morning Motivation|230|4100|40|95|2021-04-16|v
                201|31|Suprabhat Roses|120|3600|15|40|2021-04-21|-
                202|31|Chai Morning|85|3200|9|22|2021-04-10|-
                203|32|Dil Se|140|4000|20|50|2021-04-18|-
                204|41|Dream Big|200|5400|31|75|2021-04-26|-
                205|41|Stay Kind|90|3700|11|28|2021-04-08|-
                206|42|Rise and Shine|110|3950|14|33|2021-04-23|-
                207|42|Coffee First|75|3300|8|19|2021-04-01|-""").forEach(r -> POSTS.add(new Post(r[0],
                CATS.stream().filter(c -> c.id.equals(r[1])).findFirst().get(), r[2], Integer.parseInt(r[3]),
                Integer.parseInt(r[4]), Integer.parseInt(r[5]), Integer.parseInt(r[6]), r[7], r[8].equals("v"))));
    }

    /** Promoted apps (all_apps.json): app_name|app_star|app_link|flag. */
    static final List<String[]> APPS = rows("Music Box|4.5|https://play.google.com/store/apps/details?id=com.example.musicbox|0\n"
            + "Photo Frames|4.2|https://play.google.com/store/apps/details?id=com.example.photoframes|1\n"
            + "Video Player HD|4.7|" + OWN_STORE_PAGE + "|0\n"
            + "Daily Quotes|4.0|https://play.google.com/store/apps/details?id=com.example.quotes|0\n"
            + "Quiz Time|4.4|https://quiz.example/play|1");
    /** Ads list (app.json): appName|appLink. */
    static final List<String[]> ADS = rows("Status Saver|https://play.google.com/store/apps/details?id=com.example.statussaver\n"
            + "Ringtone Maker|https://play.google.com/store/apps/details?id=com.example.ringtones\n"
            + "Wallpapers 4K|https://play.google.com/store/apps/details?id=com.example.wallpapers");
    public static final Map<String, Object> AD_CONFIG = m("Facebook_Banner", "IMG_16_9_APP_INSTALL#1111111111", "Facebook_Int", "IMG_16_9_APP_INSTALL#2222222222",
            "Facebook_Native_Banner", "IMG_16_9_APP_INSTALL#3333333333", "Facebook_Native_Ad", "IMG_16_9_APP_INSTALL#4444444444",
            "Facebook_Reward_Ad", "VID_HD_16_9_15S_APP_INSTALL#5555555555", "IronSource_ID", "standin-ironsource", "flag", "1",
            "Reward_Ad_Flag", "0", "Native_Ad_Flag", "1", "ADMob_Int", "ca-app-pub-3940256099942544/1033173712",
            "qureka_link", "https://quiz.example/play", "qureka_Visible", "1", "Open_Ad", "ca-app-pub-3940256099942544/3419835294",
            "Admob_Reward_Ad", "ca-app-pub-3940256099942544/5224354917", "App_Remove_flag", "0", "Play_Store_New_Url", OWN_STORE_PAGE,
            "Ipl_web_page_load", "0", "ipl_schedule_url", "https://cricket.example/schedule",
            "Admob_Banner", "ca-app-pub-3940256099942544/6300978111", "Admob_Native", "ca-app-pub-3940256099942544/2247696110",
            "not_showAnyAd_above_show_blow_admob_fb_banner", "0");

    /** The body for a JSON request, or null when host and path name nothing. */
    static String answer(String host, String path, Map<String, String> p) {
        if (VIDEO_HOSTS.contains(host) && path.contains("/api/")) {
            return videoApi(path.substring(path.lastIndexOf("/api/") + 5), p);
        }
        switch (host + path) {
            case "adconfig.example/QQ_Video_player_Json_6_May_2021.txt":
                return GSON.toJson(AD_CONFIG);
            case "apps-list.example/all_apps.json":
                return GSON.toJson(m("status_code", "200", "data", APPS.stream().map(a -> m("app_name", a[0],
                        "app_icon", "https://apps-list.example/icons/" + a[0].replace(' ', '_') + ".png", "app_star", a[1], "app_link", a[2], "flag", a[3])).toList()));
            case "ads-config.example/app.json":
                return GSON.toJson(m("status", "1", "status_message", "ok", "data", ADS.stream().map(StandInData::ad).toList()));
            default:
                return host.equals("videohub.example") && path.startsWith(STATUS_BASE) ? statusApi(path.substring(STATUS_BASE.length()), p) : null;
        }
    }

    static String videoApi(String action, Map<String, String> p) {
        switch (action) {
            case "getCategory":
                return GSON.toJson(m("status", "1", "data", CATEGORIES.entrySet().stream().map(e -> m("id", e.getKey(), "name", e.getValue(),
                        "image", IMAGE_BASE + "categories/" + e.getKey() + ".png", "issubcat", "0")).toList()));
            case "getVideos":
                String cat = p.getOrDefault("category", "");
                int page;
                try {
                    page = Integer.parseInt(p.getOrDefault("page", "1"));
                } catch (NumberFormatException e) {
                    return "Error";
                }
                Comparator<Video> order = switch (p.getOrDefault("type", "latest")) {
                    case "popular" -> Comparator.comparingInt(Video::views);
                    case "trending" -> Comparator.comparingInt(Video::likes);
                    default -> Comparator.comparing(Video::date);
                };
                List<Video> list = VIDEOS.stream().filter(v -> cat.isEmpty() || v.cat.equals(cat)).sorted(order.reversed()).toList();
                if (page < 1 || (page - 1) * 10 >= list.size()) {
                    return "Error";
                }
                return GSON.toJson(m("status", "1", "data", list.subList((page - 1) * 10, Math.min(page * 10, list.size())).stream().map(StandInData::item).toList()));
            case "getVideoDetail":
                List<Video> all = Stream.concat(VIDEOS.stream(), POSTS.stream().filter(x -> !x.cat.photo).map(Post::asVideo)).toList();
                Video v = all.stream().filter(x -> x.id.equals(p.get("id"))).findFirst().orElse(null);
                if (v == null) {
                    return "Error";
                }
                Map<String, Object> d = m("id", v.id, "name", v.name, "video", v.video, "thumb", v.thumb, "view_counter", "" + v.views);
                d.put("related", all.stream().filter(x -> x.cat.equals(v.cat) && x != v).limit(10).map(StandInData::item).toList());
                return GSON.toJson(m("status", "1", "data", d));
            default:
                return null;
        }
    }

    static String statusApi(String rest, Map<String, String> p) {
        String email = p.getOrDefault("email", ""), password = p.getOrDefault("password", "");
        switch (rest) {
            case "Login_Module/login.php":
                boolean ok = password.equals(USERS.get(email));
                return GSON.toJson(m("status", ok ? 1 : 0, "status_message", ok ? "Login successful" : "Invalid email or password"));
            case "Login_Module/register.php":
                String error = email.isEmpty() || password.isEmpty() ? "Email and password are required"
                        : USERS.putIfAbsent(email, password) != null ? "Email already registered" : null;
                return GSON.toJson(m("status", error == null ? 1 : 0, "status_message", error == null ? "Welcome " + p.getOrDefault("name", email) : error));
            case "app.json":
                return GSON.toJson(ad(ADS.get(0)));
        }
        Matcher mt = STATUS_LIST.matcher(rest);
        if (!mt.matches()) {
            return null;
        }
        boolean photo = mt.group(1).equals("Image"), vertical = mt.group(1).equals("Video_Vertical");
        String only = mt.group(2).equals("bycategory") ? p.getOrDefault("categoryname", "") : null;
        List<Post> posts = POSTS.stream().filter(x -> x.cat.photo == photo && (x.vertical || !vertical)).toList();
        Map<String, Object> r = m("status", 1, "status_message", "ok", "common_url", COMMON_URL);
        if (mt.group(2).equals("allread")) {
            r.put("all", posts.stream().map(StandInData::post).toList());
            return GSON.toJson(r);
        }
        List<Object> data = new ArrayList<>();
        for (String lang : LANGS.keySet()) {
            List<Object> cats = CATS.stream().filter(c -> c.lang.equals(lang) && c.photo == photo && (only == null || c.name.equalsIgnoreCase(only))).map(c -> {
                Map<String, Object> x = cat(c);
                x.put("Post_data", posts.stream().filter(y -> y.cat == c).map(StandInData::post).toList());
                return (Object) x;
            }).toList();
            if (only == null || !cats.isEmpty()) {
                Map<String, Object> x = lang(lang);
                x.put("Category_data", cats);
                data.add(x);
            }
        }
        r.put("data", data);
        if (data.isEmpty()) {
            r.putAll(m("status", 0, "status_message", "No posts in category " + only));
        }
        return GSON.toJson(r);
    }

    static Map<String, Object> item(Video v) {
        return m("id", v.id, "name", v.name, "category", v.cat, "view", v.views >= 1000 ? String.format("%.1fK", v.views / 1000.0) : "" + v.views,
                "video", v.video, "thumb", v.thumb, "view_counter", "" + v.views, "likes", "" + v.likes);
    }

    static Map<String, Object> ad(String[] a) {
        return m("appName", a[0], "appIcon", "https://ads-config.example/icons/" + a[0].replace(' ', '_') + ".png", "appLink", a[1]);
    }

    static Map<String, Object> lang(String id) {
        return m("languageid", id, "languagename", LANGS.get(id), "Language_img", "lang" + id + ".png");
    }

    static Map<String, Object> cat(Cat c) {
        Map<String, Object> r = lang(c.lang);
        r.putAll(m("categoryid", c.id, "categoryname", c.name, "category_img", "c" + c.id + ".png"));
        return r;
    }

    static Map<String, Object> post(Post x) {
        Map<String, Object> r = m("postid", x.id, "title", x.title, "postpath", x.file(), "thumbnail_img", "t" + x.id + ".png", "no_of_like", "" + x.likes,
                "no_of_view", "" + x.views, "no_of_share", "" + x.shares, "no_of_download", "" + x.downloads);
        r.putAll(cat(x.cat));
        r.put("post_date", x.date);
        return r;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    static List<String[]> rows(String table) {
        return table.lines().map(l -> l.split("\\|")).toList();
    }
}
