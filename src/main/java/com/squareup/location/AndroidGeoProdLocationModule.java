/*
 * Binds the location interfaces to their Android implementations, supplies the two system services
 * they need, and includes CommonLocationModule's bindings.
 */
package com.squareup.location;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import com.squareup.core.location.CommonLocationModule;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.core.location.providers.AddressProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/** The release build's location bindings: the platform's location, geocoder and telephony. */
@Module(includes = CommonLocationModule.class)
public abstract class AndroidGeoProdLocationModule {
  /**
   * Each Binds maps an interface to an injectable implementation, so no provider method body is
   * needed.
   */
  @Binds abstract ContinuousLocationMonitor bindContinuousLocationMonitor(
      AndroidGeoLocationMonitor monitor);

  @Binds abstract AddressProvider bindAddressProvider(AndroidGeoAddressProvider provider);

  @Binds abstract CountryCodeGuesser bindCountryCodeGuesser(AndroidGeoCountryCodeGuesser guesser);

  @Provides static LocationManager provideLocationManager(Application context) {
    // getSystemService returns Object, so the cast is needed; taken from the Application, the
    // service is the process-wide one.
    return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  @Provides static TelephonyManager provideTelephonyManager(Application context) {
    // Read by AndroidGeoCountryCodeGuesser for the SIM and network countries.
    return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }
}
