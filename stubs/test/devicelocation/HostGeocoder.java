/*
 * Coordinates match only when exactly equal, an address carries only its coordinates and country
 * code, and out-of-range coordinates give an empty list where the platform Geocoder throws.
 */
package devicelocation;

import android.location.Address;
import android.location.Geocoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the device's geocoding service (the backend behind the platform Geocoder), which a
 * Robolectric run does not have: reverse geocoding answers, for the coordinates a test placed, an
 * address in the country the test gave; other coordinates have no address.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    private static final Map<String, String> countries = new ConcurrentHashMap<>();

    /** Places the given coordinates in the country with the given ISO code. */
    public static void place(double latitude, double longitude, String countryCode) {
        countries.put(latitude + "," + longitude, countryCode);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        String countryCode = countries.get(latitude + "," + longitude);
        if (countryCode == null || maxResults < 1) {
            return Collections.emptyList();
        }
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setCountryCode(countryCode);
        return Collections.singletonList(address);
    }

    @Resetter
    public static void reset() {
        countries.clear();
    }
}
