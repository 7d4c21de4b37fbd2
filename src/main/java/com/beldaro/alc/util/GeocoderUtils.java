package com.beldaro.alc.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

public class GeocoderUtils {

	/**
	 * Geocodes the address text with the device's Geocoder and returns the position of the best
	 * match, or null when nothing matches. Without a geocoding service the Geocoder throws
	 * IOException.
	 */
	public static LatLng getLocFromAddr(Context ctx, String addr) throws IOException {
		List<Address> addrs = new Geocoder(ctx).getFromLocationName(addr, 1);
		if (addrs == null || addrs.isEmpty()) {
			return null;
		}
		Address a = addrs.get(0);
		return new LatLng(a.getLatitude(), a.getLongitude());
	}
}
