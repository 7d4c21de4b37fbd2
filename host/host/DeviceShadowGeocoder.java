package host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import android.location.Address;
import android.location.Geocoder;

/**
 * The device's geocoder: it knows the addresses that the host's geocode command told it (Robolectric's own answers
 * none by name); an address it does not know gives no match, as a geocoding service does.
 */
@Implements(Geocoder.class)
public class DeviceShadowGeocoder
{
	private static final Map<String, Address> KNOWN = new LinkedHashMap<>();

	static void put(String addr, double lat, double lng)
	{
		Address a = new Address(Locale.getDefault());
		a.setAddressLine(0, addr);
		a.setLatitude(lat);
		a.setLongitude(lng);
		KNOWN.put(key(addr), a);
	}

	private static String key(String addr)
	{
		return addr.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
	}

	@Implementation
	protected static boolean isPresent()
	{
		return true;
	}

	@Implementation
	protected List<Address> getFromLocationName(String name, int maxResults)
	{
		List<Address> out = new ArrayList<>();
		if (name != null && KNOWN.containsKey(key(name)) && maxResults > 0)
			out.add(KNOWN.get(key(name)));
		return out;
	}
}
