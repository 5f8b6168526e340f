package com.squareup.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.squareup.eventstream.v2.AppEvent;

/**
 * Records Play Services status on the device. All values are read once in the constructor, so
 * seeing a later install, update or enable needs a new event.
 */
public class GooglePlayServicesAvailabilityEvent extends AppEvent {

  private static final String CATALOG_NAME = "mobile_collaborators";

  /**
   * Whether Google Play Services is available.
   */
  private final String mobile_collaborators_google_play_services_availability;

  /**
   * Version of GMS client library, read from
   * [GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE].
   */
  private final long mobile_collaborators_google_play_services_client_library_version;

  /**
   * Version of the GMS package installed on the device.
   */
  private long mobile_collaborators_google_play_services_installed_version;

  /**
   * When the GMS package installed on the device was last updated.
   */
  private long mobile_collaborators_google_play_services_last_updated_time;

  public GooglePlayServicesAvailabilityEvent(Context context) {
    super(CATALOG_NAME);

    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
    // Codes not matched in availabilityMessage are still recorded, as text carrying the raw
    // number.
    int result = googleApiAvailability.isGooglePlayServicesAvailable(context);
    mobile_collaborators_google_play_services_availability = availabilityMessage(result);
    // This is the constant the app was built with, not the version installed on the device; the
    // two can differ.
    mobile_collaborators_google_play_services_client_library_version =
        GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    try {
      // Flags 0 asks for no extra package data; versionCode and lastUpdateTime are filled without
      // it.
      PackageInfo info = context.getPackageManager().getPackageInfo(
          "com.google.android.gms", 0);
      mobile_collaborators_google_play_services_installed_version = info.versionCode;
      mobile_collaborators_google_play_services_last_updated_time = info.lastUpdateTime;
    } catch (PackageManager.NameNotFoundException e) {
      mobile_collaborators_google_play_services_installed_version = -1;
      mobile_collaborators_google_play_services_last_updated_time = -1;
    }
  }

  /**
   * The returned strings are the stored values, so editing one changes what gets reported, e.g.
   * code 1 unknown here would give "unknown connection result value: 1".
   */
  private String availabilityMessage(int errorCode) {
    switch (errorCode) {
      case ConnectionResult.SUCCESS:
        return "available";

      case ConnectionResult.SERVICE_MISSING:
        // Google Play services is missing on this device.
        return "service missing";

      case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
        // The installed version of Google Play services is out of date.
        return "service version update required";

      case ConnectionResult.SERVICE_DISABLED:
        // The installed version of Google Play services is disabled on this device.
        return "service disabled";

      case ConnectionResult.SERVICE_INVALID:
        // The version of the Google Play services installed on this device is
        // not authentic.
        return "service invalid";

      case ConnectionResult.SERVICE_UPDATING:
        // The installed version of Google Play services is currently
        // being updated.
        return "service updating";

      default:
        return "unknown connection result value: " + errorCode;
    }
  }
}
