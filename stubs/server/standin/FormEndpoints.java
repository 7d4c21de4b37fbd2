package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Part of the stand-in for the app's servers: the /smobserv form-builder (F0) endpoints the form
 * screens call: a form's definition, its version, whether it takes the enrolment (OE) submit, the
 * app's autofill values, and the submit (kept, as the server would e-mail it). Store sections used:
 * <ul>
 * <li>f0Forms: {id, name, ver, oeBf (store only), allowRespLocal, formEmail{id, toAddresses, subject,
 * rspFrmt}, pages[{id, title, position, sections[{id, title, position, components[{id, type, label,
 * required, position, xfdfFieldName, inputText{...}, options[{id, label, position}], dtPckr{id,
 * minDayOfst, maxDayOfst}}]}]}]}</li>
 * <li>f0AutofillMaps: {appId, entries{xfdf field name: value}}</li>
 * <li>f0FormSubmissions: what each accepted submit sent: {id, formId, to, cc, prflId, sbmtrName,
 * sbmtrEmlAddr, values[{componentId, value, hasBinaryValue, selectedOptionIds[]}], files[{param,
 * filename, contentType, size}]}</li>
 * </ul>
 */
public class FormEndpoints {

	private static final String P = "/smobserv/rest-srv/fb/f0";

	/**
	 * Item element names of the form's lists (the app's parsers take every child as an item).
	 */
	private static final Map<String, String> FORM_ITEMS = Map.of(
			"pages", "F0PageDTO",
			"sections", "F0SectionDTO",
			"components", "F0ComponentDTO",
			"options", "F0ComponentOptionDTO");

	private final Store store;

	public FormEndpoints(Store store) {
		this.store = store;
	}

	public void addTo(Router r) {
		r.get(P + "/form/{formId}", this::getForm);
		r.get(P + "/form/{formId}/ver", this::getFormVer);
		r.get(P + "/form/{formId}/isOeBf", this::isOeBf);
		r.get(P + "/getAutofillMap", this::getAutofillMap);
		r.post(P + "/form/{formId}/email", this::emailForm);
	}

	/**
	 * The form of the path's formId, or null. Call with the store locked.
	 */
	private JsonObject form(Call c) {
		return store.find("f0Forms", "id", c.pathId("formId"));
	}

	/** The form as F0FormNodeParser reads it; an unknown form is a 404. */
	private void getForm(Call c) throws IOException {
		String doc;
		synchronized (store) {
			JsonObject f = form(c);
			if (f == null) {
				throw Call.notFound("no form " + c.path("formId"));
			}
			JsonObject out = f.deepCopy();
			out.remove("oeBf");
			doc = new Xml().rec("F0FormDTO", out, FORM_ITEMS).toString();
		}
		c.xml(doc);
	}

	/** XStream BasicRespDTO with the form's version as its long data; unknown form: failed, with the reason. */
	private void getFormVer(Call c) throws IOException {
		String doc;
		synchronized (store) {
			JsonObject f = form(c);
			doc = f == null ? basicResp(2, null, "Form " + c.pathId("formId") + " not found.")
					: basicResp(1, "<data class=\"long\">" + f.get("ver").getAsLong() + "</data>", null);
		}
		c.xml(doc);
	}

	/**
	 * XStream BasicRespDTO with the form's OE flag as its boolean data; the app takes result
	 * code 200 as success. Unknown form: code 404 with the reason, which the app shows.
	 */
	private void isOeBf(Call c) throws IOException {
		String doc;
		synchronized (store) {
			JsonObject f = form(c);
			doc = f == null ? basicResp(404, null, "Form " + c.pathId("formId") + " not found.")
					: basicResp(200, "<data class=\"boolean\">" + (f.has("oeBf") && f.get("oeBf").getAsBoolean()) + "</data>", null);
		}
		c.xml(doc);
	}

	/** An XStream BasicRespDTO (its data element given whole, as it needs XStream's class attribute). */
	private static String basicResp(int rsltCode, String data, String err) {
		String errs = err == null ? "<errs/>" : new Xml().open("errs").el("string", err).close("errs").toString()
				.replaceFirst("^<\\?xml[^>]*>", "");
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><BasicRespDTO><rsltCode>" + rsltCode + "</rsltCode>" + errs
				+ (data == null ? "" : data) + "</BasicRespDTO>";
	}

	/** MapNodeParser's map of the app's autofill entries (empty for an app without any). */
	private void getAutofillMap(Call c) throws IOException {
		Xml x = new Xml().open("map");
		synchronized (store) {
			JsonObject m = store.find("f0AutofillMaps", "appId", String.valueOf(c.query("appId")));
			if (m != null) {
				for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("entries").entrySet()) {
					x.open("entry").el("string", e.getKey()).el("string", e.getValue().getAsString()).close("entry");
				}
			}
		}
		c.xml(x.close("map").toString());
	}

	/**
	 * A multipart submit: p1 the values XML, p2 copy-to addresses, prflId, sbmtrName,
	 * sbmtrEmlAddr, and a file part u_F0Cmpnnt_{id} per attachment. An unknown form is a 404 and a
	 * value of a component the form lacks a 400 (the form changed since the app loaded it). It
	 * fails, with the reason, when the form has no recipient or when an OE form comes without the
	 * submitter's name and address; else the submission is kept and succeeds.
	 */
	private void emailForm(Call c) throws IOException {
		Map<String, Part> parts = multipart(c);
		Xml x = new Xml().open("RDMRGenReqDTO");
		JsonObject sbmsn;
		synchronized (store) {
			JsonObject f = form(c);
			if (f == null) {
				throw Call.notFound("no form " + c.path("formId"));
			}
			JsonArray values = values(parts.get("p1"), componentIds(f));
			String to = f.has("formEmail") ? f.getAsJsonObject("formEmail").get("toAddresses").getAsString() : "";
			boolean oe = f.has("oeBf") && f.get("oeBf").getAsBoolean();
			if (to.trim().isEmpty()) {
				c.xml(x.el("result", "FAIL").el("err", "This form has no e-mail recipient.").close("RDMRGenReqDTO").toString());
				return;
			}
			if (oe && (text(parts, "sbmtrName") == null || text(parts, "sbmtrEmlAddr") == null)) {
				c.xml(x.el("result", "FAIL").el("err", "The submitter's name and e-mail address are required.")
						.close("RDMRGenReqDTO").toString());
				return;
			}
			sbmsn = new JsonObject();
			sbmsn.add("formId", f.get("id"));
			sbmsn.addProperty("to", to);
			for (String n : new String[] { "p2", "prflId", "sbmtrName", "sbmtrEmlAddr" }) {
				sbmsn.addProperty(n.equals("p2") ? "cc" : n, text(parts, n));
			}
			sbmsn.add("values", values);
			JsonArray files = new JsonArray();
			for (Part p : parts.values()) {
				if (p.filename != null) {
					JsonObject file = new JsonObject();
					file.addProperty("param", p.name);
					file.addProperty("filename", p.filename);
					file.addProperty("contentType", p.contentType);
					file.addProperty("size", p.body.length);
					files.add(file);
				}
			}
			sbmsn.add("files", files);
			store.add("f0FormSubmissions", sbmsn);
		}
		System.err.println("standin: form " + sbmsn.get("formId") + " submission " + sbmsn.get("id") + " received: "
				+ sbmsn.getAsJsonArray("values").size() + " values, " + sbmsn.getAsJsonArray("files").size() + " files, to "
				+ sbmsn.get("to").getAsString());
		c.xml(x.el("result", "SUCCESS").close("RDMRGenReqDTO").toString());
	}

	private static List<Long> componentIds(JsonObject form) {
		List<Long> ids = new ArrayList<Long>();
		for (JsonElement pg : form.getAsJsonArray("pages")) {
			for (JsonElement s : pg.getAsJsonObject().getAsJsonArray("sections")) {
				for (JsonElement cmp : s.getAsJsonObject().getAsJsonArray("components")) {
					ids.add(cmp.getAsJsonObject().get("id").getAsLong());
				}
			}
		}
		return ids;
	}

	/**
	 * The values XML (list of F0ComponentValueMapDTO) as records; 400 when it is missing or names
	 * a component not in the form.
	 */
	private static JsonArray values(Part p1, List<Long> cmpnntIds) {
		if (p1 == null) {
			throw new Call.Status(400, "no p1");
		}
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(p1.body));
		} catch (Exception e) {
			throw new Call.Status(400, "p1 is not XML: " + e.getMessage());
		}
		JsonArray r = new JsonArray();
		for (Element m : children(doc.getDocumentElement())) {
			JsonObject v = new JsonObject();
			JsonArray optns = new JsonArray();
			for (Element f : children(m)) {
				if (f.getTagName().equals("selectedOptionIds")) {
					for (Element id : children(f)) {
						optns.add(Long.parseLong(id.getTextContent()));
					}
				} else if (f.getTagName().equals("componentId")) {
					v.addProperty("componentId", Long.parseLong(f.getTextContent()));
				} else {
					v.addProperty(f.getTagName(), f.getTextContent());
				}
			}
			v.add("selectedOptionIds", optns);
			if (!v.has("componentId") || !cmpnntIds.contains(v.get("componentId").getAsLong())) {
				throw new Call.Status(400, "unknown component " + v.get("componentId"));
			}
			r.add(v);
		}
		return r;
	}

	private static List<Element> children(Element e) {
		List<Element> r = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
				r.add((Element) nl.item(i));
			}
		}
		return r;
	}

	/** A text part's value (its bytes as the part's charset, US-ASCII when it names none), or null when absent. */
	private static String text(Map<String, Part> parts, String name) {
		Part p = parts.get(name);
		return p == null ? null : new String(p.body, p.charset);
	}

	/** One part of a multipart/form-data body. */
	private static class Part {
		String name;
		String filename;
		String contentType;
		java.nio.charset.Charset charset = StandardCharsets.US_ASCII;
		byte[] body;
	}

	/**
	 * The parts of a multipart/form-data body by name, in body order; 400 when the body is not
	 * multipart.
	 */
	private static Map<String, Part> multipart(Call c) throws IOException {
		// The body opens with the delimiter line ("--" and the boundary), as HttpMime writes no preamble.
		byte[] body = c.body();
		int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
		if (eol < 3 || body[0] != '-' || body[1] != '-') {
			throw new Call.Status(400, "not a multipart body");
		}
		byte[] delim = java.util.Arrays.copyOf(body, eol);
		Map<String, Part> parts = new LinkedHashMap<String, Part>();
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the delimiter
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			Part p = new Part();
			for (String h : new String(body, start, hdrEnd - start, StandardCharsets.ISO_8859_1).split("\r\n")) {
				String lc = h.toLowerCase();
				if (lc.startsWith("content-disposition:")) {
					p.name = param(h, "name");
					p.filename = param(h, "filename");
				} else if (lc.startsWith("content-type:")) {
					p.contentType = h.substring(13).split(";")[0].trim();
					String cs = param(h, "charset");
					if (cs != null) {
						p.charset = java.nio.charset.Charset.forName(cs);
					}
				}
			}
			p.body = java.util.Arrays.copyOfRange(body, hdrEnd + 4, next - 2); // CRLF before the delimiter
			parts.put(p.name, p);
			pos = next;
		}
		return parts;
	}

	/** A parameter of a header line: name="value" or name=value. */
	private static String param(String header, String name) {
		for (String s : header.split(";")) {
			s = s.trim();
			if (s.toLowerCase().startsWith(name + "=")) {
				return s.substring(name.length() + 1).replace("\"", "");
			}
		}
		return null;
	}

	private static int indexOf(byte[] a, byte[] pat, int from) {
		outer: for (int i = from; i <= a.length - pat.length; i++) {
			for (int j = 0; j < pat.length; j++) {
				if (a[i + j] != pat[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
