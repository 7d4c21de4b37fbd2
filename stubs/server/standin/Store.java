package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's servers: what they know, loaded from a JSON data file and
 * kept in memory as the app changes it (never written back). The file's top level names sections;
 * each section is a list of records (JSON objects). A section the file lacks starts empty, so each
 * endpoint group simply uses sections of its own. Records handed out are the live ones: change
 * them under the store's lock (synchronized on the store).
 */
public class Store {

	private final Path file;
	private JsonObject root;

	public Store(Path file) {
		this.file = file;
		reload();
	}

	/**
	 * Back to what the data file holds.
	 */
	public synchronized void reload() {
		try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			root = JsonParser.parseReader(r).getAsJsonObject();
		} catch (IOException e) {
			throw new RuntimeException("standin: cannot read " + file.toAbsolutePath(), e);
		}
	}

	/**
	 * The records of a section (created empty when absent).
	 */
	public synchronized JsonArray list(String section) {
		JsonElement e = root.get(section);
		if (e == null) {
			e = new JsonArray();
			root.add(section, e);
		}
		return e.getAsJsonArray();
	}

	/**
	 * The first record of a section whose field has the given value (compared as text), or null.
	 */
	public synchronized JsonObject find(String section, String field, Object value) {
		List<JsonObject> l = findAll(section, field, value);
		return l.isEmpty() ? null : l.get(0);
	}

	/**
	 * The records of a section whose field has the given value (compared as text), in file order.
	 */
	public synchronized List<JsonObject> findAll(String section, String field, Object value) {
		List<JsonObject> r = new ArrayList<JsonObject>();
		String v = String.valueOf(value);
		for (JsonElement e : list(section)) {
			JsonElement f = e.getAsJsonObject().get(field);
			if (f != null && f.isJsonPrimitive() && f.getAsString().equals(v)) {
				r.add(e.getAsJsonObject());
			}
		}
		return r;
	}

	/**
	 * Adds a record to a section, giving it the next free id when it has none.
	 */
	public synchronized JsonObject add(String section, JsonObject rec) {
		if (!rec.has("id")) {
			long max = 0;
			for (JsonElement e : list(section)) {
				JsonElement id = e.getAsJsonObject().get("id");
				if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
					max = Math.max(max, id.getAsLong());
				}
			}
			rec.addProperty("id", max + 1);
		}
		list(section).add(rec);
		return rec;
	}
}
