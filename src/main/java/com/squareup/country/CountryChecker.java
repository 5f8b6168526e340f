package com.squareup.country;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Tells whether a position may lie in a country, from a bounding box of latitudes and longitudes
 * per country. The uncertainty of the position widens the box, so a fix near a border counts as
 * inside. A country without a box can't be judged and counts as inside.
 */
public final class CountryChecker {
  private static final double METERS_PER_DEGREE_LATITUDE = 111_320d;

  /** South, west, north, east edges in degrees; a west edge above the east edge wraps at 180. */
  private static final Map<String, double[]> BOXES = new HashMap<>();

  static {
    BOXES.put("US", new double[] { 18.5, 172.0, 71.6, -66.9 });
    BOXES.put("CA", new double[] { 41.6, -141.1, 83.2, -52.5 });
    BOXES.put("JP", new double[] { 20.4, 122.9, 45.6, 154.0 });
    BOXES.put("AU", new double[] { -43.7, 112.9, -9.1, 153.7 });
    BOXES.put("GB", new double[] { 49.8, -8.7, 60.9, 1.8 });
    BOXES.put("IE", new double[] { 51.4, -10.5, 55.4, -5.9 });
    BOXES.put("FR", new double[] { 41.3, -5.2, 51.1, 9.6 });
    BOXES.put("ES", new double[] { 27.6, -18.2, 43.8, 4.4 });
  }

  private CountryChecker() {
  }

  /**
   * @param countryCodeIso the two-letter ISO code of the country
   * @param uncertaintyMeters the radius around the position that the true position lies in
   */
  public static boolean inCountry(String countryCodeIso, double latitude, double longitude,
      double uncertaintyMeters) {
    if (countryCodeIso == null) {
      return true;
    }
    double[] box = BOXES.get(countryCodeIso.toUpperCase(Locale.US));
    if (box == null) {
      return true;
    }
    double marginLatitude = Math.max(0d, uncertaintyMeters) / METERS_PER_DEGREE_LATITUDE;
    double cos = Math.cos(Math.toRadians(Math.min(89d, Math.abs(latitude))));
    double marginLongitude = marginLatitude / cos;

    if (latitude < box[0] - marginLatitude || latitude > box[2] + marginLatitude) {
      return false;
    }
    double west = box[1] - marginLongitude;
    double east = box[3] + marginLongitude;
    if (box[1] <= box[3]) {
      return longitude >= west && longitude <= east;
    }
    // The box crosses the 180th meridian.
    return longitude >= west || longitude <= east;
  }
}
