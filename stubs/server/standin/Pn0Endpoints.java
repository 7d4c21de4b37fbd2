package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's servers: the /smobserv push-notification (pn0) endpoints.
 * Devices register their GCM registration id against an app's GCM config; the notifications an app
 * sent can be read one by one or as a paged history; and a notification the stand-in is told to send
 * is kept and answered with the GCM messages for the app's registered devices, which the host then
 * delivers to the app as GCM would (the push service itself is gone). Store sections used:
 * <ul>
 * <li>pn0GcmCfgs: {id, appId, senderId}, the app's GCM config (its id and sender id are in the app's
 * asset Pn0GcmCfgDTO.xml)</li>
 * <li>pn0Registrations: {id, cfgId, regId}, one per registered device</li>
 * <li>pn0Notifications: {id, appId, title, message, msgHtml, sendDateStr}, the notifications sent</li>
 * </ul>
 */
public class Pn0Endpoints {

	private static final String P = "/smobserv/rest-srv/pn0";

	private final Store store;

	public Pn0Endpoints(Store store) {
		this.store = store;
	}

	public void addTo(Router r) {
		r.post(P + "/gcm/reg", this::gcmReg);
		r.post(P + "/gcm/unreg", this::gcmUnreg);
		r.get(P + "/notification/{id}", this::getNotification);
		r.get(P + "/app/{appId}/ntfctns", this::getNtfctns);
		r.post(P + "/app/{appId}/ntfctn", this::sendNtfctn);
	}

	/** The GCM config of the form's cfgId (404 when unknown). Call with the store locked. */
	private JsonObject cfg(Map<String, List<String>> form) {
		String id = field(form, "cfgId");
		JsonObject cfg = store.find("pn0GcmCfgs", "id", id);
		if (cfg == null) {
			throw Call.notFound("no GCM config " + id);
		}
		return cfg;
	}

	private static String field(Map<String, List<String>> form, String name) {
		List<String> v = form.get(name);
		return v == null ? "" : v.get(0);
	}

	/** The registration of a device to a config, or null. Call with the store locked. */
	private JsonObject registration(JsonObject cfg, String regId) {
		for (JsonObject reg : store.findAll("pn0Registrations", "regId", regId)) {
			if (reg.get("cfgId").getAsString().equals(cfg.get("id").getAsString())) {
				return reg;
			}
		}
		return null;
	}

	/**
	 * Keeps the device's registration id for the config; the old id it had, if any, is
	 * dropped. A device registered already stays registered once. No body.
	 */
	private void gcmReg(Call c) throws IOException {
		Map<String, List<String>> form = c.form(StandardCharsets.ISO_8859_1);
		String regId = field(form, "regId");
		if (regId.isEmpty()) {
			throw new Call.Status(400, "no regId");
		}
		synchronized (store) {
			JsonObject cfg = cfg(form);
			JsonObject old = registration(cfg, field(form, "oldRegId"));
			if (old != null) {
				store.list("pn0Registrations").remove(old);
			}
			if (registration(cfg, regId) == null) {
				JsonObject reg = new JsonObject();
				reg.add("cfgId", cfg.get("id"));
				reg.addProperty("regId", regId);
				store.add("pn0Registrations", reg);
			}
		}
		c.empty(200);
	}

	/** Drops the device's registration (404 when it holds none). No body. */
	private void gcmUnreg(Call c) throws IOException {
		Map<String, List<String>> form = c.form(StandardCharsets.ISO_8859_1);
		synchronized (store) {
			JsonObject cfg = cfg(form);
			JsonObject reg = registration(cfg, field(form, "regId"));
			if (reg == null) {
				throw Call.notFound("no registration " + field(form, "regId") + " for GCM config " + cfg.get("id"));
			}
			store.list("pn0Registrations").remove(reg);
		}
		c.empty(200);
	}

	private static Xml ntfctn(Xml x, JsonObject n) {
		return x.open("PN0NotificationDTO").el("id", n, "id").el("title", n, "title").el("message", n, "message")
				.el("msgHtml", n, "msgHtml").el("sendDateStr", n, "sendDateStr").close("PN0NotificationDTO");
	}

	/** One notification, PN0NotificationNodeParser on the root; 404 when it is gone. */
	private void getNotification(Call c) throws IOException {
		long id = c.pathId("id");
		String doc;
		synchronized (store) {
			JsonObject n = store.find("pn0Notifications", "id", id);
			if (n == null) {
				throw Call.notFound("no notification " + id);
			}
			doc = ntfctn(new Xml(), n).toString();
		}
		c.xml(doc);
	}

	/**
	 * A page of the app's notifications, newest first: root paging result with offset,
	 * totalLength and data (one child per notification), as PagingListLoadResultNodeParser reads it.
	 */
	private void getNtfctns(Call c) throws IOException {
		String appId = String.valueOf(c.pathId("appId"));
		int offset = intQuery(c, "pagingOffset", 0);
		int limit = intQuery(c, "pagingLimit", Integer.MAX_VALUE);
		Xml x = new Xml().open("PagingLoadResult");
		synchronized (store) {
			List<JsonObject> all = store.findAll("pn0Notifications", "appId", appId);
			all.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
			x.el("offset", offset).el("totalLength", all.size()).open("data");
			for (int i = Math.max(0, offset); i < all.size() && i - offset < limit; i++) {
				ntfctn(x, all.get(i));
			}
		}
		c.xml(x.close("data").close("PagingLoadResult").toString());
	}

	private static int intQuery(Call c, String name, int dflt) {
		String v = c.query(name);
		try {
			return v == null ? dflt : Integer.parseInt(v);
		} catch (NumberFormatException e) {
			throw new Call.Status(400, "bad " + name + " " + v);
		}
	}

	/**
	 * The stand-in's own send (the app builder's console sends notifications; the app never calls
	 * this): form title, with message and msgHtml (both default to the title). The notification is
	 * kept with today's send date, and the answer lists the GCM message for each device registered
	 * to one of the app's GCM configs: {@code <list><gcmMsg><regId/><id/><title/></gcmMsg>...</list>},
	 * the data extras SmobGcmIntentService reads.
	 */
	private void sendNtfctn(Call c) throws IOException {
		long appId = c.pathId("appId");
		Map<String, List<String>> form = c.form(StandardCharsets.UTF_8);
		String title = field(form, "title");
		if (title.isEmpty()) {
			throw new Call.Status(400, "no title");
		}
		Xml x = new Xml().open("list");
		synchronized (store) {
			if (store.find("apps", "id", appId) == null) {
				throw Call.notFound("no app " + appId);
			}
			JsonObject n = new JsonObject();
			n.addProperty("appId", appId);
			n.addProperty("title", title);
			n.addProperty("message", form.containsKey("message") ? field(form, "message") : title);
			n.addProperty("msgHtml", form.containsKey("msgHtml") ? field(form, "msgHtml") : title);
			n.addProperty("sendDateStr", new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
			store.add("pn0Notifications", n);
			List<String> regIds = new ArrayList<String>();
			for (JsonObject cfg : store.findAll("pn0GcmCfgs", "appId", appId)) {
				for (JsonObject reg : store.findAll("pn0Registrations", "cfgId", cfg.get("id").getAsString())) {
					regIds.add(reg.get("regId").getAsString());
				}
			}
			for (String regId : regIds) {
				x.open("gcmMsg").el("regId", regId).el("id", n, "id").el("title", title).close("gcmMsg");
			}
		}
		c.xml(x.close("list").toString());
	}
}
