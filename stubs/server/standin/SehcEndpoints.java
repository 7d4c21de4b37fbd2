package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Part of the stand-in for the app's servers: the /sehc survey endpoints the survey tile calls
 * (the form by its public id, the anonymous survey results) and the mobile login that the
 * sehc library runs on a 401. Store sections used:
 * <ul>
 * <li>sehcF0Forms: {id, pubId, name, pages[{id, name, descr, pos, sctns[{id, name, descr, pos,
 * cmpnntAssocs[{id, pos, cmpnnt{id, type, label, req, pos, inputTxt{id, cols, rows, minLen, maxLen},
 * optns[{id, label, pos}]}}]}]}]}</li>
 * <li>sehcSurveyRslts: each transaction kept: {id, aid, type, occurrenceDateCalTimeInMillis,
 * formResp{id, dateCreatedCalTimeInMillis, formId, cmpnntResps[{id, cmpnntId, label, respVal,
 * optnResps[{id, cmpnntOptnId, label}]}]}}</li>
 * <li>sehcUsers: {id, userName, password, userStatus (OK|TRASHED|ACCNT_TRASHED|ACCNT_EXPIRED|ACCNT_DISABLED)}</li>
 * </ul>
 */
public class SehcEndpoints {

	private static final String P = "/sehc/rest-srv";

	/**
	 * Item element names of the form's lists, as the app's own XML of an F0FormDTO has them.
	 */
	private static final Map<String, String> FORM_ITEMS = Map.of(
			"pages", "F0PageDTO",
			"sctns", "F0SectionDTO",
			"cmpnntAssocs", "F0SctnCmpnntAssocDTO",
			"optns", "F0CmpnntOptnDTO");

	private final Store store;

	public SehcEndpoints(Store store) {
		this.store = store;
	}

	public void addTo(Router r) {
		r.get(P + "/f0form/{pubId}", this::getForm);
		r.post(P + "/cnvssData/saveOrUpdateAnonSurveyRslts", this::saveOrUpdateAnonSurveyRslts);
		r.get("/sehc/login/MobileLogin.jsp", this::loginPage);
		r.post("/sehc/srv/MobileLoginSrv", this::login);
	}

	/** The form of the public id, F0FormNodeParser on the root; an unknown id is 404. */
	private void getForm(Call c) throws IOException {
		String pubId = c.path("pubId");
		String doc;
		synchronized (store) {
			JsonObject f = store.find("sehcF0Forms", "pubId", pubId);
			if (f == null) {
				throw Call.notFound("no survey " + pubId);
			}
			doc = new Xml().rec("F0FormDTO", f, FORM_ITEMS).toString();
		}
		c.xml(doc);
	}

	/**
	 * Form field serialData, a list of CanvassTransactionDTO as the app's
	 * CanvassTransactionTransformer writes it. Each transaction whose form and answers fit a
	 * survey of the store is kept (a new one when its id is not a saved one's) and answered
	 * SUCCESS with the kept transaction and its ids; any other is answered FAIL with the reason.
	 */
	private void saveOrUpdateAnonSurveyRslts(Call c) throws IOException {
		List<String> data = c.form(StandardCharsets.UTF_8).get("serialData");
		if (data == null) {
			throw new Call.Status(400, "no serialData");
		}
		Element list;
		try {
			list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(data.get(0).getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		} catch (Exception e) {
			throw new Call.Status(400, "serialData is not XML: " + e.getMessage());
		}
		Xml x = new Xml().open("list");
		synchronized (store) {
			for (Element t : children(list, null)) {
				JsonObject rslt = new JsonObject();
				String err = save(t, rslt);
				x.open("RDMRCanvassTransactionDTO").el("result", err == null ? "SUCCESS" : "FAIL");
				if (err == null) {
					trnsctnXml(x, rslt);
				}
				x.el("err", err == null ? "" : err).close("RDMRCanvassTransactionDTO");
			}
		}
		c.xml(x.close("list").toString());
	}

	/**
	 * Checks one posted transaction against the store and keeps it in sehcSurveyRslts; returns
	 * null and fills rslt with the kept record, or returns why it was not kept.
	 */
	private String save(Element t, JsonObject rslt) {
		Element resp = child(t, "formResp");
		Element form = resp == null ? null : child(resp, "form");
		if (form == null) {
			return "The transaction has no survey.";
		}
		String formId = text(form, "id");
		JsonObject f = store.find("sehcF0Forms", "id", formId);
		if (f == null) {
			return "Survey " + formId + " not found.";
		}
		long id = Long.parseLong(text(t, "id"));
		JsonObject old = null;
		if (id > 0) {
			old = store.find("sehcSurveyRslts", "id", id);
			if (old == null) {
				return "Survey result " + id + " not found.";
			}
		}
		long nextId = nextRespId();
		JsonArray resps = new JsonArray();
		for (Element r : children(child(resp, "cmpnntResps"), "F0CmpnntRespDTO")) {
			String cmpnntId = text(child(r, "cmpnnt"), "id");
			JsonObject cmpnnt = cmpnnt(f, cmpnntId);
			if (cmpnnt == null) {
				return "Field " + cmpnntId + " is not on survey " + formId + ".";
			}
			JsonObject cr = new JsonObject();
			cr.addProperty("id", nextId++);
			cr.addProperty("cmpnntId", cmpnnt.get("id").getAsLong());
			cr.add("label", cmpnnt.get("label"));
			cr.addProperty("respVal", text(r, "respVal"));
			JsonArray optnResps = new JsonArray();
			for (Element o : children(child(r, "optnResps"), "F0CmpnntOptnRespDTO")) {
				String optnId = text(child(o, "cmpnntOptn"), "id");
				JsonObject optn = find(cmpnnt.getAsJsonArray("optns"), optnId);
				if (optn == null) {
					return "Option " + optnId + " is not one of field " + cmpnntId + ".";
				}
				JsonObject or = new JsonObject();
				or.addProperty("id", nextId++);
				or.addProperty("cmpnntOptnId", optn.get("id").getAsLong());
				or.add("label", optn.get("label"));
				optnResps.add(or);
			}
			cr.add("optnResps", optnResps);
			resps.add(cr);
		}
		JsonObject fr = new JsonObject();
		fr.addProperty("dateCreatedCalTimeInMillis", Long.parseLong(text(resp, "dateCreatedCalTimeInMillis")));
		fr.addProperty("formId", f.get("id").getAsLong());
		fr.add("cmpnntResps", resps);
		if (old != null) {
			rslt.addProperty("id", id);
		}
		rslt.addProperty("aid", Long.parseLong(text(t, "aid")));
		rslt.addProperty("type", text(t, "type"));
		rslt.addProperty("occurrenceDateCalTimeInMillis", Long.parseLong(text(t, "occurrenceDateCalTimeInMillis")));
		rslt.add("formResp", fr);
		if (old != null) {
			store.list("sehcSurveyRslts").remove(old);
		}
		store.add("sehcSurveyRslts", rslt);
		fr.addProperty("id", rslt.get("id").getAsLong());
		return null;
	}

	/** The next free id of the kept answers (field and option answers share one sequence). */
	private long nextRespId() {
		long max = 0;
		for (JsonElement t : store.list("sehcSurveyRslts")) {
			for (JsonElement r : t.getAsJsonObject().getAsJsonObject("formResp").getAsJsonArray("cmpnntResps")) {
				max = Math.max(max, r.getAsJsonObject().get("id").getAsLong());
				for (JsonElement o : r.getAsJsonObject().getAsJsonArray("optnResps")) {
					max = Math.max(max, o.getAsJsonObject().get("id").getAsLong());
				}
			}
		}
		return max + 1;
	}

	/** A kept transaction as CanvassTransactionNodeParser reads it, the form and fields by id. */
	private static void trnsctnXml(Xml x, JsonObject t) {
		JsonObject fr = t.getAsJsonObject("formResp");
		x.open("canvassTransaction").el("id", t, "id").el("aid", t, "aid").el("type", t, "type")
				.el("occurrenceDateCalTimeInMillis", t, "occurrenceDateCalTimeInMillis")
				.open("formResp").el("id", fr, "id").el("dateCreatedCalTimeInMillis", fr, "dateCreatedCalTimeInMillis")
				.open("cmpnntResps");
		for (JsonElement e : fr.getAsJsonArray("cmpnntResps")) {
			JsonObject r = e.getAsJsonObject();
			x.open("F0CmpnntRespDTO").el("id", r, "id").el("respVal", r, "respVal")
					.open("cmpnnt").el("id", r, "cmpnntId").close("cmpnnt").open("optnResps");
			for (JsonElement o : r.getAsJsonArray("optnResps")) {
				x.open("F0CmpnntOptnRespDTO").el("id", o.getAsJsonObject(), "id")
						.open("cmpnntOptn").el("id", o.getAsJsonObject(), "cmpnntOptnId").close("cmpnntOptn")
						.close("F0CmpnntOptnRespDTO");
			}
			x.close("optnResps").close("F0CmpnntRespDTO");
		}
		x.close("cmpnntResps").open("form").el("id", fr, "formId").close("form").close("formResp")
				.close("canvassTransaction");
	}

	/** The component of the form with this id, or null. */
	private static JsonObject cmpnnt(JsonObject form, String id) {
		for (JsonElement p : form.getAsJsonArray("pages")) {
			for (JsonElement s : p.getAsJsonObject().getAsJsonArray("sctns")) {
				for (JsonElement a : s.getAsJsonObject().getAsJsonArray("cmpnntAssocs")) {
					JsonObject cmpnnt = a.getAsJsonObject().getAsJsonObject("cmpnnt");
					if (cmpnnt.get("id").getAsString().equals(id)) {
						return cmpnnt;
					}
				}
			}
		}
		return null;
	}

	private static JsonObject find(JsonArray recs, String id) {
		if (recs != null) {
			for (JsonElement e : recs) {
				if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
					return e.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** The login page, which only has to answer below 300. */
	private void loginPage(Call c) throws IOException {
		c.text(200, "Sign in");
	}

	/**
	 * Form fields j_username, j_password and e (true when j_password is the pwde a login gave). An
	 * unknown user or a wrong password is 401; else the LoginResult, whatever the user's status.
	 */
	private void login(Call c) throws IOException {
		String name = c.formField("j_username");
		String pw = c.formField("j_password");
		boolean encrypted = Boolean.parseBoolean(c.formField("e"));
		String doc = null;
		synchronized (store) {
			JsonObject u = store.find("sehcUsers", "userName", name == null ? "" : name);
			if (u != null && pw != null) {
				String pwde = pwde(u.get("password").getAsString());
				if (pw.equals(encrypted ? pwde : u.get("password").getAsString())) {
					doc = new Xml().open("LoginResult").el("userId", u, "id").el("userName", u, "userName")
							.el("pwde", pwde).el("userStatus", u, "userStatus").close("LoginResult").toString();
				}
			}
		}
		if (doc == null) {
			c.text(401, "Wrong user name or password.");
		} else {
			c.xml(doc);
		}
	}

	/** The stand-in's encrypted form of a password: its SHA-256 in hex. */
	private static String pwde(String password) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	/** The element children of e (all, or those of the given name); none for a null e. */
	private static List<Element> children(Element e, String name) {
		List<Element> r = new ArrayList<Element>();
		if (e != null) {
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && (name == null || n.getNodeName().equals(name))) {
					r.add((Element) n);
				}
			}
		}
		return r;
	}

	private static Element child(Element e, String name) {
		List<Element> l = children(e, name);
		return l.isEmpty() ? null : l.get(0);
	}

	/** The text of e's child of that name; "" when absent. */
	private static String text(Element e, String name) {
		Element ch = e == null ? null : child(e, name);
		return ch == null ? "" : ch.getTextContent();
	}
}
