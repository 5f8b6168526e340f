/*
 * Per-activity Mortar presenter for the location check. When the ENFORCE_LOCATION_FIX feature is
 * on and location monitoring is enabled, it launches LocationActivity for result if there is no
 * known location or the location is not within the past 100 days.
 */
package com.squareup.ui.main;

import com.squareup.dagger.SingleIn;
import com.squareup.dagger.ActivityScope;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.squareup.location.LocationProvider;
import com.squareup.settings.server.Features;
import com.squareup.ui.LocationActivity;
import com.squareup.util.Clock;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

@SingleIn(ActivityScope.class)
public class LocationPresenter extends Presenter<Activity> {
  private final Clock clock;
  private final Features features;
  private final LocationProvider locationProvider;

  @Inject LocationPresenter(Clock clock, LocationProvider locationProvider, Features features) {
    this.clock = clock;
    this.locationProvider = locationProvider;
    this.features = features;
  }

  @Override protected BundleService extractBundleService(Activity activity) {
    return BundleService.getBundleService(activity);
  }

  public void check(boolean monitoringEnabled) {
    if (!features.isEnabled(Features.Feature.ENFORCE_LOCATION_FIX)) return;

    Location location = locationProvider.getLocation();
    // 100 days is 8,640,000,000 ms. A null location skips the age check and always leads to the
    // launch.
    if (monitoringEnabled
        && (location == null || !clock.withinPast(location, TimeUnit.DAYS.toMillis(100)))) {
      // Request code 3 is the code the LocationActivity result comes back with.
      getView().startActivityForResult(new Intent(getView(), LocationActivity.class), 3);
    }
  }
}
