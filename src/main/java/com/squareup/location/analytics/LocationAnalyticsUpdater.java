package com.squareup.location.analytics;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.settings.server.Features;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Keeps the analytics environment's location current: the best last known location when its
 * scope is entered, then each location the continuous monitor reports, until the scope exits.
 */
public class LocationAnalyticsUpdater implements Scoped {
  private final ContinuousLocationMonitor continuousLocationMonitor;
  private final AnalyticsEnvironment analyticsEnvironment;
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Inject public LocationAnalyticsUpdater(ContinuousLocationMonitor continuousLocationMonitor,
      AnalyticsEnvironment analyticsUpdater, Features features) {
    this.continuousLocationMonitor = continuousLocationMonitor;
    this.analyticsEnvironment = analyticsUpdater;
  }

  @Override public void onEnterScope(MortarScope scope) {
    if (continuousLocationMonitor.hasPermission()) {
      analyticsEnvironment.setLocation(continuousLocationMonitor.getBestLastKnownLocation());
    }
    disposables.add(continuousLocationMonitor.onLocation()
        .subscribe(analyticsEnvironment::setLocation));
  }

  @Override public void onExitScope() {
    disposables.clear();
  }
}
