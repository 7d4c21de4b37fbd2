// Stand-in for Google Play services analytics (com.google.android.gms.analytics.HitBuilders): builds the
// parameter maps of screen-view and event hits for the stand-in Tracker.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {

	private HitBuilders() {
	}

	/**
	 * Unlike the library's ScreenViewBuilder, this one has no setters, so build gives only the hit
	 * type.
	 */
	public static class ScreenViewBuilder {
		public Map<String, String> build() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("&t", "screenview");
			return params;
		}
	}

	public static class EventBuilder {
		private final Map<String, String> params = new HashMap<String, String>();

		public EventBuilder() {
			params.put("&t", "event");
		}

		public EventBuilder setCategory(String category) {
			return set("&ec", category);
		}

		public EventBuilder setAction(String action) {
			return set("&ea", action);
		}

		public EventBuilder setLabel(String label) {
			return set("&el", label);
		}

		public EventBuilder setValue(long value) {
			return set("&ev", Long.toString(value));
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(params);
		}

		private EventBuilder set(String key, String value) {
			if (value != null) {
				params.put(key, value);
			}
			return this;
		}
	}
}
