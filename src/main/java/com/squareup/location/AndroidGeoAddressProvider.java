package com.squareup.location;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.squareup.core.location.providers.AddressProvider;
import com.squareup.thread.Main;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Looks addresses up through the platform Geocoder, off the main thread, and answers on the main
 * scheduler. Answers empty when the device has no geocoder or it fails.
 */
public class AndroidGeoAddressProvider implements AddressProvider {
  private final Application app;
  private final Scheduler mainScheduler;

  @Inject
  public AndroidGeoAddressProvider(Application app, @Main Scheduler mainScheduler) {
    this.app = app;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public Maybe<Address> getAddress(final Location location) {
    if (location == null || !Geocoder.isPresent()) {
      return Maybe.empty();
    }
    return Maybe.fromCallable(() -> {
      List<Address> addresses = new Geocoder(app)
          .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
      return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
    })
        .onErrorComplete()
        .subscribeOn(Schedulers.io())
        .observeOn(mainScheduler);
  }
}
