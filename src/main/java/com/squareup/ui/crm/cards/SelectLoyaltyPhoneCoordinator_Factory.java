/*
 * Dagger factory that builds SelectLoyaltyPhoneCoordinator from five providers, one for each
 * constructor argument. The providers are stored when the factory is built. Each get call asks
 * every provider for a value and passes the values through newInstance, so whether the
 * dependencies are shared depends on the providers' own scoping. create is the static way to wrap
 * providers into a factory, and newInstance builds the coordinator from values that are already
 * resolved.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLoyaltyPhoneCoordinator_Factory implements Factory<SelectLoyaltyPhoneCoordinator> {
  private final Provider<SelectLoyaltyPhoneScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<PhoneNumberHelper> phoneHelperProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  public SelectLoyaltyPhoneCoordinator_Factory(
      Provider<SelectLoyaltyPhoneScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  @Override
  public SelectLoyaltyPhoneCoordinator get() {
    // The providers are resolved in constructor-argument order on every call. Nothing is cached
    // here, so each call returns a new coordinator.
    return newInstance(
        runnerProvider.get(),
        resProvider.get(),
        phoneHelperProvider.get(),
        pointsTermsFormatterProvider.get(),
        viewAnalyticsProvider.get());
  }

  public static SelectLoyaltyPhoneCoordinator_Factory create(
      Provider<SelectLoyaltyPhoneScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    return new SelectLoyaltyPhoneCoordinator_Factory(
        runnerProvider,
        resProvider,
        phoneHelperProvider,
        pointsTermsFormatterProvider,
        viewAnalyticsProvider);
  }

  /**
   * The parameter order must match the coordinator's constructor exactly. Reordering either side
   * without the other would pass the wrong values or fail to compile.
   */
  public static SelectLoyaltyPhoneCoordinator newInstance(SelectLoyaltyPhoneScreen.Runner runner,
      Res res, PhoneNumberHelper phoneHelper, PointsTermsFormatter pointsTermsFormatter,
      DirectoryViewAnalytics viewAnalytics) {
    return new SelectLoyaltyPhoneCoordinator(runner, res, phoneHelper, pointsTermsFormatter, viewAnalytics);
  }
}
