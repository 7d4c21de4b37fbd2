/*
 * Dispatches each HTTP exchange to the registered endpoint whose method and template match the
 * path segment for segment, preferring more non-brace segments (first added wins ties); routes are
 * added and scanned under the router's lock, and every exchange is closed after its reply.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's servers: sends each request to the endpoint whose method and
 * path template ("/smobserv/rest-srv/app/{appId}/appData") match, with the template's {names} as
 * path parameters. Where two templates match, the one with more fixed segments wins. No match
 * answers 404; an endpoint's {@link Call.Status} answers its status; any other failure 500.
 */
public class Router implements HttpHandler {

	public interface Endpoint {
		void handle(Call c) throws IOException;
	}

	private static class Route {
		String method;
		String[] segs;
		int fixed;
		Endpoint endpoint;
	}

	private final List<Route> routes = new ArrayList<Route>();

	public void get(String template, Endpoint e) {
		add("GET", template, e);
	}

	public void post(String template, Endpoint e) {
		add("POST", template, e);
	}

	public synchronized void add(String method, String template, Endpoint e) {
		Route r = new Route();
		r.method = method;
		r.segs = template.split("/");
		for (String s : r.segs) {
			if (!s.startsWith("{")) {
				r.fixed++;
			}
		}
		r.endpoint = e;
		routes.add(r);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String[] segs = ex.getRequestURI().getPath().split("/");
		Route best = null;
		Map<String, String> bestParams = null;
		synchronized (this) {
			for (Route r : routes) {
				Map<String, String> params = match(r, ex.getRequestMethod(), segs);
				if (params != null && (best == null || r.fixed > best.fixed)) {
					best = r;
					bestParams = params;
				}
			}
		}
		Call c = new Call(ex, bestParams);
		try {
			if (best == null) {
				throw new Call.Status(404, "no endpoint for " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
			}
			best.endpoint.handle(c);
		} catch (Call.Status s) {
			System.err.println("standin: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + s.code + " " + s.getMessage());
			c.text(s.code, s.getMessage());
		} catch (Exception e) {
			System.err.println("standin: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> 500");
			e.printStackTrace();
			c.text(500, String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	private static Map<String, String> match(Route r, String method, String[] segs) {
		if (!r.method.equalsIgnoreCase(method) || r.segs.length != segs.length) {
			return null;
		}
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < segs.length; i++) {
			String t = r.segs[i];
			if (t.startsWith("{") && t.endsWith("}")) {
				if (segs[i].isEmpty()) {
					return null;
				}
				params.put(t.substring(1, t.length() - 1), segs[i]);
			} else if (!t.equals(segs[i])) {
				return null;
			}
		}
		return params;
	}
}
