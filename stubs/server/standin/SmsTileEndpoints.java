package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Part of the stand-in for the app's servers: the /smobserv endpoints behind the home tiles
 * (content pages, web feeds, the app's location profiles, the golf tournament). Store sections used:
 * <ul>
 * <li>contentPages: {id, name, cntntPgs[{id, name, body, pos}]}</li>
 * <li>webFeeds: {id, name, url, content}</li>
 * <li>appProfiles: {id, appId, profileId (a record of profiles)}</li>
 * <li>golfData: {appId, roundNbr, name, division, residence, teeTimeInMillis, startHole, frontScore,
 * backScore, par}, one record per player and round</li>
 * </ul>
 */
public class SmsTileEndpoints {

	private static final String P = "/smobserv/rest-srv";

	private final Store store;

	public SmsTileEndpoints(Store store) {
		this.store = store;
	}

	public void addTo(Router r) {
		r.get(P + "/appContentPage/{id}", this::getContentPage);
		r.get(P + "/appWebFeed/{id}", this::getWebFeed);
		r.get(P + "/app/{appId}/countAppProfiles", this::countAppProfiles);
		r.get(P + "/app/{appId}/profiles", this::getAppProfiles);
		r.get(P + "/app/{appId}/golf/rnds", this::getGolfRnds);
		r.get(P + "/app/{appId}/golf/teeTimes", this::getGolfTeeTimes);
		r.get(P + "/app/{appId}/golf/scores", this::getGolfScores);
	}

	/** The content page with its pages in pos order; 404 when unknown. */
	private void getContentPage(Call c) throws IOException {
		long id = c.pathId("id");
		String doc;
		synchronized (store) {
			JsonObject pg = store.find("contentPages", "id", id);
			if (pg == null) {
				throw Call.notFound("no content page " + id);
			}
			List<JsonObject> pgs = objects(pg.getAsJsonArray("cntntPgs"));
			pgs.sort(Comparator.comparingInt(p -> p.get("pos").getAsInt()));
			Xml x = new Xml().open("AppContentPageDTO").el("id", pg, "id").el("name", pg, "name").open("cntntPgs");
			for (JsonObject p : pgs) {
				x.rec("CntntPgDTO", p, Map.of());
			}
			doc = x.close("cntntPgs").close("AppContentPageDTO").toString();
		}
		c.xml(doc);
	}

	/** The web feed; 404 when unknown. */
	private void getWebFeed(Call c) throws IOException {
		long id = c.pathId("id");
		String doc;
		synchronized (store) {
			JsonObject f = store.find("webFeeds", "id", id);
			if (f == null) {
				throw Call.notFound("no web feed " + id);
			}
			doc = new Xml().rec("AppWebFeedDTO", f, Map.of()).toString();
		}
		c.xml(doc);
	}

	/** BasicResp whose data is the number of the app's location profiles. */
	private void countAppProfiles(Call c) throws IOException {
		String appId = c.path("appId");
		int n;
		synchronized (store) {
			n = store.findAll("appProfiles", "appId", appId).size();
		}
		c.xml(new Xml().open("BasicRespDTO").el("rsltCode", 1).el("data", n).close("BasicRespDTO").toString());
	}

	/**
	 * One page (pgOfst, pgLmt) of the app's location profiles, filtered by the addrCritr XML:
	 * city, state and zip match the first main address (ignoring case; empty ones match all), and
	 * with a geocode and mileRadius only profiles within that many miles are kept, nearest first,
	 * each with its distance in geocode/dist.
	 */
	private void getAppProfiles(Call c) throws IOException {
		String appId = c.path("appId");
		int ofst = Integer.parseInt(c.query("pgOfst"));
		int lmt = Integer.parseInt(c.query("pgLmt"));
		Element critr = parse(c.query("addrCritr"));
		String city = text(critr, "city");
		String state = text(critr, "state");
		String zip = text(critr, "zip");
		Element geo = critr == null ? null : child(critr, "geocode");
		String radius = text(critr, "mileRadius");
		Xml x = new Xml().open("BasicRespDTO").el("rsltCode", 1).open("data");
		synchronized (store) {
			List<JsonObject> hits = new ArrayList<JsonObject>();
			for (JsonObject ap : store.findAll("appProfiles", "appId", appId)) {
				JsonObject prfl = store.find("profiles", "id", ap.get("profileId").getAsString());
				JsonObject addr = prfl == null ? null : mainAddr(prfl);
				if (addr == null || !matches(addr, "city", city) || !matches(addr, "state", state)
						|| !matches(addr, "zip", zip)) {
					continue;
				}
				JsonObject hit = new JsonObject();
				hit.add("id", ap.get("id"));
				hit.add("profile", prfl.deepCopy());
				if (geo != null && radius != null) {
					JsonObject g = addr.has("geocode") ? addr.getAsJsonObject("geocode") : null;
					if (g == null) {
						continue;
					}
					double d = miles(Double.parseDouble(text(geo, "lat")), Double.parseDouble(text(geo, "lng")),
							g.get("lat").getAsDouble(), g.get("lng").getAsDouble());
					if (d > Double.parseDouble(radius)) {
						continue;
					}
					mainAddr(hit.getAsJsonObject("profile")).getAsJsonObject("geocode").addProperty("dist", d);
				}
				hits.add(hit);
			}
			if (geo != null && radius != null) {
				hits.sort(Comparator.comparingDouble(h -> mainAddr(h.getAsJsonObject("profile"))
						.getAsJsonObject("geocode").get("dist").getAsDouble()));
			}
			x.el("offset", ofst).el("totalLength", hits.size()).open("data");
			for (int i = ofst; i < Math.min(hits.size(), ofst + lmt); i++) {
				x.rec("AppProfileDTO", hits.get(i), SmsAppEndpoints.PRFL_ITEMS);
			}
			x.close("data");
		}
		c.xml(x.close("data").close("BasicRespDTO").toString());
	}

	/** The address of the profile's first MAIN address, or null. */
	private static JsonObject mainAddr(JsonObject prfl) {
		for (JsonObject pa : objects(prfl.getAsJsonArray("profileAddresses"))) {
			if ("MAIN".equals(pa.get("addrType").getAsString())) {
				return pa.getAsJsonObject("address");
			}
		}
		return null;
	}

	private static boolean matches(JsonObject addr, String field, String want) {
		return want == null || want.trim().isEmpty()
				|| addr.has(field) && addr.get(field).getAsString().equalsIgnoreCase(want.trim());
	}

	/** Great-circle distance in miles. */
	private static double miles(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** BasicResp of the round numbers the app's tournament has, ascending. */
	private void getGolfRnds(Call c) throws IOException {
		TreeSet<Integer> rnds = new TreeSet<Integer>();
		synchronized (store) {
			for (JsonObject g : store.findAll("golfData", "appId", c.path("appId"))) {
				rnds.add(g.get("roundNbr").getAsInt());
			}
		}
		Xml x = new Xml().open("BasicRespDTO").el("rsltCode", 1).open("data");
		for (Integer r : rnds) {
			x.el("int", r);
		}
		c.xml(x.close("data").close("BasicRespDTO").toString());
	}

	/**
	 * The players of a round (_p1) whose name contains _p0 (ignoring case), sorted by _p3/_p4
	 * then _p5/_p6 (NAME, TEE_TIME or START_HOLE; ASCENDING or DESCENDING).
	 */
	private void getGolfTeeTimes(Call c) throws IOException {
		String q = "AppGolfTeeTimeRsltCritrDTO_p";
		List<JsonObject> rows;
		synchronized (store) {
			rows = players(c, q);
		}
		Comparator<JsonObject> cmp = null;
		for (String[] s : new String[][] { { c.query(q + "3"), c.query(q + "4") }, { c.query(q + "5"), c.query(q + "6") } }) {
			if (s[0] != null) {
				String fld = s[0].equals("NAME") ? "name" : s[0].equals("TEE_TIME") ? "teeTimeInMillis" : "startHole";
				Comparator<JsonObject> one = s[0].equals("NAME") ? Comparator.comparing((JsonObject o) -> o.get(fld).getAsString())
						: Comparator.comparingLong((JsonObject o) -> o.has(fld) ? o.get(fld).getAsLong() : Long.MAX_VALUE);
				if ("DESCENDING".equals(s[1])) {
					one = one.reversed();
				}
				cmp = cmp == null ? one : cmp.thenComparing(one);
			}
		}
		if (cmp != null) {
			rows.sort(cmp);
		}
		Xml x = new Xml().open("BasicRespDTO").el("rsltCode", 1).open("data");
		for (JsonObject g : rows) {
			JsonObject out = g.deepCopy();
			out.remove("appId");
			x.rec("AppGolfDataDTO", out, Map.of());
		}
		c.xml(x.close("data").close("BasicRespDTO").toString());
	}

	/**
	 * The leaderboard after a round (_p1): each player who has finished it, with the round's
	 * score (totalScore), the score to par over the rounds up to it and the rank by that (ties share
	 * a rank); _p0 keeps names containing it; sorted by rank (_p3 POSITION, _p4 order).
	 */
	private void getGolfScores(Call c) throws IOException {
		String q = "AppGolfTrnyScoreCritrDTO_p";
		int rnd = Integer.parseInt(c.query(q + "1"));
		List<JsonObject> board = new ArrayList<JsonObject>();
		synchronized (store) {
			for (JsonObject g : store.findAll("golfData", "appId", c.path("appId"))) {
				if (g.get("roundNbr").getAsInt() != rnd || !g.has("frontScore") || !g.has("backScore")) {
					continue;
				}
				int toPar = 0;
				for (JsonObject e : store.findAll("golfData", "appId", c.path("appId"))) {
					if (e.get("name").getAsString().equals(g.get("name").getAsString()) && e.get("roundNbr").getAsInt() <= rnd
							&& e.has("frontScore") && e.has("backScore")) {
						toPar += e.get("frontScore").getAsInt() + e.get("backScore").getAsInt() - e.get("par").getAsInt();
					}
				}
				JsonObject s = new JsonObject();
				s.add("name", g.get("name"));
				s.add("division", g.get("division"));
				s.add("frontScore", g.get("frontScore"));
				s.add("backScore", g.get("backScore"));
				s.addProperty("totalScore", g.get("frontScore").getAsInt() + g.get("backScore").getAsInt());
				s.addProperty("trnyScoreToPar", toPar);
				board.add(s);
			}
		}
		board.sort(Comparator.comparingInt(s -> s.get("trnyScoreToPar").getAsInt()));
		for (int i = 0; i < board.size(); i++) {
			boolean tie = i > 0 && board.get(i).get("trnyScoreToPar").getAsInt() == board.get(i - 1).get("trnyScoreToPar").getAsInt();
			board.get(i).addProperty("trnyRank", tie ? board.get(i - 1).get("trnyRank").getAsInt() : i + 1);
		}
		if ("DESCENDING".equals(c.query(q + "4"))) {
			java.util.Collections.reverse(board);
		}
		String name = c.query(q + "0");
		Xml x = new Xml().open("BasicRespDTO").el("rsltCode", 1).open("data");
		for (JsonObject s : board) {
			if (name == null || s.get("name").getAsString().toLowerCase().contains(name.toLowerCase())) {
				x.rec("AppGolfTrnyScoreDTO", s, Map.of());
			}
		}
		c.xml(x.close("data").close("BasicRespDTO").toString());
	}

	/** The golf records of the path's app in the round _p1, with names containing _p0. Call with the store locked. */
	private List<JsonObject> players(Call c, String q) {
		String name = c.query(q + "0");
		String rnd = c.query(q + "1");
		List<JsonObject> r = new ArrayList<JsonObject>();
		for (JsonObject g : store.findAll("golfData", "appId", c.path("appId"))) {
			if ((rnd == null || g.get("roundNbr").getAsString().equals(rnd))
					&& (name == null || g.get("name").getAsString().toLowerCase().contains(name.toLowerCase()))) {
				r.add(g);
			}
		}
		return r;
	}

	private static List<JsonObject> objects(JsonArray a) {
		List<JsonObject> r = new ArrayList<JsonObject>();
		if (a != null) {
			for (JsonElement e : a) {
				r.add(e.getAsJsonObject());
			}
		}
		return r;
	}

	/** The root element of an XML text, or null for none. */
	private static Element parse(String xml) {
		if (xml == null || xml.isEmpty()) {
			return null;
		}
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		} catch (Exception e) {
			throw new Call.Status(400, "bad XML: " + e.getMessage());
		}
	}

	private static Element child(Element e, String name) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(name)) {
				return (Element) n;
			}
		}
		return null;
	}

	/** The text of a child element, or null when e or the child is absent. */
	private static String text(Element e, String name) {
		Element ch = e == null ? null : child(e, name);
		return ch == null ? null : ch.getTextContent();
	}
}
