/*
 * Tracks the best device location by routing fixes from the GPS, network and passive update
 * managers into one shared listener. The listener keeps the latest fix per provider, then asks the
 * LocationComparer to pick the best among the current location and those fixes. Subclasses decide
 * through isSingleShot whether updates stop after the first usable result, and they receive each
 * result through notifyLocationChanged. requestLocationUpdates starts the three managers and
 * removeUpdates stops them.
 */
package com.squareup.core.location.monitors;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;

import com.squareup.core.location.Locations;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.core.location.providers.LocationUpdateManager;
import com.squareup.logging.RemoteLog;
import com.squareup.systempermissions.SystemPermission;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class BaseLocationMonitor implements LocationMonitor {
  private static final String FUSED_PROVIDER = "fused";
  /**
   * Latest fix from each provider, so every comparison sees all of them; each is replaced only by
   * a newer fix from the same provider and is never cleared.
   */
  private Location lastGps, lastNetwork, lastPassive, lastFused;
  protected Location currentLocation;
  protected final LocationManager locationManager;
  protected final LocationUpdateManager gpsUpdateManager;
  protected final LocationUpdateManager networkUpdateManager;
  protected final LocationUpdateManager passiveUpdateManager;
  protected final LocationListener internalListener;
  protected final LocationComparer locationComparer;
  protected final Context context;

  public BaseLocationMonitor(Context context, LocationUpdateManager gpsUpdateManager,
      LocationUpdateManager networkUpdateManager, LocationUpdateManager passiveUpdateManager,
      LocationManager locationManager, LocationComparer locationComparer) {
    this.context = context;
    this.gpsUpdateManager = gpsUpdateManager;
    this.networkUpdateManager = networkUpdateManager;
    this.passiveUpdateManager = passiveUpdateManager;
    this.locationManager = locationManager;
    this.locationComparer = locationComparer;
    internalListener = new InternalLocationListener();
    // getBestLastKnownLocation reads currentLocation, which is still null here, so the monitor
    // starts with no location unless a subclass overrides that method.
    currentLocation = getBestLastKnownLocation();
  }

  @Override public boolean hasPermission() {
    return SystemPermission.LOCATION.hasPermission(context);
  }

  @Override public boolean isEnabled() {
    try {
      // Any mode other than LOCATION_MODE_OFF, such as battery saving or sensors only, counts as
      // enabled.
      return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE)
          != Settings.Secure.LOCATION_MODE_OFF;
    } catch (Settings.SettingNotFoundException e) {
      RemoteLog.w(e, "Could not find location settings");
      // A missing setting is logged remotely and treated as disabled.
      return false;
    }
  }

  @Override public boolean isNetworkEnabled() {
    try {
      return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  @Override public boolean isGpsEnabled() {
    try {
      return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * Simply returns the most accurate location we have cached via listening to the various providers
   * rather then hitting the LocationManager's getLastKnownLocation because you're not guaranteed
   * the latest.
   */
  @Override public Location getBestLastKnownLocation() {
    return currentLocation;
  }

  /**
   * Starts the network, gps and passive listeners.
   */
  protected void requestLocationUpdates() {
    Timber.tag("BaseLocationMonitor").d("Requesting location updates from network and gps");

    // All three managers share one minimum interval: one minute, unless a subclass overrides
    // getMinTime.
    long minTime = getMinTime();

    networkUpdateManager.requestLocationUpdate(internalListener, minTime);
    gpsUpdateManager.requestLocationUpdate(internalListener, minTime);
    passiveUpdateManager.requestLocationUpdate(internalListener, minTime);
  }

  protected void removeUpdates() {
    Timber.tag("BaseLocationMonitor").d("Stopping location updates until requested again");

    // Without location permission, the direct removeUpdates call on the system manager is skipped,
    // but the three update managers are still told to stop.
    if (hasPermission()) locationManager.removeUpdates(internalListener);

    gpsUpdateManager.removeUpdates();
    networkUpdateManager.removeUpdates();
    passiveUpdateManager.removeUpdates();
  }

  protected long getMinTime() {
    return TimeUnit.MINUTES.toMillis(1);
  }

  protected abstract boolean isSingleShot();

  protected abstract void notifyLocationChanged(Location location);

  private class InternalLocationListener implements LocationListener {

    @Override public void onLocationChanged(Location location) {
      Timber.tag("BaseLocationMonitor").d("received location: %s", Locations.getLocationString(location));
      // A null provider skips the switch, so the fix is not stored, but the comparison below still
      // runs over the stored fixes.
      String provider = location.getProvider();
      if (provider != null) {
        switch (provider) {
          case LocationManager.GPS_PROVIDER:
            lastGps = location;
            break;
          case LocationManager.NETWORK_PROVIDER:
            lastNetwork = location;
            break;
          case LocationManager.PASSIVE_PROVIDER:
            lastPassive = location;
            break;
          case FUSED_PROVIDER:
            lastFused = location;
            break;
          default:
            // A fix from an unrecognized provider is logged and dropped without touching
            // currentLocation or notifying the subclass.
            RemoteLog.w(new IllegalArgumentException("Location from unknown provider: " + provider));
            return;
        }
      }

      // The current location is listed first, and a later entry replaces the running best only
      // when it beats it, so the current location wins ties. If no entry passes validation, the
      // result is null and overwrites a previous non-null location.
      currentLocation =
          locationComparer.getBestLocation(currentLocation, lastGps, lastNetwork, lastPassive, lastFused);

      if (currentLocation != null) {
        // Single-shot monitors stop all updates before notifying; a null result leaves updates
        // running, so a later fix can still complete the shot.
        if (isSingleShot()) removeUpdates();
        notifyLocationChanged(currentLocation);
      }
    }

    @Override public void onStatusChanged(String provider, int status, Bundle extras) {
      String statusString = "Available";
      if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
        statusString = "Temporarily Unavailable";
      } else if (status == LocationProvider.OUT_OF_SERVICE) {
        statusString = "Out of Service";
      }
      Timber.tag("BaseLocationMonitor").d("status changed: %s for provider %s", statusString, provider);
    }

    @Override public void onProviderEnabled(String provider) {
      Timber.tag("BaseLocationMonitor").d("onProviderEnabled: %s", provider);
    }

    @Override public void onProviderDisabled(String provider) {
      Timber.tag("BaseLocationMonitor").d("onProviderDisabled: %s", provider);
    }
  }
}
