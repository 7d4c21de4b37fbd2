package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * Part of the stand-in for the app's servers: the /smobserv mileage tracker endpoint, which
 * e-mails a report of trips. The stand-in sends no mail: it keeps each report it accepts.
 * Store sections used:
 * <ul>
 * <li>apps: the known apps (read)</li>
 * <li>miTrkRprts: each report received, as the app sent it (MiTrkEmlRprtDTO's JSON: appId,
 * emlToAddrs, trips, vehs, miTrk, tripCritr, reimbAmtTtl), with an id</li>
 * </ul>
 */
public class MiTrkEndpoints {

	private static final String P = "/smobserv/rest-srv";

	private final Store store;

	public MiTrkEndpoints(Store store) {
		this.store = store;
	}

	public void addTo(Router r) {
		r.get(P + "/miTrk/emlRprt", this::emlRprt);
	}

	/**
	 * The report (Gson JSON of MiTrkEmlRprtDTO) comes in the query's emlRprtStr; the answer is
	 * the JSON of a BasicRespDTO without data: rsltCode 1 when the report of a known app with at
	 * least one address is kept, else 2 with the reason.
	 */
	private void emlRprt(Call c) throws IOException {
		JsonObject resp = new JsonObject();
		JsonArray errs = new JsonArray();
		String str = c.query("emlRprtStr");
		JsonObject rprt = null;
		try {
			JsonElement e = str == null ? null : JsonParser.parseString(str);
			rprt = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
		} catch (RuntimeException e) {
			rprt = null;
		}
		synchronized (store) {
			if (rprt == null) {
				errs.add("No report was sent.");
			} else if (!rprt.has("appId") || store.find("apps", "id", rprt.get("appId").getAsString()) == null) {
				errs.add("Unknown app " + (rprt.has("appId") ? rprt.get("appId").getAsString() : "") + ".");
			} else if (!rprt.has("emlToAddrs") || rprt.getAsJsonArray("emlToAddrs").size() == 0) {
				errs.add("Email To Address is required.");
			} else {
				store.add("miTrkRprts", rprt);
			}
		}
		resp.addProperty("rsltCode", errs.size() == 0 ? 1 : 2);
		resp.add("errs", errs);
		c.json(resp.toString());
	}
}
