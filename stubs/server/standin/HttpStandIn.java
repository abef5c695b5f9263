package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for every HTTP server the app talks to: the content API (api2, client, xml, m2, ad .tvportal.example,
 * client.tvservice.example), the account services (push.service.example:9090/reguser,
 * xmpp.tvportal.example:9096/plugins/cooge/newuser), the image hosts (media.example, images.example), the clock
 * (www.baidu.com: the Date header) and geoip.weather.com.cn. One handler serves every host and port; the paths
 * are distinct across hosts, and IService_getAdsInfo.do is told apart by its position. Answers are computed from
 * the catalogue in stubs/server/data/catalogue.json and from the write actions kept in memory per user
 * (accounts, tokens, collect/recommend/history, friends, MV favourites, feedback, crash logs, shakes).
 * Image, media, m3u8 and APK URLs in the answers point back at the host the request named.
 */
public class HttpStandIn implements HttpHandler {
	interface Test {
		boolean test(JSONObject o) throws Exception;
	}

	interface Route {
		Object handle(Req r) throws Exception;
	}

	/** A parsed request: query and form parameters (decoded), and the base URL of the host it named. */
	static class Req {
		String method, path, base, remote;
		final Map<String, String> p = new HashMap<String, String>();

		String get(String k) {
			String v = p.get(k);
			return v == null ? "" : v;
		}

		int num(String k, int def) {
			try {
				return Integer.parseInt(get(k).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	static class Reply {
		final int status;
		final String type;
		final byte[] body;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	private static final String OK = "SCC_002";
	private final JSONObject cat;
	private final Accounts accounts;
	private final PushStandIn push;
	private final List<HttpServer> servers = new ArrayList<HttpServer>();
	private final Map<String, Route> routes = new HashMap<String, Route>();

	// state kept in memory
	private final Map<String, JSONObject> users = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private final Map<String, Map<String, LinkedHashMap<String, JSONObject>>> behaviours = new ConcurrentHashMap<>();
	private final Map<String, Set<String>> friends = new ConcurrentHashMap<String, Set<String>>();
	private final Map<String, Set<String>> mvFavourites = new ConcurrentHashMap<String, Set<String>>();
	public final List<String> feedback = Collections.synchronizedList(new ArrayList<String>());
	final List<String> crashLogs = Collections.synchronizedList(new ArrayList<String>());
	public final List<String> shakes = Collections.synchronizedList(new ArrayList<String>());
	/** The build the update feed offers ({versionCode, versionName}); null: the catalogue's, else 1 / 1.0. Set by a test. */
	public volatile JSONObject update;
	/** While set, the WeiXin ticket service answers 503. Set by a test. */
	public volatile boolean ticketsDown;
	private int nextUserId = 1000;
	// no System.nanoTime/currentTimeMillis here: under Robolectric those give the paused test clock
	private final java.util.concurrent.atomic.AtomicLong serial = new java.util.concurrent.atomic.AtomicLong();
	private final java.security.SecureRandom random = new java.security.SecureRandom();

	public HttpStandIn(Path dataDir, Accounts accounts, PushStandIn push) throws Exception {
		this.cat = new JSONObject(new String(Files.readAllBytes(dataDir.resolve("catalogue.json")), StandardCharsets.UTF_8));
		this.accounts = accounts;
		this.push = push;
		JSONArray u = cat.getJSONArray("users");
		for (int i = 0; i < u.length(); i++) newUser(new JSONObject(u.getJSONObject(i).toString()));
		routes();
	}

	public void start(int... ports) throws IOException {
		for (int port : ports) {
			HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
			s.createContext("/", this);
			s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "http-standin");
				t.setDaemon(true);
				return t;
			}));
			s.start();
			servers.add(s);
		}
	}

	public void stop() {
		for (HttpServer s : servers) s.stop(0);
		servers.clear();
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.method = ex.getRequestMethod();
		r.path = ex.getRequestURI().getRawPath();
		String host = ex.getRequestHeaders().getFirst("Host");
		r.base = "http://" + (host == null ? "127.0.0.1" : host) + "/";
		r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
		parse(r.p, ex.getRequestURI().getRawQuery());
		if ("POST".equals(r.method)) {
			parse(r.p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		}
		System.out.println("[http stand-in] " + r.method + " " + r.base + r.path.substring(1)
				+ (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
		Reply reply;
		try {
			reply = toReply(route(r));
		} catch (Exception e) {
			e.printStackTrace();
			reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", reply.type);
		ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(reply.body);
		}
	}

	private Object route(Req r) throws Exception {
		String path = r.path;
		Route route = routes.get(path);
		if (route != null) return route.handle(r);
		if (path.startsWith("/img/") || path.startsWith("/image/")) return new Reply(200, "image/png", png(path));
		if (path.startsWith("/media/")) return new Reply(200, "audio/x-wav", wav());
		if (path.startsWith("/live/") && path.endsWith(".m3u8")) return m3u8(r);
		if (path.startsWith("/apk/")) return new Reply(200, "application/vnd.android.package-archive", apk(path));
		if (path.startsWith("/so/")) return new Reply(200, "application/octet-stream", ("stand-in library " + path + "\n").getBytes(StandardCharsets.UTF_8));
		return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}

	private static Reply toReply(Object o) {
		if (o instanceof Reply) return (Reply) o;
		String s = String.valueOf(o);
		String type = s.startsWith("<") ? "text/xml;charset=UTF-8"
				: (s.startsWith("{") || s.startsWith("[")) ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8";
		return new Reply(200, type, s.getBytes(StandardCharsets.UTF_8));
	}

	private static void parse(Map<String, String> into, String raw) {
		if (raw == null || raw.isEmpty()) return;
		for (String kv : raw.split("&")) {
			int eq = kv.indexOf('=');
			String k = eq < 0 ? kv : kv.substring(0, eq);
			String v = eq < 0 ? "" : kv.substring(eq + 1);
			try {
				into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			} catch (Exception e) {
				into.put(k, v); // not URL-encoded (e.g. a raw title); kept as sent
			}
		}
	}

	private void on(String path, Route r) {
		routes.put("/" + path, r);
	}

	// ------------------------------------------------------------------ routes

	private void routes() throws Exception {
		JSONObject init = cat.getJSONObject("init");
		on("api/init.json", r -> {
			JSONArray list = new JSONArray();
			for (java.util.Iterator<String> it = init.keys(); it.hasNext();) {
				String k = it.next();
				list.put(new JSONObject().put("key", k).put("value", r.base + init.getString(k)).put("explain", k));
			}
			list.put(new JSONObject().put("key", "video_details_bg_height").put("value", "360").put("explain", "poster height"));
			return new JSONObject().put("obvivex", new JSONObject().put("list", list));
		});
		Map<String, Route> api = new LinkedHashMap<String, Route>();
		apiRoutes(api);
		for (Map.Entry<String, Route> e : api.entrySet()) {
			on(init.has(e.getKey()) ? init.getString(e.getKey()) : e.getKey(), e.getValue());
		}
		otherRoutes();
	}

	/** Routes named by init.json keys (mounted on the paths init.json gives) or by literal paths. */
	private void apiRoutes(Map<String, Route> on) throws Exception {
		on.put("launcher.init", r -> page(videos(v -> column(v, r.get("columnType"))), r, this::vbi));
		on.put("api/v1/top/subject/fresh.json", r -> page(sorted(videos(v -> true), "year"), r, this::vbi));
		on.put("video.channel", r -> page(videos(v -> column(v, r.get("columnType")) && filters(v, r)), r, this::vbi));
		on.put("video.channel.childTech", r -> page(videos(v -> column(v, "children") && filters(v, r)
				&& (r.get("ageSeg").isEmpty() || r.get("ageSeg").equals(v.optString("ageSeg")))), r, this::vbi));
		on.put("top.star", r -> page(filter(cat.getJSONArray("stars"), s -> filters(s, r)), r, s -> star(s, r)));
		on.put("top.starProfile", r -> new JSONObject().put("starProfile", star(person(r.get("name")), r)));
		on.put("api/v1/top/star/profiles.json", r -> {
			JSONArray a = new JSONArray();
			for (String n : r.get("name").split(",")) {
				JSONObject s = find("stars", "name", n.trim());
				if (s != null) a.put(star(s, r));
			}
			return new JSONObject().put("starProfileGroup", new JSONObject().put("starProFile", a));
		});
		// typeStr: micro_sina / db_top (the outside charts: the catalogue by score), recommend / history (what users recommended or watched, most often first)
		on.put("top.social", r -> {
			Map<String, Integer> n = new HashMap<String, Integer>();
			for (Map<String, LinkedHashMap<String, JSONObject>> u : behaviours.values())
				for (String k : u.getOrDefault(r.get("typeStr"), new LinkedHashMap<String, JSONObject>()).keySet()) n.merge(k, 1, Integer::sum);
			boolean byUsers = "recommend".equals(r.get("typeStr")) || "history".equals(r.get("typeStr"));
			List<JSONObject> l = sorted(videos(v -> !byUsers || n.containsKey(v.getString("classId") + v.getString("id"))), "score");
			if (byUsers) l.sort(Comparator.comparing((JSONObject v) -> -n.get(v.optString("classId") + v.optString("id"))));
			return page(l, r, this::vbi);
		});
		on.put("top.userFocus", r -> page(sorted(new ArrayList<JSONObject>(users.values()), "focus"), r, this::friend));
		on.put("video.column.category", r -> columns());
		on.put("edit.feature.config", r -> features(r.get("columnType")));
		on.put("edit.feature.detail", this::featureDetail);
		on.put("edit.albumInfo", r -> {
			JSONObject t = find("topics", "id", r.get("albumId"));
			List<JSONObject> one = new ArrayList<JSONObject>();
			if (t != null) one.add(topic(t, r, true));
			return page(one, r, x -> x);
		});
		// the rank service's own type codes, in the order of the app's rank menu (电视剧, 电影, 综艺)
		Map<String, String> rankTypes = Map.of("T", "tv", "E", "film", "Z", "arts");
		on.put("api/v1/top/cmmr.json", r -> page(ranked(videos(v -> column(v, rankTypes.getOrDefault(r.get("columnType"), r.get("columnType"))))), r, x -> x));
		on.put("video.detail", r -> {
			JSONObject v = find("videos", "id", r.get("id"));
			return v == null ? status("ERR_404", "video.detail", "no such video") : new JSONObject().put("video", detail(v));
		});
		on.put("video.drama", r -> {
			JSONObject v = find("videos", "id", r.get("id"));
			List<JSONObject> eps = v == null ? new ArrayList<JSONObject>() : episodes(v, r);
			if (!"page".equals(r.get("degree")) && !r.p.containsKey("pageNo")) r.p.put("pageSize", String.valueOf(Math.max(1, eps.size())));
			return page(eps, r, x -> x);
		});
		on.put("video.play", r -> {
			JSONObject v = find("videos", "id", r.get("id"));
			List<JSONObject> urls = new ArrayList<JSONObject>();
			if (v != null) urls.add(playUrl(r.base, "video/" + v.getString("id") + "/1"));
			return page(urls, r, x -> x);
		});
		on.put("video.comment", this::comments);
		on.put("api/v1/video/comments.json", this::comments);
		on.put("video.q", r -> page(videos(v -> column(v, r.get("columnType")) && filters(v, r) && matches(v, r.get("key"))), r, this::vbi));
		on.put("video.words", r -> page(sorted(videos(v -> column(v, r.get("columnType"))), "score"), r,
				v -> vbi(v).put("word", v.getString("title"))));
		on.put("recmd.iti", r -> {
			JSONObject self = find("videos", "id", r.get("videoId"));
			String type = self == null ? r.get("columnType") : self.getString("videoType");
			return page(videos(v -> column(v, type) && !v.getString("id").equals(r.get("videoId"))), r, this::vbi);
		});
		on.put("recmd.itu", r -> guess(r, r.get("columnType")));
		on.put("recmd.itu.mix", r -> guess(r, "all"));
		on.put("recmd.people.related", r -> {
			JSONObject row = page(videos(v -> !r.get("name").isEmpty()
					&& (v.getString("actor") + "," + v.getString("director")).contains(r.get("name"))), r, this::vbi);
			// a row of one column (the details' star tab) ends with the entry that opens the person's own page, which asks
			// for all columns (StarShowItemCallback: type "More")
			if (!any(r.get("columnType"))) row.getJSONObject("obvivex").getJSONArray("list").put(new JSONObject().put("id", "").put("classId", "").put("title", "更多")
					.put("name", r.get("name")).put("type", "More").put("imageLink", img(r.base, "star", r.get("name"))));
			return row;
		});
		// live TV
		on.put("api/v1/epg/liveAssorted.json", r -> page(list(cat.getJSONArray("channelTypes")), r, x -> x));
		on.put("api/v1/epg/liveCate.json", r -> {
			JSONArray groups = new JSONArray();
			for (String type : r.get("typeIds").split(",")) {
				JSONArray chs = new JSONArray();
				for (JSONObject c : channels()) {
					if (type.isEmpty() || type.equals(c.getString("type"))) chs.put(channel(c, r.base).put("title", now(c).getString("title")));
				}
				groups.put(new JSONObject().put("type", type).put("channels", chs));
			}
			return new JSONObject().put("obvivex", new JSONObject().put("list", groups));
		});
		on.put("epg.currentHotEpg", r -> {
			List<JSONObject> hot = sorted(channels(), "hot");
			JSONArray list = new JSONArray();
			for (JSONObject c : paged(hot, r)) {
				JSONObject show = now(c);
				list.put(channel(c, r.base).put("id", c.getString("channelId")).put("title", show.getString("title"))
						.put("name", c.getString("zh_name")).put("channelType", typeCode(c)).put("value", c.getString("hot"))
						.put("epgs", new JSONArray(epg(c, today(), r.base))));
			}
			return new JSONObject().put("obvivex", pageInfo(hot.size(), r).put("list", list));
		});
		on.put("epg.channelEpg", r -> {
			JSONObject c = find("channels", "channelId", r.get("channelId"));
			List<JSONObject> shows = c == null ? new ArrayList<JSONObject>() : epg(c, r.get("dates").isEmpty() ? today() : r.get("dates"), r.base);
			r.p.put("pageSize", String.valueOf(Math.max(1, shows.size())));
			return page(shows, r, x -> x);
		});
		on.put("epg.sameProgram", r -> {
			List<JSONObject> same = new ArrayList<JSONObject>();
			for (JSONObject c : channels()) {
				for (JSONObject s : epg(c, r.get("date").isEmpty() ? today() : r.get("date"), r.base)) {
					if (s.getString("title").equals(r.get("title"))) same.add(s.put("icon", r.base + "img/channel/" + c.getString("channelId") + ".png"));
				}
			}
			return page(same, r, x -> x);
		});
		on.put("epg.hotProgram", r -> page(onAir(r, true), r, x -> x));
		on.put("epg.watch.focus", r -> page(onAir(r, false), r, x -> x));
		on.put("epg.myChannelEpg", r -> {
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (String id : r.get("channelIds").split(",")) {
				JSONObject c = find("channels", "channelId", id.trim());
				if (c != null) mine.add(channel(c, r.base).put("epgs", new JSONArray(epg(c, today(), r.base))));
			}
			return page(mine, r, x -> x);
		});
		// users
		on.put("behavior.autoRegister", r -> {
			JSONObject device = new JSONObject(r.get("deviceInfoJson").isEmpty() ? "{}" : r.get("deviceInfoJson"));
			String id = URLDecoder.decode(device.optString("id", "device"), "UTF-8");
			String userId = "device-" + id;
			JSONObject u = users.get(userId);
			if (u == null) u = newUser(new JSONObject().put("userId", userId).put("username", device.optString("mobileModel", "TV"))
					.put("userpwd", "").put("platForm", device.optString("platform", "android")));
			return new JSONObject().put("user", login(u));
		});
		on.put("oauth.accessToken", r -> {
			String userId = codes.get(r.get("code"));
			if (userId == null) return status("ERR_401", "oauth.accessToken", "bad code");
			String token = "tk" + serial.incrementAndGet() + Integer.toHexString(random.nextInt());
			tokens.put(token, userId);
			String now = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
			return new JSONObject().put("VOauth", new JSONObject().put("token", token).put("timeInit", now).put("timeStr", now)
					.put("freshToken", "fr" + token));
		});
		on.put("behavior.login", r -> {
			JSONObject u = users.get(r.get("userId"));
			if (u == null || !u.getString("userpwd").equals(r.get("userpwd"))) return status("ERR_002", "behavior.login", "账号或密码错误");
			return new JSONObject().put("user", login(u));
		});
		on.put("behavior.register", r -> {
			if (r.get("userId").isEmpty() || users.containsKey(r.get("userId"))) {
				return status("ERR_001", "behavior.register", "注册失败账号或邮箱已经存在");
			}
			JSONObject u = newUser(new JSONObject().put("userId", r.get("userId")).put("userpwd", r.get("userpwd"))
					.put("username", r.get("username").isEmpty() ? r.get("userId") : r.get("username")).put("email", r.get("email"))
					.put("sex", r.get("sex")).put("birthday", r.get("birthday")));
			return new JSONObject().put("user", u).put("responseStatus", status(OK, "behavior.register", "ok").get("responseStatus"));
		});
		on.put("behavior.loginOut", r -> status(tokens.remove(r.get("token")) != null ? OK : "ERR_401", "behavior.loginOut", "logout"));
		// collect / recommend / history
		on.put("behavior.behavioral", r -> {
			String u = user(r);
			return u == null ? status("ERR_401", "behavior.behavioral", "bad token")
					: page(stored(u, r.get("behaviorType"), r.get("videoType")), r, this::filled);
		});
		on.put("api/v1/behavior/behavioralAll.json", r -> {
			String u = user(r);
			JSONArray ids = new JSONArray();
			if (u != null) for (JSONObject b : stored(u, r.get("behaviorType"), r.get("videoType"))) ids.put(b.optString("classId") + b.optString("id"));
			return new JSONObject().put("obvivex", new JSONObject().put("list", ids));
		});
		on.put("behavior.addBehavioral", r -> {
			String u = user(r);
			if (u == null) return status("ERR_401", "behavior.addBehavioral", "bad token");
			JSONObject b = new JSONObject(r.get("behaviorJson"));
			if (!b.has("id")) b.put("id", b.optString("videoId"));
			behaviour(u, r.get("behaviorType")).put(b.optString("classId") + b.optString("id"), b);
			return status(OK, "behavior.addBehavioral", "ok");
		});
		on.put("behavior.delBehavioral", r -> {
			String u = user(r);
			if (u == null) return status("ERR_401", "behavior.delBehavioral", "bad token");
			Map<String, JSONObject> m = behaviour(u, r.get("behaviorType"));
			if ("true".equals(r.get("delAll")) || "1".equals(r.get("delAll"))) m.clear();
			else m.remove(r.get("classId") + r.get("videoId"));
			return status(OK, "behavior.delBehavioral", "ok");
		});
		on.put("friend.behavioral", r -> {
			String u = user(r);
			List<JSONObject> out = new ArrayList<JSONObject>();
			Set<String> whose = !r.get("friendId").isEmpty() ? Collections.singleton(userKey(r.get("friendId")))
					: u == null ? Collections.<String>emptySet() : friends(u);
			for (String f : whose) out.addAll(stored(f, r.get("behaviorType").isEmpty() ? "recommend" : r.get("behaviorType"), "all"));
			return page(out, r, x -> x);
		});
		// friends
		on.put("behavior.friends", r -> {
			String u = user(r);
			List<JSONObject> out = new ArrayList<JSONObject>();
			if (u != null) for (String f : friends(u)) if (users.containsKey(f)) out.add(users.get(f));
			return page(out, r, this::friend);
		});
		on.put("behavior.friends.q", r -> page(filter(new ArrayList<JSONObject>(users.values()), x -> !r.get("key").isEmpty()
				&& (x.getString("userId").contains(r.get("key")) || x.optString("username").contains(r.get("key")))), r, this::friend));
		on.put("behavior.addFriends", r -> {
			String u = user(r);
			if (u == null) return status("ERR_401", "behavior.addFriends", "bad token");
			boolean added = false;
			for (String id : r.get("ids").split(",")) if (users.containsKey(userKey(id)) && !userKey(id).equals(u)) added |= friends(u).add(userKey(id));
			return status(added ? OK : "OTH_001", "behavior.addFriends", added ? "ok" : "already friends");
		});
		on.put("behavior.delFriends", r -> {
			String u = user(r);
			if (u == null) return status("ERR_401", "behavior.delFriends", "bad token");
			for (String id : r.get("ids").split(",")) friends(u).remove(userKey(id));
			return status(OK, "behavior.delFriends", "ok");
		});
		on.put("analyse.addFeedBack", r -> {
			feedback.add(r.get("feedBackType") + " " + r.get("feedbackJson"));
			return status(OK, "analyse.addFeedBack", "ok");
		});
		on.put("api/v1/analyse/addAutoFeedBack.json", r -> {
			feedback.add(r.get("feedBackType") + " " + r.get("feedbackJson"));
			return status(OK, "analyse.addAutoFeedBack", "ok");
		});
		on.put("api/v1/launcher/default/bg.json", r -> new JSONObject().put("JSONObjectList", new JSONArray()
				.put(new JSONObject().put("bg", r.base + "img/bg/home1.png").put("s_bg", r.base + "img/bg/home1_s.png"))
				.put(new JSONObject().put("bg", r.base + "img/bg/home2.png").put("s_bg", r.base + "img/bg/home2_s.png"))));
		// MV
		on.put("api/v1/top/mv/index.json", r -> page(mvs(m -> true), r, this::music));
		on.put("api/v1/edit/feature/mv/detail.json", r -> page("热门推荐".equals(r.get("tags")) ? sorted(mvs(m -> true), "score") // the radio's first list
				: mvs(m -> hasTag(m, r.get("tags"))), r, this::music));
		on.put("api/v1/top/mv/top/yinyuetai.json", r -> page(ranked(mvs(m -> region(m, r.get("columnType")))), r, this::music));
		on.put("api/v1/mv/q.json", r -> {
			// the app sends "null" for the filters it leaves unset (MvConcertTask); videoSort 演唱会 = concerts
			for (String f : new String[] { "area", "year", "artistSort", "videoSort", "videoTag", "artistGenre" }) if ("null".equals(r.get(f))) r.p.put(f, "");
			List<JSONObject> l = mvs(m -> region(m, r.get("area")) && (r.get("year").isEmpty() || r.get("year").equals(m.getString("year")))
					&& hasTag(m, r.get("videoTag")) && (r.get("artistGenre").isEmpty() || m.getString("type").equals(r.get("artistGenre")))
					&& (any(r.get("artistSort")) || m.getString("actor").equals(r.get("artistSort")))
					&& (any(r.get("videoSort")) || m.getString("type").equals(r.get("videoSort"))
							|| "演唱会".equals(r.get("videoSort")) && "1".equals(m.optString("concert"))));
			return page(r.get("orderBy").isEmpty() ? l : sorted(l, "year".equals(r.get("orderBy")) ? "year" : "score"), r, this::music);
		});
		on.put("api/v1/top/mv/premiere.json", r -> page(mvs(m -> "1".equals(m.optString("premiere")) && region(m, r.get("columnType"))), r, this::music));
		on.put("api/v1/mv/search.json", r -> page(mvs(m -> matches(m, r.get("vals"))), r, this::music));
		on.put("api/v1/video/mv/category.json", r -> {
			JSONArray fields = new JSONArray()
					.put(new JSONObject().put("name", "地区").put("filed", "area").put("values", values(cat.getJSONArray("mv"), "region")))
					.put(new JSONObject().put("name", "歌手").put("filed", "artistSort").put("values", values(cat.getJSONArray("mv"), "actor")))
					.put(new JSONObject().put("name", "类型").put("filed", "videoSort").put("values", values(cat.getJSONArray("mv"), "type").put("演唱会")))
					.put(new JSONObject().put("name", "标签").put("filed", "videoTag").put("values", values(cat.getJSONArray("mv"), "tags")));
			return new JSONObject().put("obvivex", new JSONObject().put("list", new JSONArray().put(new JSONObject().put("list", fields))));
		});
		on.put("api/v1/mv/behavioral.json", r -> {
			String u = user(r);
			return u == null ? status("ERR_401", "mv.behavioral", "bad token") : page(mvs(m -> mvFav(u).contains(m.getString("id"))), r, this::music);
		});
		on.put("api/v1/mv/behavioralAll.json", r -> {
			String u = user(r);
			return new JSONObject().put("obvivex", new JSONObject().put("list", new JSONArray(u == null ? new ArrayList<String>() : mvFav(u))));
		});
		on.put("api/v1/mv/addBehavioral.json", r -> {
			String u = user(r);
			if (u == null || find("mv", "id", r.get("id")) == null) return status("ERR_401", "mv.addBehavioral", "bad token or id");
			mvFav(u).add(r.get("id"));
			return status(OK, "mv.addBehavioral", "ok");
		});
		on.put("api/v1/mv/delBehavioral.json", r -> {
			String u = user(r);
			if (u == null) return status("ERR_401", "mv.delBehavioral", "bad token");
			if ("true".equals(r.get("delAll")) || "1".equals(r.get("delAll"))) mvFav(u).clear();
			else mvFav(u).removeAll(Arrays.asList(r.get("id").split(",")));
			return status(OK, "mv.delBehavioral", "ok");
		});
		// news
		on.put("api/v1/compose/sports/index.json", r -> {
			Map<String, JSONArray> byTag = new LinkedHashMap<String, JSONArray>();
			for (JSONObject n : news("sports", "")) byTag.computeIfAbsent(n.getString("tag"), k -> new JSONArray()).put(newsItem(n, r.base));
			List<JSONObject> groups = new ArrayList<JSONObject>();
			for (Map.Entry<String, JSONArray> e : byTag.entrySet()) {
				groups.add(new JSONObject().put("name", e.getKey()).put("name_zh", e.getKey()).put("imageLink", img(r.base, "tag", e.getKey()))
						.put("news", e.getValue()));
			}
			return page(groups, r, x -> x);
		});
		on.put("api/v1/compose/sports.json", r -> page(news("sports", r.get("tagName").isEmpty() ? r.get("columnTag") : r.get("tagName")), r, n -> newsItem(n, r.base)));
		on.put("api/v1/compose/information.json", r -> page(news("information", r.get("columnTag")), r, n -> newsItem(n, r.base)));
		on.put("api/v1/compose/joy.json", r -> page(news("joy", r.get("columnTag")), r, n -> newsItem(n, r.base)));
		on.put("api/v1/edit/news.json", r -> page(news(r.get("columnType").equals("sports") ? "sports" : "", ""), r, n -> newsItem(n, r.base)));
		on.put("api/v1/compose/news/subject.json", r -> {
			JSONArray list = new JSONArray();
			JSONObject s = find("newsSubjects", "id", r.get("id"));
			if (s == null && cat.getJSONArray("newsSubjects").length() > 0) s = cat.getJSONArray("newsSubjects").getJSONObject(0);
			if (s != null) {
				JSONArray detail = new JSONArray();
				for (String id : s.getString("news").split(",")) {
					JSONObject n = find("news", "id", id);
					detail.put(new JSONObject().put("code", n.getString("id")).put("id", n.getString("id")).put("image", img(r.base, "news", n.getString("id")))
							.put("linkUrl", r.base + "news/" + n.getString("id")).put("date", n.getString("date")).put("time", "08:00")
							.put("title", n.getString("title")).put("updateTime", n.getString("date")).put("source", n.getString("source"))
							.put("subName", s.getString("title")));
				}
				list.put(new JSONObject().put("addTime", today()).put("description", s.getString("description")).put("detail", detail)
						.put("id", s.getString("id")).put("image", img(r.base, "subject", s.getString("id"))).put("subImage", img(r.base, "subject_s", s.getString("id")))
						.put("subName", s.getString("title")).put("timeLine", r.get("timeLine")).put("title", s.getString("title")));
			}
			return new JSONObject().put("obvivex", new JSONObject().put("list", list));
		});
	}

	/** Routes on fixed hosts: client, xml, m2, ad, the account services, clock, geoip and the plugin's backend. */
	private void otherRoutes() throws Exception {
		on("Launcher/Z.json", this::zJson);
		on("IService/IService_getAdsInfo.do", r -> {
			String b = r.base;
			switch (r.get("position")) {
			case "bg_tv":
				return "<x><Background bg_total_tv=\"1\" bg_type_tv=\"1\" bg_welcome_tv=\"" + b + "img/bg/welcome.png\" bg_home_tv=\"" + b
						+ "img/bg/home.png\" bg_updays_tv=\"" + today() + "\" bg_downdays_tv=\"2099-12-31\" bg_seconds_tv=\"3\"/></x>";
			case "play1":
				return "<x><adsInfo pic=\"" + b + "img/app/1.png#" + b + "img/app/2.png\" download=\"" + b + "apk/app1.apk#" + b
						+ "apk/app2.apk\" visible=\"1#1\" minute=\"0#0\"/></x>";
			case "play2":
				StringBuilder pics = new StringBuilder();
				for (String t : "qing,ying,yun,yu,xue,mai".split(",")) pics.append(pics.length() == 0 ? "" : "#").append(b).append("img/weather/").append(t).append(".png");
				return "<x><adsInfo type=\"qing#ying#yun#yu#xue#mai\" pic=\"" + pics + "\"/></x>";
			case "apk":
				StringBuilder so = new StringBuilder();
				JSONArray libs = cat.getJSONArray("libs");
				for (int i = 0; i < libs.length(); i++) so.append("<SO name=\"").append(libs.getString(i)).append("\" so_url=\"").append(b).append("so/").append(libs.getString(i)).append(".so\"/>");
				return "<x><Apk apk_type=\"1\" apk_url=\"" + b + "apk/ObvivexPlayerUrl.apk\" version=\"1\"/>" + so + "</x>";
			default:
				return "<x/>";
			}
		});
		on("IService/IService_update.do", r -> {
			JSONObject up = update != null ? update : cat.has("update") ? cat.getJSONObject("update") : new JSONObject().put("versionCode", "1").put("versionName", "1.0");
			boolean newer = r.num("version", 0) < Integer.parseInt(up.getString("versionCode"));
			return "<x><upgrade type=\"" + (newer ? "1" : "0") + "\" changes=\"" + up.getString("versionName") + "\" url=\"" + r.base
					+ "apk/ObvivexTV_HD.apk\" newversion=\"" + up.getString("versionName") + "\" contents=\"stand-in build\"/></x>";
		});
		on("IService/IService_appBugLog.do", r -> {
			crashLogs.add(r.get("deviceId") + " " + r.get("crashLog"));
			return "true";
		});
		on("adsync/tvAd/getLiveChannelAd.do", r -> advert(r, find("channels", "channelId", r.get("channelId")) != null, r.get("channelId")));
		on("adsync/tvAd/getDemandAd.do", r -> advert(r, false, r.get("title")));
		on("WeiXin/weixin_createTick.action", r -> {
			if (ticketsDown) return new Reply(503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
			String uid = r.get("uid");
			return new JSONObject().put("username", uid).put("MAC", uid).put("password", "").put("uid", uid)
					.put("url", URLEncoder.encode(r.base + "img/qr/" + uid + ".png", "UTF-8"));
		});
		on("b2b-tv/wxtv/pushShake.json", r -> {
			shakes.add(r.get("openId") + " " + r.get("param"));
			return new JSONObject().put("code", "0");
		});
		Route account = r -> {
			String[] a = accounts.create(r.get("MAC"));
			return new JSONObject().put("username", a[0]).put("password", a[1]).put("MAC", r.get("MAC")).put("uid", a[0])
					.put("url", Accounts.XMPP_DOMAIN);
		};
		on("reguser", account);
		on("plugins/cooge/newuser", account);
		on("sendmsg", r -> push != null && push.push(r.get("id"), r.get("from").isEmpty() ? "admin" : r.get("from"), r.get("msg")) ? "ok" : "offline");
		on("onlineuser", r -> new JSONArray(push == null ? new ArrayList<String>() : push.online()));
		on("", r -> "<html><body>stand-in</body></html>"); // www.baidu.com: the app reads only the Date header
		on("g/ip/", r -> "var ip=\"" + r.remote + "\";");
		// backend of the plugin stand-ins (stubs/java/com/obvivex/playerurl, com/obvivex/weather)
		on("plugin/playurl", r -> {
			String link = r.get("link");
			JSONArray sources = new JSONArray();
			if (link.startsWith(r.base) || link.contains("/video/") || link.contains("/news/") || link.contains("/mv/")) {
				String item = link.substring(link.indexOf('/', link.indexOf("//") + 2) + 1);
				sources.put(new JSONArray().put(playUrl(r.base, item)));
			} else {
				sources.put(new JSONArray().put(new JSONObject().put("error", "unknown link").put("link", "")));
			}
			return sources;
		});
		on("plugin/live", r -> { // the play addresses of a live source, as the app's VideoPlayUrlParser reads them
			String u = r.get("url");
			String m3u8 = u.endsWith(".m3u8") ? u : r.base + "live/" + u.replaceAll("[^A-Za-z0-9]", "") + ".m3u8";
			return new JSONArray().put(new JSONObject().put("link", m3u8).put("source", u));
		});
		on("plugin/weather", r -> {
			String city = r.get("city");
			JSONObject w = find("weather", "city", city);
			if (w == null) w = cat.getJSONArray("weather").getJSONObject(0); // by IP, or a city without data
			return weather(w, r.base);
		});
	}

	// ------------------------------------------------------------------ catalogue helpers

	private static List<JSONObject> list(JSONArray a) throws Exception {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
		return l;
	}

	private static List<JSONObject> filter(Object src, Test p) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		@SuppressWarnings("unchecked")
		List<JSONObject> l = src instanceof JSONArray ? list((JSONArray) src) : (List<JSONObject>) src;
		for (JSONObject o : l) if (p.test(o)) out.add(o);
		return out;
	}

	private List<JSONObject> videos(Test p) throws Exception {
		return filter(cat.getJSONArray("videos"), p);
	}

	private List<JSONObject> mvs(Test p) throws Exception {
		return filter(cat.getJSONArray("mv"), p);
	}

	private List<JSONObject> channels() throws Exception {
		return list(cat.getJSONArray("channels"));
	}

	private JSONObject find(String table, String key, String value) throws Exception {
		for (JSONObject o : list(cat.getJSONArray(table))) if (o.optString(key).equals(value)) return o;
		return null;
	}

	/** Sorted by a numeric (or year) field, highest first. */
	private static List<JSONObject> sorted(List<JSONObject> l, String field) throws Exception {
		List<JSONObject> s = new ArrayList<JSONObject>(l);
		s.sort(Comparator.comparingDouble((JSONObject o) -> {
			try {
				return Double.parseDouble(o.optString(field, "0"));
			} catch (NumberFormatException e) {
				return 0;
			}
		}).reversed());
		return s;
	}

	private List<JSONObject> ranked(List<JSONObject> l) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		int rank = 1;
		for (JSONObject o : sorted(l, "score")) {
			JSONObject x = o.has("classId") ? vbi(o) : new JSONObject(o.toString());
			out.add(x.put("rank", String.valueOf(rank++)).put("floating", "0").put("value", o.getString("score")).put("videoId", o.getString("id"))
					.put("channelType", o.optString("videoType")).put("epgs", "[]"));
		}
		return out;
	}

	/** columnType as the app sends it: all (or empty), film/movie, tv/tele, arts, anime/comic/anim, documentary, children, older. */
	private static boolean column(JSONObject v, String columnType) throws Exception {
		String c = columnType == null ? "" : columnType;
		if (c.isEmpty() || "all".equals(c)) return true;
		c = c.equals("movie") ? "film" : c.equals("tele") ? "tv" : (c.equals("comic") || c.equals("anim")) ? "anime" : c;
		return c.equals(v.optString("videoType")) || Arrays.asList(v.optString("columns").split(",")).contains(c);
	}

	/** The catalogue's filter parameters: type, year, region, firstLetter (empty or "全部"/"all" = any). */
	private static boolean filters(JSONObject v, Req r) throws Exception {
		for (String f : new String[] { "type", "year", "region" }) {
			String want = r.get(f);
			if (!any(want) && !v.optString(f).contains(want)) return false;
		}
		String letter = r.get("firstLetter");
		return any(letter) || v.optString("py").toLowerCase().startsWith(letter.toLowerCase());
	}

	private static boolean any(String s) {
		return s.isEmpty() || "全部".equals(s) || "all".equalsIgnoreCase(s) || "0".equals(s) || "-1".equals(s);
	}

	/** Search: the key as text in the title/actors, as pinyin initials, or as T9 digits of those initials. */
	static boolean matches(JSONObject v, String key) throws Exception {
		if (key == null || key.isEmpty()) return false;
		String k = key.toLowerCase();
		String py = v.optString("py").toLowerCase();
		if (k.matches("[0-9]+")) return t9(py).startsWith(k) || t9(py).contains(k);
		return v.optString("title").toLowerCase().contains(k) || v.optString("actor").contains(key) || py.startsWith(k);
	}

	static String t9(String letters) {
		String keys = "22233344455566677778889999";
		StringBuilder sb = new StringBuilder();
		for (char c : letters.toLowerCase().toCharArray()) if (c >= 'a' && c <= 'z') sb.append(keys.charAt(c - 'a'));
		return sb.toString();
	}

	private static boolean hasTag(JSONObject m, String tags) throws Exception {
		if (any(tags)) return true;
		for (String t : tags.split("[,|]")) if (!t.isEmpty() && Arrays.asList(m.optString("tags").split(",")).contains(t)) return true;
		return false;
	}

	private static boolean region(JSONObject m, String region) throws Exception {
		return any(region) || region.equals(m.optString("region"));
	}

	private static JSONArray values(JSONArray items, String field) throws Exception {
		Set<String> vals = new LinkedHashSet<String>();
		for (JSONObject o : list(items)) for (String v : o.optString(field).split(",")) if (!v.isEmpty()) vals.add(v);
		return new JSONArray(vals);
	}

	// ------------------------------------------------------------------ shapes

	private static JSONObject pageInfo(int total, Req r) throws Exception {
		int size = Math.max(1, r.num("pageSize", 30));
		return new JSONObject().put("currentPage", String.valueOf(Math.max(1, r.num("pageNo", 1)))).put("pageSize", String.valueOf(size))
				.put("totalPage", String.valueOf((total + size - 1) / size)).put("totalrecords", String.valueOf(total)) // totalPage 0: nothing matched
				.put("systemTime", String.valueOf(new Date().getTime())).put("type", r.get("columnType"));
	}

	private static <T> List<T> paged(List<T> all, Req r) {
		int size = Math.max(1, r.num("pageSize", 30));
		int from = (Math.max(1, r.num("pageNo", 1)) - 1) * size;
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
	}

	interface Shape {
		JSONObject of(JSONObject o) throws Exception;
	}

	/** The PAGE shape: {"obvivex":{currentPage,pageSize,totalPage,totalrecords,systemTime,type,list}}. */
	private static JSONObject page(List<JSONObject> all, Req r, Shape shape) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject o : paged(all, r)) list.put(shape.of(o));
		return new JSONObject().put("obvivex", pageInfo(all.size(), r).put("list", list));
	}

	private static JSONObject status(String code, String method, String msg) throws Exception {
		return new JSONObject().put("responseStatus", new JSONObject().put("code", code).put("method", method).put("msg", msg));
	}

	private static String img(String base, String kind, String id) {
		try {
			return base + "img/" + kind + "/" + URLEncoder.encode(id, "UTF-8") + ".png";
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private JSONObject vbi(JSONObject v) throws Exception {
		String id = v.getString("id"), base = "http://api2.tvportal.example/";
		int eps = v.optInt("episodes", 1);
		JSONObject o = new JSONObject();
		for (String f : new String[] { "id", "classId", "videoType", "title", "director", "actor", "year", "score", "type", "region" }) {
			o.put(f, v.optString(f));
		}
		return o.put("alias", "").put("name", v.getString("title")).put("videoId", id).put("webId", id).put("allcount", String.valueOf(eps))
				.put("states", eps > 1 ? "全" + eps + "集" : "").put("classify", v.optString("tags")).put("description", v.optString("desc"))
				.put("desc", v.optString("desc")).put("subTitle", v.optString("desc")).put("source", "standin").put("origion", v.optString("region"))
				.put("mpic", img(base, "mpic", id)).put("hpic", img(base, "hpic", id)).put("bpic", img(base, "bpic", id))
				.put("lpic", img(base, "lpic", id)).put("imageLink", img(base, "mpic", id)).put("bigImage", img(base, "bpic", id))
				.put("bgImage", img(base, "bg", id)).put("localImageMid", img(base, "mpic", id)).put("word", v.getString("title"))
				.put("breakPoint", "0").put("bePlay", "0");
	}

	private JSONObject detail(JSONObject v) throws Exception {
		JSONArray sources = new JSONArray();
		for (String key : v.optString("sources", "standin").split(",")) {
			int n = v.optInt("episodes", 1);
			sources.put(new JSONObject().put("key", key).put("key_en", key).put("description", v.getString("title")).put("high", "高清")
					.put("allCount", String.valueOf(n)).put("states", n > 1 ? "全" + n + "集" : "").put("deTitle", String.valueOf(n))
					.put("bHiden", "0").put("isTrailers", "0").put("playerParam", "").put("orderNum", String.valueOf(sources.length() + 1))
					.put("link", n == 1 ? "http://api2.tvportal.example/video/" + v.getString("id") + "/1" : "")); // a film's source plays itself
		}
		return vbi(v).put("actor", v.optString("actor").replace(',', '|')).put("details", sources.toString()).put("playCount", String.valueOf(Math.round(v.optDouble("score", 5) * 1000)))
				.put("videoLength", "5400").put("playerParam", "").put("publishTime", v.optString("year") + "-01-01")
				.put("updateTime", today()).put("webSites", "standin");
	}

	private List<JSONObject> episodes(JSONObject v, Req r) throws Exception {
		List<JSONObject> eps = new ArrayList<JSONObject>();
		int n = v.optInt("episodes", 1);
		for (int i = 1; i <= n; i++) {
			eps.add(new JSONObject().put("id", v.getString("id") + "-" + i).put("description", v.getString("title") + " 第" + i + "集")
					.put("high", "高清").put("link", r.base + "video/" + v.getString("id") + "/" + i).put("states", "").put("allCount", String.valueOf(n))
					.put("deTitle", String.valueOf(i)).put("key", "standin").put("bHiden", "0").put("key_en", r.get("key_en").isEmpty() ? "standin" : r.get("key_en"))
					.put("isTrailers", "0").put("playerParam", "").put("orderNum", String.valueOf(i)));
		}
		return eps;
	}

	/** One play URL, in the shape of the plugin's output and of video.play. */
	private static JSONObject playUrl(String base, String item) throws Exception {
		return new JSONObject().put("link", base + "media/" + item.replace('/', '_') + ".wav").put("high", "高清").put("client_url", "")
				.put("iphone", "").put("website", "standin").put("et", "").put("error", "").put("source", "standin").put("header", "")
				.put("st", "").put("orderNum", "1");
	}

	/** A star of the catalogue's list, else any actor or director its titles name, with what those titles tell. */
	private JSONObject person(String name) throws Exception {
		JSONObject s = find("stars", "name", name);
		if (s != null || name.isEmpty()) return s;
		List<String> titles = new ArrayList<String>();
		String region = "", role = "";
		for (JSONObject v : videos(v -> Arrays.asList((v.getString("actor") + "," + v.getString("director")).split(",")).contains(name))) {
			titles.add(v.getString("title"));
			region = region.isEmpty() ? v.getString("region") : region;
			role = Arrays.asList(v.getString("director").split(",")).contains(name) ? "导演" : role.isEmpty() ? "演员" : role;
		}
		if (titles.isEmpty()) return null;
		return new JSONObject().put("id", "p" + Math.abs(name.hashCode())).put("name", name).put("py", "").put("sex", "").put("region", region)
				.put("birthday", "").put("profile", role + "，作品：" + String.join("、", titles) + "。");
	}

	/** A stored behaviour entry (ids as the app sent them), with the catalogue's title and images of its video. */
	private JSONObject filled(JSONObject b) throws Exception {
		JSONObject v = find("videos", "id", b.optString("id"));
		JSONObject o = v == null ? new JSONObject() : vbi(v);
		for (java.util.Iterator<String> it = b.keys(); it.hasNext();) {
			String k = it.next();
			o.put(k, b.get(k));
		}
		return o;
	}

	private JSONObject star(JSONObject s, Req r) throws Exception {
		if (s == null) return new JSONObject();
		String base = r.base;
		return new JSONObject(s.toString()).put("title", s.getString("name")).put("imageLink", img(base, "star", s.getString("id")))
				.put("localImageMid", img(base, "star", s.getString("id"))).put("mpic", img(base, "star", s.getString("id")));
	}

	private JSONObject topic(JSONObject t, Req r, boolean withVideos) throws Exception {
		String id = t.getString("id");
		JSONObject o = new JSONObject().put("id", id).put("name", t.getString("name")).put("title", t.getString("name"))
				.put("description", t.getString("description")).put("videoType", "topic").put("bigImage", img(r.base, "topic", id))
				.put("normalImgLink", img(r.base, "topic", id)).put("horiImgLink", img(r.base, "topic_h", id))
				.put("androidImgLink", img(r.base, "topic_a", id)).put("imageLink", img(r.base, "topic", id)).put("mpic", img(r.base, "topic", id));
		if (withVideos) {
			JSONArray vs = new JSONArray();
			for (String vid : t.getString("videos").split(",")) {
				JSONObject v = find("videos", "id", vid);
				if (v != null) vs.put(detail(v).put("channel_en", v.getString("videoType")).put("channel_zh", v.getString("type"))
						.put("douban_score", v.getString("score")));
			}
			o.put("list", vs);
		}
		return o;
	}

	private JSONObject music(JSONObject m) throws Exception {
		String id = m.getString("id"), base = "http://api2.tvportal.example/";
		JSONObject o = new JSONObject(m.toString());
		return o.put("alias", "").put("description", m.getString("title") + " - " + m.getString("actor")).put("videoType", "mv")
				.put("category", m.getString("type")).put("publishTime", m.getString("year") + "-06-01").put("lastUpdateTime", today())
				.put("updateTime", today()).put("web_url", base + "mv/" + id).put("webUrl", base + "mv/" + id).put("webSite_zh", "stand-in")
				.put("webSite_en", "standin").put("image", img(base, "mv", id)).put("bpic", img(base, "mv_b", id)).put("hpic", img(base, "mv_h", id))
				.put("mpic", img(base, "mv", id)).put("lpic", img(base, "mv_l", id)).put("bigImg", img(base, "mv_b", id))
				.put("rank", m.optString("rank", "0")).put("flag", "0").put("value", m.getString("score")).put("floating", "0");
	}

	private JSONObject friend(JSONObject u) throws Exception {
		return new JSONObject(u.toString()).put("pwd", "").put("userpwd", "").put("time", u.optString("registorTime")).put("addFlag", "0");
	}

	private List<JSONObject> news(String column, String tag) throws Exception {
		return filter(cat.getJSONArray("news"), n -> (column.isEmpty() || column.equals(n.getString("column"))) && (any(tag) || tag.equals(n.getString("tag"))));
	}

	private JSONObject newsItem(JSONObject n, String base) throws Exception {
		String id = n.getString("id");
		return new JSONObject().put("id", id).put("idx", id).put("title", n.getString("title")).put("description", n.getString("description"))
				.put("image", img(base, "news", id)).put("url", base + "news/" + id).put("mark", n.getString("tag")).put("playCount", "100")
				.put("videoType", n.getString("column")).put("video_length", "120").put("website_en", "standin").put("website_zh", n.getString("source"))
				.put("webSite_zh_name", n.getString("source")).put("webSite_en_name", "standin");
	}

	/** A channel with its live sources: live/<id>.m3u8, then live/<id>_2.m3u8 ... as many as the catalogue's "sources". */
	private JSONObject channel(JSONObject c, String base) throws Exception {
		String id = c.getString("channelId");
		JSONArray m3u8 = new JSONArray();
		for (int i = 1; i <= Integer.parseInt(c.optString("sources", "1")); i++) m3u8.put(base + "live/" + id + (i > 1 ? "_" + i : "") + ".m3u8");
		return new JSONObject().put("channelId", id).put("zh_name", c.getString("zh_name")).put("en_name", c.getString("en_name"))
				.put("city", c.getString("city")).put("type", c.getString("type")).put("icon", img(base, "channel", id))
				.put("m3u8", m3u8).put("m3u8Json", new JSONArray());
	}

	/** The numeric type code that the hot lists give as channelType (the app maps it back to the type). */
	private String typeCode(JSONObject c) throws Exception {
		JSONObject t = find("channelTypes", "type", c.getString("type"));
		return t == null ? "" : t.getString("code");
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** A channel's programme for one day: the catalogue's schedule, shifted by the channel's place in the list. */
	private List<JSONObject> epg(JSONObject c, String date, String base) throws Exception {
		List<JSONObject> sched = list(cat.getJSONArray("schedule"));
		int shift = channels().indexOf(find("channels", "channelId", c.getString("channelId")));
		Calendar cal = Calendar.getInstance();
		int nowMin = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
		boolean isToday = date.startsWith(today());
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < sched.size(); i++) {
			JSONObject slot = sched.get(i), prog = sched.get((i + Math.max(0, shift)) % sched.size());
			String start = slot.getString("startTime"), end = i + 1 < sched.size() ? sched.get(i + 1).getString("startTime") : "24:00";
			int s = minutes(start), e = minutes(end);
			boolean now = isToday && nowMin >= s && nowMin < e;
			JSONObject show = new JSONObject().put("startTime", start).put("endTime", end).put("title", prog.getString("title"))
					.put("chaneseName", c.getString("zh_name")).put("englishName", c.getString("en_name")).put("videoId", prog.optString("videoId"))
					.put("classId", prog.optString("classId")).put("intervalTime", String.valueOf(e - s)).put("now", String.valueOf(now))
					.put("next", String.valueOf(isToday && nowMin < s && (i == 0 || nowMin >= minutes(sched.get(i - 1).getString("startTime")))))
					.put("percentage", now ? String.valueOf((nowMin - s) * 100 / Math.max(1, e - s)) : "0").put("date", date)
					.put("channelId", c.getString("channelId"));
			JSONObject v = prog.has("videoId") ? find("videos", "id", prog.getString("videoId")) : null;
			for (String f : new String[] { "actor", "director", "desc" }) show.put(f, v == null ? "" : v.optString(f));
			String pic = img(base, "mpic", prog.optString("videoId", prog.getString("title")));
			out.add(show.put("mpic", pic).put("bpic", pic).put("lpic", pic).put("imageLink", pic));
		}
		return out;
	}

	private static int minutes(String hhmm) {
		String[] p = hhmm.split(":");
		return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
	}

	private JSONObject now(JSONObject c) throws Exception {
		for (JSONObject s : epg(c, today(), "http://api2.tvportal.example/")) if ("true".equals(s.getString("now"))) return s;
		return new JSONObject().put("title", "");
	}

	/** What is on air now: hot programmes (catalogue titles being shown) or the channels' current shows ("watch focus"). */
	private List<JSONObject> onAir(Req r, boolean titlesOnly) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : sorted(channels(), "hot")) {
			JSONObject show = now(c);
			JSONObject v = show.optString("videoId").isEmpty() ? null : find("videos", "id", show.getString("videoId"));
			if (titlesOnly && v == null) continue;
			if (v != null && !column(v, r.get("columnType"))) continue;
			JSONObject o = v != null ? vbi(v) : channel(c, r.base).put("id", c.getString("channelId"));
			out.add(o.put("title", show.getString("title")).put("channelType", typeCode(c)).put("value", c.getString("hot"))
					.put("rank", String.valueOf(out.size() + 1)).put("floating", "0").put("epgs", new JSONArray().put(show))
					.put("name", c.getString("zh_name")));
		}
		return out;
	}

	private JSONObject columns() throws Exception {
		JSONArray list = new JSONArray();
		String[][] cols = { { "film", "电影" }, { "tv", "电视剧" }, { "arts", "综艺" }, { "anime", "动漫" }, { "documentary", "纪录片" } };
		for (int i = 0; i < cols.length; i++) {
			final String col = cols[i][0];
			JSONArray vs = new JSONArray(videos(v -> column(v, col)));
			list.put(new JSONObject().put("id", String.valueOf(i + 1)).put("name", col).put("name_zh", cols[i][1]).put("list", new JSONArray()
					.put(new JSONObject().put("filed", "type").put("name", "类型").put("values", all(values(vs, "type"))))
					.put(new JSONObject().put("filed", "year").put("name", "年代").put("values", all(values(vs, "year"))))
					.put(new JSONObject().put("filed", "region").put("name", "地区").put("values", all(values(vs, "region"))))
					.put(new JSONObject().put("filed", "source").put("name", "来源").put("values", all(sources(vs))))));
		}
		return new JSONObject().put("obvivex", new JSONObject().put("list", list));
	}

	/** A filter row: its "all" entry first, which the filter popups choose until the user picks another. */
	private static JSONArray all(JSONArray values) throws Exception {
		JSONArray a = new JSONArray().put("全部");
		for (int i = 0; i < values.length(); i++) a.put(values.get(i));
		return a;
	}

	/** The sites that serve the titles (each title's "sources", else the stand-in's own). */
	private static JSONArray sources(JSONArray items) throws Exception {
		Set<String> vals = new LinkedHashSet<String>();
		for (JSONObject o : list(items)) for (String v : o.optString("sources", "standin").split(",")) vals.add(v);
		return new JSONArray(vals);
	}

	/** The feature tag tree: tag, then the regions of the titles with that tag, then their years. */
	private JSONObject features(String columnType) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject f : list(cat.getJSONArray("features"))) {
			if (!any(columnType) && !column(new JSONObject().put("videoType", f.getString("name")), columnType)) continue;
			JSONArray tags = new JSONArray();
			for (String tag : f.getString("tags").split(",")) {
				List<JSONObject> items = "mv".equals(f.getString("name")) ? mvs(m -> hasTag(m, tag)) : videos(v -> hasTag(v, tag));
				JSONArray sec = new JSONArray();
				JSONArray regions = values(new JSONArray(items), "region");
				for (int ri = 0; ri < regions.length(); ri++) {
					String region = regions.getString(ri);
					JSONArray thr = new JSONArray();
					for (JSONObject it : filter(items, x -> region.equals(x.optString("region")))) {
						thr.put(new JSONObject().put("name", it.getString("year")).put("name_zh", it.getString("year")).put("decade", it.getString("year"))
								.put("value", tag + "|" + region + "|" + it.getString("year")));
					}
					sec.put(new JSONObject().put("name", region).put("name_zh", region).put("value", tag + "|" + region).put("decade", "")
							.put("tagThrValue", thr));
				}
				tags.put(new JSONObject().put("name", tag).put("name_zh", tag).put("value", tag).put("type", f.getString("name")).put("decade", "")
						.put("tagSecValue", sec));
			}
			if ("mv".equals(f.getString("name"))) { // the MV radio's stations (MVRadioActivity reads the group named "radio")
				JSONArray stations = new JSONArray();
				for (int i = 0; i < cat.getJSONArray("mvRadio").length(); i++) {
					String st = cat.getJSONArray("mvRadio").getString(i);
					stations.put(new JSONObject().put("name", st).put("name_zh", st).put("value", st).put("decade", "").put("tagThrValue", new JSONArray()));
				}
				tags.put(new JSONObject().put("name", "radio").put("name_zh", "电台").put("value", "radio").put("type", "mv").put("decade", "")
						.put("tagSecValue", stations));
			}
			list.put(new JSONObject().put("name", f.getString("name")).put("name_zh", f.getString("name_zh")).put("tagValue", tags));
		}
		return new JSONObject().put("obvivex", new JSONObject().put("list", list));
	}

	/** edit.feature.detail: titles (or topics, for columnType=topic) matching the tag path "tag|region|year". */
	private Object featureDetail(Req r) throws Exception {
		if ("topic".equals(r.get("columnType"))) {
			return page(list(cat.getJSONArray("topics")), r, t -> topic(t, r, false));
		}
		String[] path = r.get("tags").split("\\|");
		Test p = v -> hasTag(v, path[0]) && (path.length < 2 || path[1].equals(v.optString("region")))
				&& (path.length < 3 || path[2].equals(v.optString("year")));
		if ("mv".equals(r.get("columnType"))) return page(mvs(p), r, this::music);
		return page(videos(v -> column(v, r.get("columnType")) && p.test(v)), r, this::vbi);
	}

	private Object comments(Req r) throws Exception {
		return page(filter(cat.getJSONArray("comments"), c -> c.getString("videoId").equals(r.get("videoId"))), r,
				c -> new JSONObject(c.toString()).put("commentId", c.getString("id")).put("user_nick", c.getString("u_nick")).put("layer", c.getString("id"))
						.put("classId", "").put("existReply", "0").put("listsize", "0").put("avatar", img(r.base, "avatar", c.getString("userId")))
						.put("clientIp", "127.0.0.1").put("list", new JSONArray()));
	}

	/** "Guess you like": per type, titles the user has not collected or watched, best first. */
	private Object guess(Req r, String columnType) throws Exception {
		String u = user(r);
		Set<String> seen = new LinkedHashSet<String>();
		if (u != null) for (String t : new String[] { "collect", "history" }) seen.addAll(behaviour(u, t).keySet());
		Map<String, JSONArray> byType = new LinkedHashMap<String, JSONArray>();
		for (JSONObject v : sorted(videos(v -> column(v, columnType) && !seen.contains(v.getString("classId") + v.getString("id"))), "score")) {
			byType.computeIfAbsent(v.getString("type"), k -> new JSONArray()).put(vbi(v));
		}
		List<JSONObject> groups = new ArrayList<JSONObject>();
		for (Map.Entry<String, JSONArray> e : byType.entrySet()) groups.add(new JSONObject().put("label", e.getKey()).put("video", e.getValue()));
		return page(groups, r, x -> x);
	}

	private Object zJson(Req r) throws Exception {
		JSONObject list = new JSONObject();
		String[][] cats = { { "movie", "film" }, { "tv", "tv" }, { "arts", "arts" }, { "comic", "anime" }, { "documentary", "documentary" },
				{ "children", "children" }, { "older", "older" } };
		for (String[] c : cats) list.put(c[0], shaped(videos(v -> column(v, c[1]))));
		// HomeRecMultipleFragment: tile 0 shows the NEWS entry, tiles 5 and 8 show and open entries 1 and 2
		JSONArray home = new JSONArray().put(new JSONObject().put("id", "news").put("title", "新闻").put("classify", "NEWS").put("bpic", img(r.base, "news", "home")));
		for (JSONObject v : sorted(videos(v -> true), "score").subList(0, 2)) home.put(vbi(v));
		list.put("home", home);
		JSONArray newssub = new JSONArray();
		for (JSONObject t : list(cat.getJSONArray("newsSubjects"))) { // tile 6 (消息追踪) opens a subject; states "1" = as a time line
			newssub.put(new JSONObject().put("id", t.getString("id")).put("videoId", t.getString("id")).put("title", t.getString("title")).put("classify", "NEWSSUB")
					.put("bePlay", t.getString("news").isEmpty() ? "0" : "1").put("states", "1").put("imageLink", img(r.base, "news", t.getString("id"))));
		}
		for (JSONObject n : list(cat.getJSONArray("news"))) {
			newssub.put(new JSONObject().put("id", n.getString("id")).put("title", n.getString("title")).put("classId", "N")
					.put("videoType", n.getString("column")).put("mpic", img(r.base, "news", n.getString("id"))));
		}
		list.put("newssub", newssub);
		JSONArray live = new JSONArray();
		for (JSONObject c : channels()) {
			live.put(new JSONObject().put("id", c.getString("channelId")).put("title", c.getString("zh_name")).put("name", c.getString("zh_name"))
					.put("videoType", "live").put("type", "live").put("webId", c.getString("type")).put("mpic", img(r.base, "channel", c.getString("channelId"))));
		}
		list.put("live", live);
		JSONArray category = new JSONArray();
		for (String[] c : cats) category.put(new JSONObject().put("id", c[1]).put("title", c[0]).put("videoType", c[1]).put("mpic", img(r.base, "column", c[1])));
		list.put("category", category);
		JSONArray topics = new JSONArray();
		for (JSONObject t : list(cat.getJSONArray("topics"))) topics.put(topic(t, r, false));
		list.put("topic", topics);
		return new JSONObject().put("list", list);
	}

	private JSONArray shaped(List<JSONObject> vs) throws Exception {
		JSONArray a = new JSONArray();
		for (JSONObject v : vs) a.put(vbi(v));
		return a;
	}

	private JSONObject advert(Req r, boolean adChannel, String about) throws Exception {
		JSONObject ad = new JSONObject().put("adSearchName", about).put("adTbTit", "推荐").put("adTitle", "本地推荐: " + about).put("amout", "1")
				.put("content", "stand-in advert").put("id", 1).put("isDel", "0").put("itemId", 1).put("picUrl", img(r.base, "ad", "1"))
				.put("recommendUrl", r.base + "ad/1").put("startTime", today()).put("status", 0).put("tbListUrl", r.base + "ad/list")
				.put("url", r.base + "ad/1").put("videoUrl", r.base + "media/ad_1.wav");
		return new JSONObject().put("isAdChannel", adChannel).put("status", 0).put("date", today()).put("adDemo", ad)
				.put("pushAdList", new JSONArray().put(ad));
	}

	/** One entry per day (today first), each with that day's detail: the screens read details[0] of each day. */
	private JSONArray weather(JSONObject w, String base) throws Exception {
		JSONArray out = new JSONArray();
		Calendar cal = Calendar.getInstance();
		String[] week = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		JSONArray days = w.getJSONArray("days");
		for (int i = 0; i < days.length(); i++) {
			JSONArray d = days.getJSONArray(i);
			String mmdd = new SimpleDateFormat("MM-dd").format(cal.getTime());
			JSONObject detail = new JSONObject().put("day_nd", mmdd).put("image", img(base, "weather", d.getString(0)))
					.put("weather_d", d.getString(0)).put("temp_hl", d.getString(1)).put("wind_d", d.getString(2)).put("wind_p", d.getString(3))
					.put("air_quality", d.getString(4));
			out.put(new JSONObject().put("city_name", w.getString("city")).put("mmdd", mmdd)
					.put("week_w", week[cal.get(Calendar.DAY_OF_WEEK) - 1]).put("details", new JSONArray().put(detail)));
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return out;
	}

	// ------------------------------------------------------------------ per-user state

	private synchronized JSONObject newUser(JSONObject u) throws Exception {
		String id = String.valueOf(nextUserId++);
		String now = String.valueOf(new Date().getTime()); // milliseconds, as the personal info screen reads them
		u.put("id", id).put("registorTime", now).put("lastLoginTime", now).put("code", "c" + id + "x" + serial.incrementAndGet())
				.put("avatarImgLink", img("http://api2.tvportal.example/", "avatar", u.getString("userId"))).put("age", u.optString("age", "0"))
				.put("platForm", u.optString("platForm", "android"));
		for (String f : new String[] { "username", "userpwd", "email", "sex", "birthday" }) u.put(f, u.optString(f));
		users.put(u.getString("userId"), u);
		return u;
	}

	/** A login hands out a fresh code, which oauth.accessToken exchanges for a token. */
	private JSONObject login(JSONObject u) throws Exception {
		String code = "c" + u.getString("id") + "x" + serial.incrementAndGet();
		codes.put(code, u.getString("userId"));
		u.put("code", code).put("lastLoginTime", String.valueOf(new Date().getTime()));
		return u;
	}

	/** The app names a friend by the numeric id of FriendInfo; users are kept by userId. */
	private String userKey(String id) throws Exception {
		for (JSONObject x : users.values()) if (id.equals(x.getString("id"))) return x.getString("userId");
		return id;
	}

	private String user(Req r) throws Exception {
		return tokens.get(r.get("token"));
	}

	private LinkedHashMap<String, JSONObject> behaviour(String user, String type) throws Exception {
		return behaviours.computeIfAbsent(user, k -> new ConcurrentHashMap<>()).computeIfAbsent(type.isEmpty() ? "collect" : type,
				k -> new LinkedHashMap<String, JSONObject>());
	}

	/** Newest first, filtered by videoType (all, film, tv, ...; matched on the stored videoType or classId). */
	private List<JSONObject> stored(String user, String type, String videoType) throws Exception {
		List<JSONObject> l = new ArrayList<JSONObject>(behaviour(user, type).values());
		Collections.reverse(l);
		String[][] classes = { { "film", "M", "F" }, { "tv", "T" }, { "arts", "E", "A" }, { "anime", "C" }, { "documentary", "D" } };
		return filter(l, b -> {
			if (any(videoType)) return true;
			if (videoType.equals(b.optString("videoType"))) return true;
			for (String[] c : classes) if (c[0].equals(videoType)) return Arrays.asList(c).contains(b.optString("classId"));
			return false;
		});
	}

	private Set<String> friends(String user) throws Exception {
		return friends.computeIfAbsent(user, k -> Collections.synchronizedSet(new LinkedHashSet<String>()));
	}

	private Set<String> mvFav(String user) throws Exception {
		return mvFavourites.computeIfAbsent(user, k -> Collections.synchronizedSet(new LinkedHashSet<String>()));
	}

	// ------------------------------------------------------------------ files made on request

	private Reply m3u8(Req r) throws Exception {
		String name = r.path.substring("/live/".length(), r.path.length() - ".m3u8".length());
		// The media sequence is the wall clock in 10-second steps. For example, 1,700,000,005,000
		// ms gives sequence 170,000,000. The three-entry window therefore moves on by one every 10
		// s, whatever the client has fetched.
		long seq = new Date().getTime() / 10000;
		StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
		// A real HLS live stream's segments are MPEG-TS, fragmented MP4 or packed audio. Here each
		// segment is a URL under media/, and that route answers with the same one-second WAV tone
		// even though the playlist declares 10 seconds per segment.
		for (int i = 0; i < 3; i++) sb.append("#EXTINF:10.0,\n").append(r.base).append("media/live_").append(name).append('_').append(seq + i).append(".wav\n");
		return new Reply(200, "application/vnd.apple.mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A 32x18 PNG of one colour, chosen from the path, so different images look different. */
	static byte[] png(String path) throws IOException {
		int w = 32, h = 18, rgb = path.hashCode() & 0xffffff;
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int o = y * (1 + w * 3) + 1 + x * 3;
				raw[o] = (byte) (rgb >> 16);
				raw[o + 1] = (byte) (rgb >> 8);
				raw[o + 2] = (byte) rgb;
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw);
		d.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!d.finished()) z.write(buf, 0, d.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		out.write(new byte[] { (byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length });
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c });
	}

	/** The short media file: one second of a 440 Hz tone, 8 kHz 8-bit mono WAV. */
	static byte[] wav() {
		int n = 8000;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
		le(out, 36 + n, 4);
		out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
		le(out, 16, 4);
		le(out, 1, 2);
		le(out, 1, 2);
		le(out, 8000, 4);
		le(out, 8000, 4);
		le(out, 1, 2);
		le(out, 8, 2);
		out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
		le(out, n, 4);
		for (int i = 0; i < n; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
		return out.toByteArray();
	}

	private static void le(ByteArrayOutputStream out, int v, int bytes) {
		for (int i = 0; i < bytes; i++) out.write((v >>> (8 * i)) & 0xff);
	}

	/**
	 * The file served for apk_url (and the app-centre and update APKs): a zip holding a note. The plugin's
	 * classes themselves are stand-ins on the app's class path (stubs/java), which DexClassLoader's parent finds.
	 */
	static byte[] apk(String path) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(b)) {
			// A real APK holds AndroidManifest.xml, classes.dex and a signature. This zip holds
			// only one text entry, so a package installer cannot parse it as an app.
			z.putNextEntry(new ZipEntry("assets/standin.txt"));
			z.write(("stand-in for " + path + "\n").getBytes(StandardCharsets.UTF_8));
			z.closeEntry();
		}
		return b.toByteArray();
	}
}
