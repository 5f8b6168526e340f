/*
 * Passes each environment call, in order, to a list built once in the constructor. The event
 * stream analytics comes first when it is itself an environment, then the CDP factory. Each method
 * loops over the list and passes its arguments on unchanged.
 */
package com.squareup.analytics;

import android.location.Location;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.cdphelper.CdpAnalyticsFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hands the user, location and device ids to every analytics backend that keeps them: the CDP
 * clients, and the event stream analytics when they keep an environment of their own.
 */
public final class AggregatedAnalyticsEnvironment implements AnalyticsEnvironment {
  private final List<AnalyticsEnvironment> environments = new ArrayList<>();

  @Inject public AggregatedAnalyticsEnvironment(Analytics esAnalytics, CdpAnalyticsFactory cdp) {
    // An Analytics that is not an environment has nothing to update, so it is left out.
    if (esAnalytics instanceof AnalyticsEnvironment) {
      environments.add((AnalyticsEnvironment) esAnalytics);
    }
    // The CDP factory is always added, so the list always has at least one entry.
    environments.add(cdp);
  }

  @Override public void onActivityStart() {
    for (AnalyticsEnvironment environment : environments) environment.onActivityStart();
  }

  /**
   * The same three values reach every environment, in list order.
   */
  @Override public void setUser(String token, String merchantToken, String accountCountry) {
    for (AnalyticsEnvironment environment : environments) {
      environment.setUser(token, merchantToken, accountCountry);
    }
  }

  @Override public void setAnonymizedUserToken(String anonymizedUserToken) {
    for (AnalyticsEnvironment environment : environments) {
      environment.setAnonymizedUserToken(anonymizedUserToken);
    }
  }

  @Override public void clearUser() {
    for (AnalyticsEnvironment environment : environments) environment.clearUser();
  }

  @Override public void setLocation(Location location) {
    for (AnalyticsEnvironment environment : environments) environment.setLocation(location);
  }

  @Override public void setAdvertisingId(String id) {
    for (AnalyticsEnvironment environment : environments) environment.setAdvertisingId(id);
  }
}
