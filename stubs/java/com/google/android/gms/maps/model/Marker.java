// Stand-in for Google Play services maps (com.google.android.gms.maps.model.Marker): a marker kept by
// the stand-in GoogleMap; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
	private final LatLng position;
	private final String title;

	public Marker(MarkerOptions opts) {
		this.position = opts.position;
		this.title = opts.title;
	}

	public String getTitle() {
		return title;
	}
}
