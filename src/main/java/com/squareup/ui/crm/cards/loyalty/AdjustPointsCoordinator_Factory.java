/*
 * Builds an AdjustPointsCoordinator from five providers: runner, loyalty settings, resources,
 * errors bar and points-terms formatter. create stores the providers, and get resolves each one
 * afresh and passes the results to newInstance. newInstance is where the coordinator's constructor
 * is actually called, so code that already holds plain values can use it directly.
 */
package com.squareup.ui.crm.cards.loyalty;

import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustPointsCoordinator_Factory implements Factory<AdjustPointsCoordinator> {
  private final Provider<AdjustPointsScreen.Runner> runnerProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<ErrorsBarPresenter> errorsBarProvider;

  private final Provider<PointsTermsFormatter> formatterProvider;

  public AdjustPointsCoordinator_Factory(Provider<AdjustPointsScreen.Runner> runnerProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider, Provider<Res> resProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider,
      Provider<PointsTermsFormatter> formatterProvider) {
    this.runnerProvider = runnerProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.resProvider = resProvider;
    this.errorsBarProvider = errorsBarProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public AdjustPointsCoordinator get() {
    // Providers are resolved in constructor-argument order on every call, so each get yields a new
    // coordinator, and shared dependencies depend only on how their providers are scoped.
    return newInstance(runnerProvider.get(), loyaltySettingsProvider.get(), resProvider.get(), errorsBarProvider.get(), formatterProvider.get());
  }

  public static AdjustPointsCoordinator_Factory create(
      Provider<AdjustPointsScreen.Runner> runnerProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider, Provider<Res> resProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider,
      Provider<PointsTermsFormatter> formatterProvider) {
    return new AdjustPointsCoordinator_Factory(runnerProvider, loyaltySettingsProvider, resProvider, errorsBarProvider, formatterProvider);
  }

  /**
   * Skips the providers entirely, and the arguments go straight to the constructor in the same
   * order.
   */
  public static AdjustPointsCoordinator newInstance(AdjustPointsScreen.Runner runner,
      LoyaltySettings loyaltySettings, Res res, ErrorsBarPresenter errorsBar,
      PointsTermsFormatter formatter) {
    return new AdjustPointsCoordinator(runner, loyaltySettings, res, errorsBar, formatter);
  }
}
