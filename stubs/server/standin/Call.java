package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's servers: one request to an endpoint, with its path
 * parameters, query and form fields, and the ways to answer it.
 */
public class Call {

	/**
	 * Thrown by an endpoint to answer with an HTTP status and a plain-text message.
	 */
	public static class Status extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;

		public Status(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	public static Status notFound(String msg) {
		return new Status(404, msg);
	}

	private final HttpExchange ex;
	private final Map<String, String> pathParams;
	private Map<String, List<String>> query;
	private Map<String, List<String>> formFields;
	private boolean sent;

	Call(HttpExchange ex, Map<String, String> pathParams) {
		this.ex = ex;
		this.pathParams = pathParams;
	}

	public String path(String name) {
		return pathParams.get(name);
	}

	/**
	 * A path parameter that names a numeric id; any other text is an unknown id (404).
	 */
	public long pathId(String name) {
		String v = path(name);
		try {
			return Long.parseLong(v);
		} catch (NumberFormatException e) {
			throw notFound("no " + name + " " + v);
		}
	}

	/**
	 * First value of a query parameter, or null when absent.
	 */
	public String query(String name) {
		if (query == null) {
			query = decode(ex.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
		}
		List<String> vals = query.get(name);
		return vals == null ? null : vals.get(0);
	}

	/**
	 * First value of a field of the form-urlencoded body (UTF-8 unless its Content-Type names a
	 * charset), or null when absent.
	 */
	public String formField(String name) throws IOException {
		if (formFields == null) {
			formFields = form(StandardCharsets.UTF_8);
		}
		List<String> vals = formFields.get(name);
		return vals == null ? null : vals.get(0);
	}

	/**
	 * First value of a request header, or null when absent.
	 */
	public String header(String name) {
		return ex.getRequestHeaders().getFirst(name);
	}

	/**
	 * Adds a header to the reply (call before answering).
	 */
	public void addHeader(String name, String value) {
		ex.getResponseHeaders().add(name, value);
	}

	public byte[] body() throws IOException {
		return ex.getRequestBody().readAllBytes();
	}

	/**
	 * Fields of a form-urlencoded body, decoded by the charset its Content-Type names, else by
	 * dfltCharset (ISO-8859-1 for HttpClient's UrlEncodedFormEntity without a charset).
	 */
	public Map<String, List<String>> form(Charset dfltCharset) throws IOException {
		Charset cs = dfltCharset;
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null) {
			for (String part : ct.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					cs = Charset.forName(part.substring(8).replace("\"", "").trim());
				}
			}
		}
		return decode(new String(body(), StandardCharsets.ISO_8859_1), cs);
	}

	private static Map<String, List<String>> decode(String s, Charset cs) {
		Map<String, List<String>> r = new LinkedHashMap<String, List<String>>();
		if (s == null || s.isEmpty()) {
			return r;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), cs);
			String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), cs);
			r.computeIfAbsent(k, x -> new ArrayList<String>()).add(v);
		}
		return r;
	}

	public void xml(String doc) throws IOException {
		send(200, "application/xml; charset=UTF-8", doc);
	}

	public void json(String doc) throws IOException {
		send(200, "application/json; charset=UTF-8", doc);
	}

	public void text(int status, String txt) throws IOException {
		send(status, "text/plain; charset=UTF-8", txt);
	}

	/**
	 * Answers 200 with binary content.
	 */
	public void bytes(String contentType, byte[] b) throws IOException {
		if (sent) {
			return;
		}
		sent = true;
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
		if (b.length > 0) {
			try (OutputStream os = ex.getResponseBody()) {
				os.write(b);
			}
		}
	}

	/**
	 * Answers with a status and no body.
	 */
	public void empty(int status) throws IOException {
		if (sent) {
			return;
		}
		sent = true;
		ex.sendResponseHeaders(status, -1);
	}

	private void send(int status, String contentType, String body) throws IOException {
		if (sent) {
			return;
		}
		sent = true;
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		if (b.length > 0) {
			try (OutputStream os = ex.getResponseBody()) {
				os.write(b);
			}
		}
	}
}
