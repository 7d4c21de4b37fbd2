package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the stand-in for the app's servers: writes compact XML (no whitespace between
 * elements, as the app's parsers read every child node of a list as an item).
 */
public class Xml {

	private final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");

	public Xml open(String name) {
		sb.append('<').append(name).append('>');
		return this;
	}

	public Xml close(String name) {
		sb.append("</").append(name).append('>');
		return this;
	}

	/**
	 * An element holding the value's text; nothing for null.
	 */
	public Xml el(String name, Object val) {
		if (val != null) {
			open(name).esc(String.valueOf(val)).close(name);
		}
		return this;
	}

	/**
	 * The value's text, escaped, inside the element opened last.
	 */
	public Xml text(Object val) {
		return esc(String.valueOf(val));
	}

	/**
	 * A record's field as an element holding its text; nothing when the field is absent or null.
	 */
	public Xml el(String name, JsonObject rec, String field) {
		JsonElement v = rec.get(field);
		return el(name, v == null || v.isJsonNull() ? null : v.getAsString());
	}

	/**
	 * A record as an element: each field a child element in the record's order, a nested record
	 * the same way, a list one element per item named by itemNames.get(list name) (else "item").
	 * Null fields are left out.
	 */
	public Xml rec(String name, JsonObject rec, Map<String, String> itemNames) {
		open(name);
		for (Map.Entry<String, JsonElement> f : rec.entrySet()) {
			value(f.getKey(), f.getValue(), itemNames);
		}
		return close(name);
	}

	private void value(String name, JsonElement v, Map<String, String> itemNames) {
		if (v.isJsonNull()) {
			return;
		}
		if (v.isJsonObject()) {
			rec(name, v.getAsJsonObject(), itemNames);
		} else if (v.isJsonArray()) {
			String item = itemNames.getOrDefault(name, "item");
			open(name);
			for (JsonElement i : v.getAsJsonArray()) {
				value(item, i, itemNames);
			}
			close(name);
		} else {
			el(name, v.getAsString());
		}
	}

	private Xml esc(String s) {
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			switch (ch) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(ch);
			}
		}
		return this;
	}

	@Override
	public String toString() {
		return sb.toString();
	}
}
