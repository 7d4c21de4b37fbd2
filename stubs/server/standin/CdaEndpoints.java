package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the app's servers: the /cdars endpoints of the CDA account (login in
 * a cookie session, the account's client profiles, the files shared with a profile, e-mail, and
 * the app activation check, which this stand-in always refuses). Store sections used:
 * <ul>
 * <li>cdaAccounts: {id (the account id), userName, password, status (OK|EXPIRED|DISABLED|
 * REQ_PRODUCT_TIER), profileId (the account's own profile)}</li>
 * <li>cdaProfiles: {id, accountId (the account whose client it is; none for an account's own
 * profile), contact{id, name, company, email, phoneNumber, title...}, photo{id, mime, color
 * (RRGGBB)}, desc{id, description}, rltnshpType}</li>
 * <li>cdaFiles: {id, accountId, ctgry (CERT|ID_CARD|FILE), type (CF, ACF, PDF, WLNK...), name,
 * shrdWith[profile ids], url (a web link's address)}</li>
 * <li>cdaSessions: {id (the JSESSIONID cookie), accountId (while logged in)}</li>
 * <li>cdaSentMail: each message sent {accountId, fromAddress, toAddressList, subject, message,
 * attachments[{id, name}]}</li>
 * </ul>
 * The encrypted password handed back at login (pwde) is the hex SHA-256 of "userName:password".
 */
public class CdaEndpoints {

	private static final String P = "/cdars/rest-srv";
	private static final String COOKIE = "JSESSIONID";

	private final Store store;

	public CdaEndpoints(Store store) {
		this.store = store;
	}

	public void addTo(Router r) {
		r.get("/cdars/login/MobileLogin.jsp", this::loginPage);
		r.post("/cdars/srv/MobileLoginSrv", this::login);
		r.get(P + "/secure/drm/mobileApp/activate", this::activate);
		r.get(P + "/secure/account/{accountId}/profiles", this::getClientProfiles);
		r.get(P + "/secure/account/{accountId}/profile", this::getAccountProfile);
		r.get(P + "/secure/photo/{photoId}", this::getPhoto);
		r.get(P + "/fs/getShrdCerts", c -> getShrdFiles(c, "CERT"));
		r.get(P + "/fs/getShrdIdCards", c -> getShrdFiles(c, "ID_CARD"));
		r.get(P + "/fs/getShrdFiles", c -> getShrdFiles(c, "FILE"));
		r.get(P + "/fs/flatForm/{fileId}/url", c -> getUrl(c, true));
		r.get(P + "/fs/file/{fileId}/url", c -> getUrl(c, false));
		r.get(P + "/secure/fs/flatForm/{fileId}/url", c -> getSecureUrl(c, true));
		r.get(P + "/secure/fs/file/{fileId}/url", c -> getSecureUrl(c, false));
		r.post(P + "/secure/email/send", this::sendEmail);
	}

	static String pwde(JsonObject acct) {
		try {
			byte[] h = MessageDigest.getInstance("SHA-256").digest(
					(str(acct, "userName") + ":" + str(acct, "password")).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : h) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	private static String str(JsonObject rec, String field) {
		JsonElement v = rec.get(field);
		return v == null || v.isJsonNull() ? null : v.getAsString();
	}

	// ---- session ----

	private static String cookie(Call c) {
		String h = c.header("Cookie");
		if (h != null) {
			for (String part : h.split(";")) {
				String[] kv = part.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals(COOKIE)) {
					return kv[1];
				}
			}
		}
		return null;
	}

	/** The session the request's cookie names, or a new one (sent as a cookie). Call locked. */
	private JsonObject session(Call c) {
		String id = cookie(c);
		JsonObject s = id == null ? null : store.find("cdaSessions", "id", id);
		if (s == null) {
			s = new JsonObject();
			s.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
			store.add("cdaSessions", s);
			c.addHeader("Set-Cookie", COOKIE + "=" + s.get("id").getAsString() + "; Path=/cdars");
		}
		return s;
	}

	/** The account logged in in the request's session; 401 when there is none. Call locked. */
	private JsonObject loggedIn(Call c) {
		String id = cookie(c);
		JsonObject s = id == null ? null : store.find("cdaSessions", "id", id);
		JsonObject acct = s == null || !s.has("accountId") ? null : store.find("cdaAccounts", "id", s.get("accountId").getAsString());
		if (acct == null) {
			throw new Call.Status(401, "not logged in");
		}
		return acct;
	}

	/** The account whose user name and encrypted password the query's u and ep give; 401 else. */
	private JsonObject byUEp(Call c) {
		JsonObject acct = store.find("cdaAccounts", "userName", String.valueOf(c.query("u")));
		if (acct == null || !pwde(acct).equals(c.query("ep")) || !"OK".equals(str(acct, "status"))) {
			throw new Call.Status(401, "bad u/ep");
		}
		return acct;
	}

	/** The login page, which opens the session whose cookie the login then uses. */
	private void loginPage(Call c) throws IOException {
		synchronized (store) {
			session(c);
		}
		c.text(200, "");
	}

	/**
	 * Form fields j_username with j_password (e=false) or the encrypted password (e=true). A
	 * wrong pair is a 401; else the LoginResult, and the session is the account's when its status
	 * is OK.
	 */
	private void login(Call c) throws IOException {
		String user = c.formField("j_username");
		String pwd = c.formField("j_password");
		boolean encrypted = "true".equals(c.formField("e"));
		String doc;
		synchronized (store) {
			JsonObject s = session(c);
			s.remove("accountId");
			JsonObject acct = store.find("cdaAccounts", "userName", String.valueOf(user));
			if (acct == null || pwd == null || !pwd.equals(encrypted ? pwde(acct) : str(acct, "password"))) {
				throw new Call.Status(401, "bad user name or password");
			}
			if ("OK".equals(str(acct, "status"))) {
				s.addProperty("accountId", str(acct, "id"));
			}
			doc = new Xml().open("LoginResult").el("userName", acct, "userName").el("pwde", pwde(acct))
					.el("accountId", acct, "id").el("accountStatus", acct, "status").close("LoginResult").toString();
		}
		c.xml(doc);
	}

	/**
	 * The activation of this app for the account. No activation code is issued to this
	 * app, so every request is refused ("false") and the session is logged out.
	 */
	private void activate(Call c) throws IOException {
		synchronized (store) {
			loggedIn(c);
			store.find("cdaSessions", "id", cookie(c)).remove("accountId");
		}
		c.text(200, "false");
	}

	// ---- profiles ----

	private JsonObject sameAccount(Call c) {
		JsonObject acct = loggedIn(c);
		if (!str(acct, "id").equals(c.path("accountId"))) {
			throw new Call.Status(403, "not this session's account");
		}
		return acct;
	}

	/** A profile as ProfileNodeParser reads it; the photo's uriString points back here. */
	private static void profile(Xml x, String name, JsonObject p, Call c) {
		x.open(name).el("id", p, "id");
		if (p.has("contact")) {
			x.rec("contact", p.getAsJsonObject("contact"), Map.of());
		}
		if (p.has("photo")) {
			JsonObject ph = p.getAsJsonObject("photo");
			x.open("photo").el("id", ph, "id").el("mime", ph, "mime")
					.el("uriString", "http://" + c.header("Host") + P + "/secure/photo/" + str(ph, "id")).close("photo");
		}
		if (p.has("desc")) {
			x.rec("desc", p.getAsJsonObject("desc"), Map.of());
		}
		x.el("rltnshpType", p, "rltnshpType").close(name);
	}

	private static String contactField(JsonObject p, String field) {
		JsonObject ct = p.getAsJsonObject("contact");
		String v = ct == null ? null : str(ct, field);
		return v == null ? "" : v;
	}

	private static boolean matches(String val, String critr, boolean firstLetter) {
		if (critr == null || critr.isEmpty()) {
			return true;
		}
		String v = val.toLowerCase();
		String k = critr.toLowerCase();
		return firstLetter ? v.startsWith(k) : v.contains(k);
	}

	/**
	 * The account's client profiles by name, sorted by psrchSortBy (PROPERTY|ORDER pairs, NAME or
	 * COMPANY, ignoring case; by name when empty); with psrchFbflProp NAME or COMPANY that field's
	 * criterion is a first letter. Page of pagingOffset/pagingLimit.
	 */
	private void getClientProfiles(Call c) throws IOException {
		String fbfl = c.query("psrchFbflProp");
		int ofst = Integer.parseInt(c.query("pagingOffset"));
		int lmt = Integer.parseInt(c.query("pagingLimit"));
		Xml x = new Xml().open("PagingLoadResult");
		synchronized (store) {
			JsonObject acct = sameAccount(c);
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject p : store.findAll("cdaProfiles", "accountId", str(acct, "id"))) {
				if (matches(contactField(p, "name"), c.query("psrchName"), "NAME".equals(fbfl))
						&& matches(contactField(p, "company"), c.query("psrchCompanyName"), "COMPANY".equals(fbfl))) {
					found.add(p);
				}
			}
			Comparator<JsonObject> order = null;
			String sortBy = c.query("psrchSortBy");
			for (String key : (sortBy == null || sortBy.isEmpty() ? "NAME|ASCENDING" : sortBy).split(",")) {
				String[] po = key.split("\\|");
				Comparator<JsonObject> k = Comparator.comparing(p -> contactField(p, po[0].toLowerCase()).toLowerCase());
				k = po.length > 1 && "DESCENDING".equals(po[1]) ? k.reversed() : k;
				order = order == null ? k : order.thenComparing(k);
			}
			found.sort(order);
			x.el("offset", ofst).el("totalLength", found.size()).open("data");
			for (int i = ofst; i < Math.min(found.size(), ofst + lmt); i++) {
				profile(x, "Profile", found.get(i), c);
			}
			x.close("data");
		}
		c.xml(x.close("PagingLoadResult").toString());
	}

	/** The account's own profile. */
	private void getAccountProfile(Call c) throws IOException {
		Xml x = new Xml();
		synchronized (store) {
			JsonObject acct = sameAccount(c);
			JsonObject p = store.find("cdaProfiles", "id", str(acct, "profileId"));
			if (p == null) {
				throw Call.notFound("no profile for account " + str(acct, "id"));
			}
			profile(x, "Profile", p, c);
		}
		c.xml(x.toString());
	}

	/** A profile's photo: a PNG in the photo's color, for profiles the session's account may see. */
	private void getPhoto(Call c) throws IOException {
		String color = null;
		synchronized (store) {
			JsonObject acct = loggedIn(c);
			for (JsonElement e : store.list("cdaProfiles")) {
				JsonObject p = e.getAsJsonObject();
				JsonObject ph = p.getAsJsonObject("photo");
				boolean mine = str(acct, "id").equals(str(p, "accountId")) || str(p, "id").equals(str(acct, "profileId"));
				if (mine && ph != null && c.path("photoId").equals(str(ph, "id"))) {
					color = str(ph, "color");
				}
			}
		}
		if (color == null) {
			throw Call.notFound("no photo " + c.path("photoId"));
		}
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 48; y++) {
			for (int xx = 0; xx < 48; xx++) {
				img.setRGB(xx, y, Integer.parseInt(color, 16));
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		c.bytes("image/png", out.toByteArray());
	}

	// ---- shared files ----

	private static boolean holds(JsonArray a, String v) {
		if (a != null) {
			for (JsonElement e : a) {
				if (e.getAsString().equals(v)) {
					return true;
				}
			}
		}
		return false;
	}

	private static Xml failed(String err) {
		return new Xml().open("BasicRespDTO").el("rsltCode", 2).open("errs").el("string", err).close("errs");
	}

	/**
	 * The files of a category that the account shares with its client profile p, whose
	 * name holds fsrchFileName, as XStream writes BasicRespDTO of PagingListLoadResult of
	 * FileMetadata (firstResult = pagingOffset, maxResults = pagingLimit, totalResults).
	 */
	private void getShrdFiles(Call c, String ctgry) throws IOException {
		String prflId = c.query("p");
		int ofst = Integer.parseInt(c.query("pagingOffset"));
		int lmt = Integer.parseInt(c.query("pagingLimit"));
		Xml x;
		synchronized (store) {
			JsonObject acct = byUEp(c);
			JsonObject prfl = store.find("cdaProfiles", "id", String.valueOf(prflId));
			if (prfl == null || !str(acct, "id").equals(str(prfl, "accountId"))) {
				x = failed("Profile " + prflId + " not found.");
			} else {
				List<JsonObject> found = new ArrayList<JsonObject>();
				for (JsonObject f : store.findAll("cdaFiles", "accountId", str(acct, "id"))) {
					if (ctgry.equals(str(f, "ctgry")) && holds(f.getAsJsonArray("shrdWith"), prflId)
							&& matches(str(f, "name"), c.query("fsrchFileName"), false)) {
						found.add(f);
					}
				}
				x = new Xml().open("BasicRespDTO").el("rsltCode", 1).open("errs").close("errs")
						.open("data class=\"PagingListLoadResult\"").el("firstResult", ofst).el("maxResults", lmt)
						.el("totalResults", found.size()).open("data");
				for (int i = ofst; i < Math.min(found.size(), ofst + lmt); i++) {
					JsonObject f = found.get(i);
					x.open("FileMetadata").el("id", f, "id").el("type", f, "type").el("name", f, "name")
							.el("shrd", true).close("FileMetadata");
				}
				x.close("data").close("data");
			}
		}
		c.xml(x.close("BasicRespDTO").toString());
	}

	/** A file of the account (404 else); a flat form only of a completed form (CF, ACF). */
	private static JsonObject file(Store store, JsonObject acct, Call c, boolean flatForm) {
		JsonObject f = store.find("cdaFiles", "id", c.path("fileId"));
		if (f == null || !str(acct, "id").equals(str(f, "accountId"))
				|| flatForm && !"CF".equals(str(f, "type")) && !"ACF".equals(str(f, "type"))) {
			throw Call.notFound("no " + (flatForm ? "completed form " : "file ") + c.path("fileId"));
		}
		return f;
	}

	/** Where a file opens: a web link's own address, else its view address here. */
	private static String url(JsonObject f, Call c, boolean flatForm) {
		if (!flatForm && "WLNK".equals(str(f, "type"))) {
			return str(f, "url");
		}
		return "http://" + c.header("Host") + "/cdars/fs/" + (flatForm ? "flatForm/" : "file/") + str(f, "id");
	}

	/** The URL as XStream's BasicRespDTO of a string; a file not found is a failed result. */
	private void getUrl(Call c, boolean flatForm) throws IOException {
		Xml x;
		synchronized (store) {
			JsonObject acct = byUEp(c);
			try {
				x = new Xml().open("BasicRespDTO").el("rsltCode", 1).open("errs").close("errs")
						.open("data class=\"string\"").text(url(file(store, acct, c, flatForm), c, flatForm)).close("data");
			} catch (Call.Status s) {
				x = failed(s.getMessage());
			}
		}
		c.xml(x.close("BasicRespDTO").toString());
	}

	/** The URL as plain text. */
	private void getSecureUrl(Call c, boolean flatForm) throws IOException {
		String u;
		synchronized (store) {
			u = url(file(store, loggedIn(c), c, flatForm), c, flatForm);
		}
		c.text(200, u);
	}

	// ---- e-mail ----

	/**
	 * The message (form field EmailDeliveryRqst, JSON) is kept in cdaSentMail when it has
	 * recipients, each a valid address, and its attachments are the account's files; else it
	 * fails with the reason.
	 */
	private void sendEmail(Call c) throws IOException {
		List<String> rqst = c.form(StandardCharsets.UTF_8).get("EmailDeliveryRqst");
		JsonObject r = JsonParser.parseString(rqst == null ? "{}" : rqst.get(0)).getAsJsonObject();
		String explanation = null;
		synchronized (store) {
			JsonObject acct = loggedIn(c);
			JsonArray to = r.has("toAddressList") ? r.getAsJsonArray("toAddressList") : new JsonArray();
			JsonArray attms = new JsonArray();
			if (to.size() == 0) {
				explanation = "The message has no recipient.";
			}
			for (JsonElement a : to) {
				if (explanation == null && !a.getAsString().trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
					explanation = "\"" + a.getAsString() + "\" is not a valid e-mail address.";
				}
			}
			if (r.has("fileMetadataIdAttachmentList")) {
				for (JsonElement id : r.getAsJsonArray("fileMetadataIdAttachmentList")) {
					JsonObject f = store.find("cdaFiles", "id", id.getAsString());
					if (f == null || !str(acct, "id").equals(str(f, "accountId"))) {
						explanation = explanation != null ? explanation : "Attachment " + id.getAsString() + " was not found.";
					} else {
						JsonObject attm = new JsonObject();
						attm.add("id", f.get("id"));
						attm.add("name", f.get("name"));
						attms.add(attm);
					}
				}
			}
			if (explanation == null) {
				JsonObject m = new JsonObject();
				m.add("accountId", acct.get("id"));
				for (String k : new String[] { "fromAddress", "toAddressList", "subject", "message" }) {
					if (r.has(k)) {
						m.add(k, r.get(k));
					}
				}
				m.add("attachments", attms);
				store.add("cdaSentMail", m);
			}
		}
		c.xml(new Xml().open("EmailDeliveryRqstResult").el("emailDeliveryStatus", explanation == null ? "SENT" : "FAILED")
				.el("explanation", explanation).close("EmailDeliveryRqstResult").toString());
	}
}
