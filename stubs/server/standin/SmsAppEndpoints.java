package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's servers: the /smobserv app endpoints the app calls at its
 * start (its record and data, its contact profile, version and access checks, analytics config,
 * feature list, crash reports). Store sections used:
 * <ul>
 * <li>apps: {id, appName, andrdVersionName (the current version), andrdPackageName, andrdMrktWebUrl,
 * accessible, reasonDenied}</li>
 * <li>appData: {id, appId, contactProfileId}</li>
 * <li>profiles: {id, name, website, profileAddresses[{id, addrType, address{id, line1, line2, city,
 * state, zip, geocode{...}}}], profilePhoneNbrs[{id, phoneNbr, phoneNbrType, type, enblTxtMsg}],
 * profileEmails[{id, email, emailType}], profileDescriptions[{id, description, main}], bizHrsCfgs[{id,
 * lbl, val}], urls[{id, nm, url}]}</li>
 * <li>gaCfgs: {id, appId, trckngId, appOptOut, dryRun}</li>
 * <li>appFtrs: {appId, in[feature types whose list holds it], kind (SAppFtr|SPaymentFtr|SPaymentSwipeFtr),
 * then its fields in reply order: title, type, orderId, url...}</li>
 * <li>crashReports: the fields of each crash report posted</li>
 * </ul>
 */
public class SmsAppEndpoints {

	private static final String P = "/smobserv/rest-srv";

	/**
	 * Item element names of the profile's lists, as the app's own XML of a ProfileDTO has them.
	 */
	static final Map<String, String> PRFL_ITEMS = Map.of(
			"profileAddresses", "ProfileAddressDTO",
			"profilePhoneNbrs", "ProfilePhoneNbrDTO",
			"profileEmails", "ProfileEmailDTO",
			"profileDescriptions", "ProfileDescriptionDTO",
			"bizHrsCfgs", "PrflBizHrsCfgDTO",
			"urls", "PrflUrlDTO");

	private final Store store;

	public SmsAppEndpoints(Store store) {
		this.store = store;
	}

	public void addTo(Router r) {
		r.get(P + "/app/{appId}", this::getApp);
		r.get(P + "/app/{appId}/appData", this::getAppData);
		r.get(P + "/app/{appId}/contactProfile", this::getContactProfile);
		r.get(P + "/app/{appId}/andrd/checkVersion/0", this::checkVersion);
		r.get(P + "/app/{appId}/checkAccessible/0", this::checkAccessible);
		r.get(P + "/app/{appId}/gacfg", this::getGaCfg);
		r.get(P + "/app/{appId}/features", this::getFeatures);
		r.get(P + "/profile/{profileId}", this::getProfile);
		r.post(P + "/app/generic/rprtErr", this::rprtErr);
	}

	/**
	 * The app of the path's appId (404 when unknown). Call with the store locked.
	 */
	private JsonObject app(Call c) {
		long id = c.pathId("appId");
		JsonObject a = store.find("apps", "id", id);
		if (a == null) {
			throw Call.notFound("no app " + id);
		}
		return a;
	}

	private JsonObject appData(JsonObject app) {
		JsonObject d = store.find("appData", "appId", app.get("id").getAsString());
		if (d == null) {
			throw Call.notFound("no app data for app " + app.get("id"));
		}
		return d;
	}

	/** AppDomParser reads root app, children id and appName. */
	private void getApp(Call c) throws IOException {
		String doc;
		synchronized (store) {
			JsonObject a = app(c);
			doc = new Xml().open("app").el("id", a, "id").el("appName", a, "appName").close("app").toString();
		}
		c.xml(doc);
	}

	/** AppDataDomParser reads root appData: id, app/id, contactProfile/id. */
	private void getAppData(Call c) throws IOException {
		String doc;
		synchronized (store) {
			JsonObject d = appData(app(c));
			doc = new Xml().open("appData").el("id", d, "id")
					.open("app").el("id", d, "appId").close("app")
					.open("contactProfile").el("id", d, "contactProfileId").close("contactProfile")
					.close("appData").toString();
		}
		c.xml(doc);
	}

	/** The app's contact profile, ProfileNodeParser on the root. */
	private void getContactProfile(Call c) throws IOException {
		String doc;
		synchronized (store) {
			JsonObject d = appData(app(c));
			JsonObject p = store.find("profiles", "id", d.get("contactProfileId").getAsString());
			if (p == null) {
				throw Call.notFound("no profile " + d.get("contactProfileId"));
			}
			doc = new Xml().rec("ProfileDTO", p, PRFL_ITEMS).toString();
		}
		c.xml(doc);
	}

	/** BasicResp around the profile; an unknown id is a failed result without data. */
	private void getProfile(Call c) throws IOException {
		String id = c.path("profileId");
		Xml x = new Xml().open("BasicRespDTO");
		synchronized (store) {
			JsonObject p = store.find("profiles", "id", id);
			if (p == null) {
				x.el("rsltCode", 2).open("errs").el("string", "Profile " + id + " not found.").close("errs");
			} else {
				x.el("rsltCode", 1).rec("data", p, PRFL_ITEMS);
			}
		}
		c.xml(x.close("BasicRespDTO").toString());
	}

	/**
	 * Out of date when the version the app sends is older than the app record's
	 * andrdVersionName (or when it sends none).
	 */
	private void checkVersion(Call c) throws IOException {
		String ver = c.query("version");
		String doc;
		synchronized (store) {
			JsonObject a = app(c);
			boolean outOfDate = ver == null || ver.trim().isEmpty()
					|| cmpVer(ver.trim(), a.get("andrdVersionName").getAsString()) < 0;
			doc = new Xml().open("AndrdAppVersionCheck0Result").el("outOfDate", outOfDate)
					.el("andrdPackageName", a, "andrdPackageName").el("andrdMrktWebUrl", a, "andrdMrktWebUrl")
					.close("AndrdAppVersionCheck0Result").toString();
		}
		c.xml(doc);
	}

	/**
	 * Compares dotted versions part by part, numerically where both parts are numbers; a missing
	 * part counts as 0.
	 */
	static int cmpVer(String v1, String v2) {
		String[] p1 = v1.split("[.\\-_ ]");
		String[] p2 = v2.split("[.\\-_ ]");
		for (int i = 0; i < Math.max(p1.length, p2.length); i++) {
			String s1 = i < p1.length ? p1[i] : "0";
			String s2 = i < p2.length ? p2[i] : "0";
			int r;
			if (s1.matches("\\d+") && s2.matches("\\d+")) {
				r = new java.math.BigInteger(s1).compareTo(new java.math.BigInteger(s2));
			} else {
				r = s1.compareTo(s2);
			}
			if (r != 0) {
				return r;
			}
		}
		return 0;
	}

	/** The app record's access flag and reason, with the app's contact profile. */
	private void checkAccessible(Call c) throws IOException {
		String doc;
		synchronized (store) {
			JsonObject a = app(c);
			JsonObject d = store.find("appData", "appId", a.get("id").getAsString());
			JsonObject p = d == null ? null : store.find("profiles", "id", d.get("contactProfileId").getAsString());
			boolean ok = a.get("accessible").getAsBoolean();
			Xml x = new Xml().open("AppAccessibleCheck0Result").el("accessible", ok);
			if (!ok) {
				x.el("reasonDenied", a, "reasonDenied");
			}
			if (p != null) {
				x.rec("profile", p, PRFL_ITEMS);
			}
			doc = x.close("AppAccessibleCheck0Result").toString();
		}
		c.xml(doc);
	}

	/**
	 * JSON BasicRespDTO of GglAnlytcsCfgDTO {id, app{id, appName}, trckngId, appOptOut, dryRun};
	 * an app without a config gets a failed result without data.
	 */
	private void getGaCfg(Call c) throws IOException {
		JsonObject resp = new JsonObject();
		JsonArray errs = new JsonArray();
		synchronized (store) {
			JsonObject a = app(c);
			JsonObject cfg = store.find("gaCfgs", "appId", a.get("id").getAsString());
			if (cfg == null) {
				resp.addProperty("rsltCode", 2);
				errs.add("No analytics config for app " + a.get("id") + ".");
			} else {
				JsonObject app = new JsonObject();
				app.add("id", a.get("id"));
				app.add("appName", a.get("appName"));
				JsonObject data = new JsonObject();
				data.add("id", cfg.get("id"));
				data.add("app", app);
				data.add("trckngId", cfg.get("trckngId"));
				data.add("appOptOut", cfg.get("appOptOut"));
				data.add("dryRun", cfg.get("dryRun"));
				resp.addProperty("rsltCode", 1);
				resp.add("data", data);
			}
		}
		resp.add("errs", errs);
		c.json(resp.toString());
	}

	/**
	 * The app's features, all of them, or with ?appFeature=T those in T's list (the payment
	 * tile asks for MAIN's). AppFtrCollectionNodeParser reads each child by its element name.
	 */
	private void getFeatures(Call c) throws IOException {
		String in = c.query("appFeature");
		Xml x = new Xml().open("list");
		synchronized (store) {
			JsonObject a = app(c);
			for (JsonObject f : store.findAll("appFtrs", "appId", a.get("id").getAsString())) {
				if (in != null && !contains(f.getAsJsonArray("in"), in)) {
					continue;
				}
				JsonObject out = f.deepCopy();
				out.remove("appId");
				out.remove("in");
				out.remove("kind");
				x.rec(f.get("kind").getAsString(), out, Map.of());
			}
		}
		c.xml(x.close("list").toString());
	}

	private static boolean contains(JsonArray a, String s) {
		if (a != null) {
			for (JsonElement e : a) {
				if (e.getAsString().equals(s)) {
					return true;
				}
			}
		}
		return false;
	}

	/** A crash report (form fields) is kept in crashReports (with an id); the answer has no body. */
	private void rprtErr(Call c) throws IOException {
		JsonObject rprt = new JsonObject();
		for (Map.Entry<String, List<String>> f : c.form(StandardCharsets.UTF_8).entrySet()) {
			rprt.addProperty(f.getKey(), f.getValue().get(0));
		}
		store.add("crashReports", rprt);
		String trace = rprt.has("STACK_TRACE") ? rprt.get("STACK_TRACE").getAsString() : "";
		System.err.println("standin: crash report " + (rprt.has("REPORT_ID") ? rprt.get("REPORT_ID").getAsString() : "")
				+ ": " + trace.split("\n", 2)[0]);
		c.empty(200);
	}
}
