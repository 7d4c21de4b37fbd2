package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's servers (/smobserv, /cdars, /sehc, /smob, /acord), which can't be had:
 * one JDK HttpServer on 127.0.0.1:8180, the port the app's resources give every backend. Each
 * endpoint group lives in a class of its own and is added in {@link #addEndpoints}, one line
 * each; the endpoints answer from a {@link Store} loaded from stubs/store.json (relative to the
 * project root, the working directory) and kept in memory as the app changes it.
 */
public class StandInServer {

	public static final String HOST = "127.0.0.1";
	public static final int PORT = 8180;
	public static final String STORE_FILE = "stubs/store.json";

	private static HttpServer server;
	private static Store store;

	private static void addEndpoints(Router r, Store s) {
		new SmsAppEndpoints(s).addTo(r);
		new CdaEndpoints(s).addTo(r);
		new FormEndpoints(s).addTo(r);
		new SmsTileEndpoints(s).addTo(r);
		new MiTrkEndpoints(s).addTo(r);
		new Pn0Endpoints(s).addTo(r);
		new SmobEndpoints(s).addTo(r);
		new SehcEndpoints(s).addTo(r);
	}

	private static HttpServer open(Store s, boolean daemon) throws IOException {
		Router r = new Router();
		addEndpoints(r, s);
		HttpServer srv = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
		srv.createContext("/", r);
		srv.setExecutor(Executors.newCachedThreadPool(task -> {
			Thread t = new Thread(task, "standin-http");
			t.setDaemon(daemon);
			return t;
		}));
		return srv;
	}

	/**
	 * Starts the stand-in in this process once. Does nothing when it already runs here, or when
	 * something else already answers on the port (a stand-in started on its own, for instance).
	 */
	public static synchronized void ensureStarted() {
		if (server != null) {
			return;
		}
		Store s = new Store(Paths.get(STORE_FILE));
		HttpServer srv;
		try {
			srv = open(s, true);
		} catch (BindException e) {
			System.err.println("standin: port " + PORT + " is taken; the app talks to what answers there");
			return;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// The dispatcher thread takes the daemon flag of the thread that starts it, so an
		// in-process stand-in never keeps the JVM alive.
		Thread starter = new Thread(srv::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		store = s;
		server = srv;
	}

	/**
	 * The store of the stand-in running in this process.
	 */
	public static synchronized Store store() {
		if (store == null) {
			throw new IllegalStateException("no stand-in runs in this process (ensureStarted not called,"
					+ " or port " + PORT + " was taken by another one, which has its own store)");
		}
		return store;
	}

	/**
	 * Puts the in-process store back to what the data file holds.
	 */
	public static synchronized void reset() {
		store().reload();
	}

	/**
	 * Runs the stand-in on its own until killed.
	 */
	public static void main(String[] a) throws Exception {
		Store s = new Store(Paths.get(STORE_FILE));
		HttpServer srv = open(s, false);
		srv.start();
		synchronized (StandInServer.class) {
			store = s;
			server = srv;
		}
		System.out.println("standin: listening on http://" + HOST + ":" + PORT + " with " + STORE_FILE);
		Thread.currentThread().join();
	}
}
