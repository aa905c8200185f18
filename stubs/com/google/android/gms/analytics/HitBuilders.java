// Stand-in for com.google.android.gms.analytics.HitBuilders (Play services analytics v4), with the
// Measurement Protocol parameter names.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
	public static class AppViewBuilder {
		final Map<String, String> map = new LinkedHashMap<>();

		public AppViewBuilder() { map.put("&t", "screenview"); }

		public AppViewBuilder setNewSession() {
			map.put("&sc", "start");
			return this;
		}

		public Map<String, String> build() { return new LinkedHashMap<>(map); }
	}

	/**
	 * Has only these four setters; the real builder also sets custom dimensions, metrics and
	 * non-interaction.
	 */
	public static class EventBuilder {
		final Map<String, String> map = new LinkedHashMap<>();

		public EventBuilder() { map.put("&t", "event"); }

		public EventBuilder setCategory(String category) { map.put("&ec", category); return this; }

		public EventBuilder setAction(String action) { map.put("&ea", action); return this; }

		public EventBuilder setLabel(String label) { map.put("&el", label); return this; }

		public EventBuilder setValue(long value) { map.put("&ev", Long.toString(value)); return this; }

		public Map<String, String> build() { return new LinkedHashMap<>(map); }
	}
}
