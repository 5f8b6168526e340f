/*
 * Delivers GPS fixes to one caller-supplied listener, first correcting any fix whose timestamp
 * runs too far ahead of the device clock. A request registers two listeners with the
 * LocationManager: an NMEA listener and the internal location listener. NMEA sentences are parsed
 * into UTC dates and passed back to the internal listener, which keeps the latest one. When a fix
 * arrives stamped more than a minute in the future and an NMEA date is held, the fix time is
 * replaced with that date before the fix is forwarded. requestLocationUpdate must run before any
 * callback, because the internal listener forwards everything to the stored external listener.
 */
package com.squareup.core.location.providers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.core.location.Locations;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import java.util.Calendar;

import timber.log.Timber;

import static android.location.LocationManager.GPS_PROVIDER;
import static com.squareup.systempermissions.SystemPermission.LOCATION;
import static java.util.Objects.requireNonNull;

/**
 * An implementation of {@link LocationUpdateManager} which provides GPS location coordinates.
 */
public class GpsLocationUpdateManager implements LocationUpdateManager {

  private final Analytics analytics;
  private final LocationManager locationManager;
  private final Context context;
  private final Clock clock;
  /**
   * Computed once at construction from the providers the LocationManager lists. On a device
   * without a GPS provider, every request silently does nothing.
   */
  private final boolean available;
  private final NMEAEventListener nmeaListener;
  private final GpsLocationUpdateManager.InternalGpsListener internalListener;
  /**
   * Replaced on each successful request. A single internal listener is registered, so only the
   * most recently supplied listener receives callbacks.
   */
  private LocationListener externalListener;

  /**
   * Kept for the lifetime of the manager, so the wrong-timestamp analytics event is logged at most
   * once per instance however many bad fixes arrive.
   */
  private boolean loggedInvalidTimestamp = false;

  public GpsLocationUpdateManager(Context context, LocationManager locationManager,
      Analytics analytics, Clock clock, ThreadEnforcer mainThreadEnforcer) {
    this.context = context;
    this.locationManager = locationManager;
    this.available = locationManager.getAllProviders().contains(GPS_PROVIDER);

    internalListener = new InternalGpsListener();
    nmeaListener = new NMEAEventListener(internalListener, mainThreadEnforcer);
    this.analytics = analytics;
    this.clock = clock;
  }

  @Override public void requestLocationUpdate(LocationListener listener, long minTime,
      float minDistance) {
    // Returns before storing the listener when GPS is absent or location permission is missing, so
    // nothing is registered and the caller never hears back.
    if (!available || !LOCATION.hasPermission(context)) return;
    externalListener = requireNonNull(listener, "externalListener must not be null!");
    // The NMEA listener is registered before location updates, so an NMEA date can be captured
    // ahead of the first fix.
    LocationManagerKt.addNmeaListener(locationManager, nmeaListener);
    locationManager.requestLocationUpdates(GPS_PROVIDER, minTime, minDistance, internalListener);
  }

  @Override public void requestLocationUpdate(LocationListener listener, long minTime) {
    // Passes a minimum distance of 0, so only the time interval limits how often updates arrive.
    this.requestLocationUpdate(listener, minTime, 0);
  }

  @Override public void removeUpdates() {
    // Without location permission neither listener is unregistered.
    if (!LOCATION.hasPermission(context)) return;
    LocationManagerKt.removeNmeaListener(locationManager, nmeaListener);
    locationManager.removeUpdates(internalListener);
  }

  private static class WrongLocationTimestampEvent extends EventStreamEvent {
    private WrongLocationTimestampEvent() {
      super(EventStream.Name.ERROR, "Wrong location timestamp");
    }
  }

  private class InternalGpsListener
      implements android.location.LocationListener, NMEAEventListener.Listener {

    /**
     * One minute of tolerance; fixes stamped no more than this ahead of the clock are left
     * unchanged.
     */
    private static final int FUTURE_THRESHOLD_MS = 60000;

    /**
     * Holds the latest NMEA date. It is cleared once used, so each NMEA date corrects at most one
     * fix.
     */
    private Calendar nmeaTime;

    @Override public void onLocationChanged(Location location) {
      Timber.tag("GpsLocationUpdateManager")
          .d("GPS location update: %s", Locations.getLocationString(location));
      // Both conditions are needed. A future-dated fix that arrives while no NMEA date is held is
      // forwarded with its original time.
      if (inTheFuture(location) && nmeaTime != null) {
        Timber.tag("GpsLocationUpdateManager")
            .d("GPS fix from the future, adjust to NMEA: %s", nmeaTime.getTime());
        if (!loggedInvalidTimestamp) {
          analytics.logEvent(new WrongLocationTimestampEvent());
          loggedInvalidTimestamp = true;
        }
        location.setTime(nmeaTime.getTimeInMillis());
        nmeaTime = null;
      }
      // Every fix, corrected or not, is forwarded to the listener stored by the last request.
      externalListener.onLocationChanged(location);
    }

    /** True if the fix is stamped more than the threshold ahead of the wall clock. */
    private boolean inTheFuture(Location location) {
      // For example, a fix time of 200000 ms with now at 130000 ms is 70000 ms ahead, which
      // exceeds 60000, so this returns true.
      long fixTimeMs = location.getTime();
      // Comes from the injected Clock rather than the system directly, so the threshold check
      // follows whatever time source is supplied.
      long nowMs = clock.getCurrentTimeMillis();
      return fixTimeMs > nowMs + FUTURE_THRESHOLD_MS;
    }

    @Override public void gotNMEADate(Calendar time) {
      // Only the newest date is kept; each NMEA sentence overwrites the previous one.
      nmeaTime = time;
    }

    @Override public void onStatusChanged(String provider, int status, Bundle extras) {
      externalListener.onStatusChanged(provider, status, extras);
    }

    @Override public void onProviderEnabled(String provider) {
      externalListener.onProviderEnabled(provider);
    }

    @Override public void onProviderDisabled(String provider) {
      externalListener.onProviderDisabled(provider);
    }
  }
}
