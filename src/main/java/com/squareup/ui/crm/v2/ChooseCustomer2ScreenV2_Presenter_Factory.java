/*
 * Dagger Factory that builds the customer-choosing Presenter from five Providers. get() calls each
 * Provider once per call and passes the values to newInstance in constructor order: runner,
 * recent-contact loader, Res, Analytics and ThreadEnforcer.
 */
package com.squareup.ui.crm.v2;

import com.squareup.analytics.Analytics;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2.Presenter;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2.Runner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields hold Providers rather than values, so each get() resolves dependencies again.
 */
public final class ChooseCustomer2ScreenV2_Presenter_Factory implements Factory<Presenter> {
  private final Provider<Runner> runnerProvider;

  private final Provider<RolodexRecentContactLoader> recentContactsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ChooseCustomer2ScreenV2_Presenter_Factory(Provider<Runner> runnerProvider,
      Provider<RolodexRecentContactLoader> recentContactsProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.recentContactsProvider = recentContactsProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public Presenter get() {
    // Each call builds a new Presenter, which in turn configures the Runner's search loader again.
    return newInstance(runnerProvider.get(), recentContactsProvider.get(), resProvider.get(), analyticsProvider.get(), threadEnforcerProvider.get());
  }

  public static ChooseCustomer2ScreenV2_Presenter_Factory create(
      Provider<Runner> runnerProvider,
      Provider<RolodexRecentContactLoader> recentContactsProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ChooseCustomer2ScreenV2_Presenter_Factory(runnerProvider, recentContactsProvider, resProvider, analyticsProvider, threadEnforcerProvider);
  }

  /**
   * Builds a Presenter straight from values, without going through Providers.
   */
  public static Presenter newInstance(Runner runner,
      RolodexRecentContactLoader recentContacts, Res res, Analytics analytics,
      ThreadEnforcer threadEnforcer) {
    return new Presenter(runner, recentContacts, res, analytics, threadEnforcer);
  }
}
