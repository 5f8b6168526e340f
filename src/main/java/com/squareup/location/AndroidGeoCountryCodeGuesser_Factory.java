/*
 * Creates AndroidGeoCountryCodeGuesser objects for Dagger from four providers: an address
 * provider, a clock, a location provider and the telephony manager. The constructor and create()
 * only store them, and get() resolves all four in constructor order before calling newInstance.
 */
package com.squareup.location;

import android.telephony.TelephonyManager;

import com.squareup.core.location.providers.AddressProvider;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidGeoCountryCodeGuesser_Factory implements Factory<AndroidGeoCountryCodeGuesser> {
  /**
   * Holds a provider of AddressProvider, whose values are themselves address providers; the field
   * name drops the usual Provider suffix, so do not confuse it with the value it yields.
   */
  private final Provider<AddressProvider> addressProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<LocationProvider> locationProvider;
  private final Provider<TelephonyManager> tmProvider;

  public AndroidGeoCountryCodeGuesser_Factory(Provider<AddressProvider> addressProvider, Provider<Clock> clockProvider,
      Provider<LocationProvider> locationProvider, Provider<TelephonyManager> tmProvider) {
    this.addressProvider = addressProvider;
    this.clockProvider = clockProvider;
    this.locationProvider = locationProvider;
    this.tmProvider = tmProvider;
  }

  @Override
  public AndroidGeoCountryCodeGuesser get() {
    // All four values are fetched on every call, so a provider that throws stops construction
    // before the guesser exists, and each call builds a new guesser.
    return newInstance(addressProvider.get(), clockProvider.get(), locationProvider.get(), tmProvider.get());
  }

  public static AndroidGeoCountryCodeGuesser_Factory create(Provider<AddressProvider> addressProvider,
      Provider<Clock> clockProvider, Provider<LocationProvider> locationProvider, Provider<TelephonyManager> tmProvider) {
    return new AndroidGeoCountryCodeGuesser_Factory(addressProvider, clockProvider, locationProvider, tmProvider);
  }

  public static AndroidGeoCountryCodeGuesser newInstance(AddressProvider addressProvider, Clock clock,
      LocationProvider locationProvider, TelephonyManager tm) {
    return new AndroidGeoCountryCodeGuesser(addressProvider, clock, locationProvider, tm);
  }
}
