// Stand-in for Google Play services maps (com.google.android.gms.maps.CameraUpdateFactory): builds the
// camera moves the app asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	/** Centres on the middle of the bounds; the zoom is left to fit them. */
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
				(bounds.southwest.longitude + bounds.northeast.longitude) / 2);
		return new CameraUpdate(center, Float.NaN, bounds, padding);
	}

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(latLng, zoom, null, 0);
	}
}
