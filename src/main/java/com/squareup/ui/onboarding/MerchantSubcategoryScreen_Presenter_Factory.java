/*
 * Creates MerchantSubcategoryScreen.Presenter objects from five providers: res, model, container,
 * runner and analytics. The constructor and create only keep them, and get fetches one value from
 * each and passes them through newInstance to the Presenter constructor. Every get therefore
 * resolves all five and returns a new Presenter.
 */
package com.squareup.ui.onboarding;

import com.squareup.analytics.Analytics;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantSubcategoryScreen_Presenter_Factory
    implements Factory<MerchantSubcategoryScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<OnboardingModel> modelProvider;

  private final Provider<OnboardingContainer> containerProvider;

  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<Analytics> analyticsProvider;

  public MerchantSubcategoryScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<OnboardingContainer> containerProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<Analytics> analyticsProvider) {
    this.resProvider = resProvider;
    this.modelProvider = modelProvider;
    this.containerProvider = containerProvider;
    this.runnerProvider = runnerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MerchantSubcategoryScreen.Presenter get() {
    // The order must follow newInstance and the Presenter constructor, with the container third.
    return newInstance(
        resProvider.get(),
        modelProvider.get(),
        containerProvider.get(),
        runnerProvider.get(),
        analyticsProvider.get());
  }

  public static MerchantSubcategoryScreen_Presenter_Factory create(
      Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<OnboardingContainer> containerProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<Analytics> analyticsProvider) {
    return new MerchantSubcategoryScreen_Presenter_Factory(
        resProvider, modelProvider, containerProvider, runnerProvider, analyticsProvider);
  }

  /**
   * Passes the values straight to the constructor, for get or for callers that already hold them.
   */
  public static MerchantSubcategoryScreen.Presenter newInstance(
      Res res,
      OnboardingModel model,
      OnboardingContainer container,
      OnboardingActivityRunner runner,
      Analytics analytics) {
    return new MerchantSubcategoryScreen.Presenter(res, model, container, runner, analytics);
  }
}
