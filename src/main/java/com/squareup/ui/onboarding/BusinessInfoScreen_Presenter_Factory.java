/*
 * Builds BusinessInfoScreen.Presenter objects for Dagger from one Provider per constructor
 * dependency. The static create method wraps the providers in a factory. Each get() call resolves
 * the providers in constructor order and hands the values to newInstance, the single place that
 * calls the constructor. Adding or reordering a presenter parameter therefore needs matching
 * changes to the fields, both parameter lists and newInstance.
 */
package com.squareup.ui.onboarding;

import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.onboarding.ActivationResourcesService;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessInfoScreen_Presenter_Factory
    implements Factory<BusinessInfoScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<OnboardingModel> modelProvider;

  private final Provider<OnboardingContainer> containerProvider;

  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<ActivationResourcesService> activationResourcesServiceProvider;

  private final Provider<BundleKey<BusinessInfoScreen.RevenueContainer>> revenueStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the seven providers unresolved, so constructing the factory builds no dependency.
   */
  public BusinessInfoScreen_Presenter_Factory(Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<OnboardingContainer> containerProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<ActivationResourcesService> activationResourcesServiceProvider,
      Provider<BundleKey<BusinessInfoScreen.RevenueContainer>> revenueStorageProvider,
      Provider<Analytics> analyticsProvider) {
    this.resProvider = resProvider;
    this.modelProvider = modelProvider;
    this.containerProvider = containerProvider;
    this.runnerProvider = runnerProvider;
    this.activationResourcesServiceProvider = activationResourcesServiceProvider;
    this.revenueStorageProvider = revenueStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BusinessInfoScreen.Presenter get() {
    // Every call builds a new Presenter; whether the dependencies are shared across presenters
    // depends on how each provider is bound.
    return newInstance(
        resProvider.get(),
        modelProvider.get(),
        containerProvider.get(),
        runnerProvider.get(),
        activationResourcesServiceProvider.get(),
        revenueStorageProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry point that only forwards the providers to the constructor.
   */
  public static BusinessInfoScreen_Presenter_Factory create(Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<OnboardingContainer> containerProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<ActivationResourcesService> activationResourcesServiceProvider,
      Provider<BundleKey<BusinessInfoScreen.RevenueContainer>> revenueStorageProvider,
      Provider<Analytics> analyticsProvider) {
    return new BusinessInfoScreen_Presenter_Factory(resProvider, modelProvider, containerProvider,
        runnerProvider, activationResourcesServiceProvider, revenueStorageProvider,
        analyticsProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, for callers that hold concrete
   * objects rather than providers.
   */
  public static BusinessInfoScreen.Presenter newInstance(Res res, OnboardingModel model,
      OnboardingContainer container, OnboardingActivityRunner runner,
      ActivationResourcesService activationResourcesService,
      BundleKey<BusinessInfoScreen.RevenueContainer> revenueStorage, Analytics analytics) {
    return new BusinessInfoScreen.Presenter(res, model, container, runner,
        activationResourcesService, revenueStorage, analytics);
  }
}
