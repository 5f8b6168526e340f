/*
 * Fills the injected fields of a RedirectTrackingReceiver from two providers, one Analytics and
 * one AnalyticsEnvironment. The object is built through create or the constructor, and then
 * injectMembers is called with an existing receiver. That call asks each provider for a value and
 * writes it into the matching receiver field through one of the static inject methods. The static
 * methods can also be called on their own to set a single field.
 */
package com.squareup.analytics;

import com.squareup.analytics.common.AnalyticsEnvironment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RedirectTrackingReceiver_MembersInjector implements MembersInjector<RedirectTrackingReceiver> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  public RedirectTrackingReceiver_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsUpdaterProvider = analyticsUpdaterProvider;
  }

  public static MembersInjector<RedirectTrackingReceiver> create(Provider<Analytics> analyticsProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider) {
    return new RedirectTrackingReceiver_MembersInjector(analyticsProvider, analyticsUpdaterProvider);
  }

  @Override
  public void injectMembers(RedirectTrackingReceiver instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAnalyticsUpdater(instance, analyticsUpdaterProvider.get());
  }

  /**
   * The annotation names the receiver field that this method writes.
   */
  @InjectedFieldSignature("com.squareup.analytics.RedirectTrackingReceiver.analytics")
  public static void injectAnalytics(RedirectTrackingReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.squareup.analytics.RedirectTrackingReceiver.analyticsUpdater")
  public static void injectAnalyticsUpdater(RedirectTrackingReceiver instance,
      AnalyticsEnvironment analyticsUpdater) {
    instance.analyticsUpdater = analyticsUpdater;
  }
}
