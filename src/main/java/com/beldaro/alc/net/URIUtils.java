package com.beldaro.alc.net;

/**
 * Utility methods to manipulate URI's.
 */
public class URIUtils {

	/**
	 * Returns a String that can be used by android to create an URL to make a request of a server.
	 * @param scheme The scheme to used to access the host (e.g. http or https)
	 * @param host The host to be access (can be a ip address or dns name)
	 * @param port The port which the host listens on (if 0 or negative, no port is used).
	 * @return a String that can be used by android to create an URL to make a request of a server.
	 */
	public static String getUrlString(String scheme, String host, int port) {
	  String basePath =
	      scheme + "://" +
	      host +
	      (port > 0 ? ":" + port : "");
	  return basePath;
	}
}
