package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's servers: the /smob endpoints of the locator (LctrRS) and of
 * the collections (Cll0RS), answered in JSON as the app's Gson reads a BasicRespDTO (rsltCode 1 with
 * data; 2 with errs). A page is a PagingListLoadResult {firstResult, maxResults, totalResults, data}
 * of the profiles that meet the criteria the app sends (prflCritrJson, a PrflCritr): the name as a
 * part of the profile's name, city and state of its main address, each custom field as a part of
 * the field's value (all ignoring case, blank ones not used), and, when the address criteria carry a
 * geocode, at most mileRadius miles from that point, nearest first, with each main address's
 * geocode.dist in miles. Store sections used:
 * <ul>
 * <li>smobPrfls: profiles as the app's ProfileDTO has them (id, name, website, profileAddresses[{id,
 * addrType, address{id, line1, line2, city, state, zip, geocode{id, lat, lng}}}], profilePhoneNbrs[{id,
 * phoneNbr, phoneNbrType, type, enblTxtMsg}], profileEmails[{id, email, emailType}], bizHrsCfgs[{id,
 * lbl, val}], cstmFlds[{nm, valHtml}], urls[{id, nm, url}])</li>
 * <li>lctrs: {id, name, cstmFldNms[]}; lctrPrfls: {id, lctrId, prflId}</li>
 * <li>cllctns: {id, name, cstmFldNms[]}; cllctnItms: {id, cllctnId, idx, prflId}</li>
 * </ul>
 */
public class SmobEndpoints {

	private static final String P = "/smob/rest-srv";
	private static final double EARTH_RADIUS_MI = 3958.8;

	private final Store store;

	public SmobEndpoints(Store store) {
		this.store = store;
	}

	public void addTo(Router r) {
		r.get(P + "/LctrRS/getCstmFldNms", c -> cstmFldNms(c, "lctrs", "lctrId", "Locator"));
		r.get(P + "/LctrRS/getLctrPrflsPg", this::getLctrPrflsPg);
		r.get(P + "/Cll0RS/getCstmFldNms", c -> cstmFldNms(c, "cllctns", "cllctnId", "Collection"));
		r.get(P + "/Cll0RS/getItmsPg", this::getItmsPg);
	}

	/** BasicRespDTO<List<String>> of the locator's or collection's custom field names. */
	private void cstmFldNms(Call c, String section, String idParam, String what) throws IOException {
		String id = c.query(idParam);
		JsonObject resp;
		synchronized (store) {
			JsonObject owner = store.find(section, "id", id);
			resp = owner == null ? fail(what + " " + id + " not found.") : ok(owner.get("cstmFldNms").deepCopy());
		}
		c.json(resp.toString());
	}

	/** A page of the locator's profiles (LctrPrflDTO {id, prfl}). */
	private void getLctrPrflsPg(Call c) throws IOException {
		String id = c.query("lctrId");
		JsonObject resp;
		synchronized (store) {
			if (store.find("lctrs", "id", id) == null) {
				resp = fail("Locator " + id + " not found.");
			} else {
				List<JsonObject> entries = new ArrayList<JsonObject>();
				for (JsonObject lp : store.findAll("lctrPrfls", "lctrId", id)) {
					JsonObject e = new JsonObject();
					e.add("id", lp.get("id"));
					e.add("prfl", prfl(lp));
					entries.add(e);
				}
				resp = ok(page(c, entries));
			}
		}
		c.json(resp.toString());
	}

	/** A page of the collection's items (Cll0ItmDTO {id, idx, prfl}) in their idx order. */
	private void getItmsPg(Call c) throws IOException {
		String id = c.query("cllctnId");
		JsonObject resp;
		synchronized (store) {
			if (store.find("cllctns", "id", id) == null) {
				resp = fail("Collection " + id + " not found.");
			} else {
				List<JsonObject> items = new ArrayList<JsonObject>();
				for (JsonObject ci : store.findAll("cllctnItms", "cllctnId", id)) {
					JsonObject e = new JsonObject();
					e.add("id", ci.get("id"));
					e.add("idx", ci.get("idx"));
					e.add("prfl", prfl(ci));
					items.add(e);
				}
				items.sort(Comparator.comparingInt(e -> e.get("idx").getAsInt()));
				resp = ok(page(c, items));
			}
		}
		c.json(resp.toString());
	}

	/** A copy of the profile a record names by prflId (the reply may change it). */
	private JsonObject prfl(JsonObject rec) {
		JsonObject p = store.find("smobPrfls", "id", rec.get("prflId").getAsString());
		if (p == null) {
			throw new Call.Status(500, "no profile " + rec.get("prflId"));
		}
		return p.deepCopy();
	}

	/**
	 * The entries whose profile meets the request's criteria, as the page pgOfst/pgLmt asks for.
	 */
	private JsonObject page(Call c, List<JsonObject> entries) {
		int ofst = intParam(c, "pgOfst");
		int lmt = intParam(c, "pgLmt");
		JsonElement critr = JsonParser.parseString(c.query("prflCritrJson") == null ? "null" : c.query("prflCritrJson"));
		List<JsonObject> hits = new ArrayList<JsonObject>();
		for (JsonObject e : entries) {
			if (meets(e.getAsJsonObject("prfl"), critr)) {
				hits.add(e);
			}
		}
		JsonObject geocode = critr.isJsonObject() ? obj(obj(critr.getAsJsonObject(), "addrCritr"), "geocode") : null;
		if (geocode != null && geocode.has("lat") && geocode.has("lng")) {
			double lat = geocode.get("lat").getAsDouble();
			double lng = geocode.get("lng").getAsDouble();
			JsonElement rad = obj(critr.getAsJsonObject(), "addrCritr").get("mileRadius");
			List<JsonObject> near = new ArrayList<JsonObject>();
			for (JsonObject e : hits) {
				JsonObject g = obj(obj(mainAddr(e.getAsJsonObject("prfl")), "address"), "geocode");
				if (g != null) {
					double dist = miles(lat, lng, g.get("lat").getAsDouble(), g.get("lng").getAsDouble());
					if (rad == null || rad.isJsonNull() || dist <= rad.getAsDouble()) {
						g.addProperty("dist", dist);
						near.add(e);
					}
				}
			}
			near.sort(Comparator.comparingDouble(e -> obj(obj(mainAddr(e.getAsJsonObject("prfl")), "address"), "geocode")
					.get("dist").getAsDouble()));
			hits = near;
		}
		JsonArray data = new JsonArray();
		for (int i = Math.max(0, ofst); i < hits.size() && i < (long) ofst + lmt; i++) {
			data.add(hits.get(i));
		}
		JsonObject pg = new JsonObject();
		pg.addProperty("firstResult", ofst);
		pg.addProperty("maxResults", lmt);
		pg.addProperty("totalResults", hits.size());
		pg.add("data", data);
		return pg;
	}

	/** Whether the profile meets the name, city, state and custom-field criteria. */
	private static boolean meets(JsonObject prfl, JsonElement critr) {
		if (!critr.isJsonObject()) {
			return true;
		}
		JsonObject cr = critr.getAsJsonObject();
		JsonObject addr = obj(mainAddr(prfl), "address");
		JsonObject addrCritr = obj(cr, "addrCritr");
		if (!contains(str(prfl, "name"), str(cr, "name"))
				|| !equal(str(addr, "city"), str(addrCritr, "city"))
				|| !equal(str(addr, "state"), str(addrCritr, "state"))) {
			return false;
		}
		JsonObject cstmFlds = obj(cr, "cstmFlds");
		if (cstmFlds != null) {
			for (Map.Entry<String, JsonElement> f : cstmFlds.entrySet()) {
				String want = f.getValue().isJsonNull() ? null : f.getValue().getAsString();
				if (!contains(cstmFld(prfl, f.getKey()), want)) {
					return false;
				}
			}
		}
		return true;
	}

	private static String cstmFld(JsonObject prfl, String nm) {
		if (prfl.has("cstmFlds")) {
			for (JsonElement f : prfl.getAsJsonArray("cstmFlds")) {
				if (nm.equals(str(f.getAsJsonObject(), "nm"))) {
					return str(f.getAsJsonObject(), "valHtml");
				}
			}
		}
		return null;
	}

	private static JsonObject mainAddr(JsonObject prfl) {
		if (prfl.has("profileAddresses")) {
			for (JsonElement a : prfl.getAsJsonArray("profileAddresses")) {
				if ("MAIN".equals(str(a.getAsJsonObject(), "addrType"))) {
					return a.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** A blank wanted value is met by anything; else the value must hold it, ignoring case. */
	private static boolean contains(String val, String want) {
		return want == null || want.trim().isEmpty() || val != null && val.toLowerCase().contains(want.trim().toLowerCase());
	}

	private static boolean equal(String val, String want) {
		return want == null || want.trim().isEmpty() || val != null && val.trim().equalsIgnoreCase(want.trim());
	}

	private static double miles(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS_MI * Math.asin(Math.sqrt(a));
	}

	private static int intParam(Call c, String name) {
		try {
			return Integer.parseInt(c.query(name));
		} catch (NumberFormatException e) {
			throw new Call.Status(400, "bad " + name + " " + c.query(name));
		}
	}

	private static JsonObject obj(JsonObject o, String field) {
		JsonElement e = o == null ? null : o.get(field);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
	}

	private static String str(JsonObject o, String field) {
		JsonElement e = o == null ? null : o.get(field);
		return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
	}

	private static JsonObject ok(JsonElement data) {
		JsonObject r = new JsonObject();
		r.addProperty("rsltCode", 1);
		r.add("errs", new JsonArray());
		r.add("data", data);
		return r;
	}

	private static JsonObject fail(String err) {
		JsonObject r = new JsonObject();
		r.addProperty("rsltCode", 2);
		JsonArray errs = new JsonArray();
		errs.add(err);
		r.add("errs", errs);
		return r;
	}
}
