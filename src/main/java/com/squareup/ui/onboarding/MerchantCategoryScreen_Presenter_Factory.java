/*
 * Creates MerchantCategoryScreen.Presenter objects from six providers. create and the constructor
 * only keep the providers. get pulls one value from each provider and hands them to newInstance,
 * which calls the Presenter constructor. No dependency is wrapped in Lazy, so every get resolves
 * all six at once and returns a new Presenter.
 */
package com.squareup.ui.onboarding;

import com.squareup.analytics.Analytics;
import com.squareup.onboarding.ActivationResourcesService;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantCategoryScreen_Presenter_Factory
    implements Factory<MerchantCategoryScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<ActivationResourcesService> activationResourcesServiceProvider;

  private final Provider<OnboardingModel> modelProvider;

  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GlassSpinner> spinnerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public MerchantCategoryScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<ActivationResourcesService> activationResourcesServiceProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GlassSpinner> spinnerProvider) {
    this.resProvider = resProvider;
    this.activationResourcesServiceProvider = activationResourcesServiceProvider;
    this.modelProvider = modelProvider;
    this.runnerProvider = runnerProvider;
    this.analyticsProvider = analyticsProvider;
    this.spinnerProvider = spinnerProvider;
  }

  @Override
  public MerchantCategoryScreen.Presenter get() {
    // The order must match newInstance and the Presenter constructor: res, activation resources
    // service, model, runner, analytics, spinner. Swapping two values of different types would
    // fail to compile, but the order still has to follow the constructor.
    return newInstance(
        resProvider.get(),
        activationResourcesServiceProvider.get(),
        modelProvider.get(),
        runnerProvider.get(),
        analyticsProvider.get(),
        spinnerProvider.get());
  }

  public static MerchantCategoryScreen_Presenter_Factory create(
      Provider<Res> resProvider,
      Provider<ActivationResourcesService> activationResourcesServiceProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GlassSpinner> spinnerProvider) {
    return new MerchantCategoryScreen_Presenter_Factory(
        resProvider,
        activationResourcesServiceProvider,
        modelProvider,
        runnerProvider,
        analyticsProvider,
        spinnerProvider);
  }

  /**
   * Used by get and open to callers that already hold the six values; it passes them to the
   * constructor without checking them.
   */
  public static MerchantCategoryScreen.Presenter newInstance(
      Res res,
      ActivationResourcesService activationResourcesService,
      OnboardingModel model,
      OnboardingActivityRunner runner,
      Analytics analytics,
      GlassSpinner spinner) {
    return new MerchantCategoryScreen.Presenter(res, activationResourcesService, model, runner,
        analytics, spinner);
  }
}
