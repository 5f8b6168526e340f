/*
 * Builds BusinessAddressPresenter objects for Dagger from one Provider per constructor dependency.
 * The static create method wraps the providers in a factory. Each get() call asks every provider
 * for a value and passes the results to newInstance, which calls the presenter constructor
 * directly. Because newInstance is the single place that calls the constructor, its argument order
 * must match the constructor's parameter order. Whether two presenters share a dependency depends
 * on how each provider is bound, not on this class.
 */
package com.squareup.ui.onboarding;

import com.squareup.analytics.Analytics;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Keeps the eight providers unresolved until get(), so building the factory never builds any
 * dependency.
 */
public final class BusinessAddressPresenter_Factory implements Factory<BusinessAddressPresenter> {
  private final Provider<Res> resProvider;

  private final Provider<OnboardingModel> modelProvider;

  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RequestBusinessAddressMonitor> businessAddressMonitorProvider;

  private final Provider<GlassSpinner> spinnerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the providers as given, in the same order the presenter constructor takes them, so
   * get() can pass them straight through.
   */
  public BusinessAddressPresenter_Factory(Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider, Provider<OnboardingActivityRunner> runnerProvider,
      Provider<Features> featuresProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<RequestBusinessAddressMonitor> businessAddressMonitorProvider,
      Provider<GlassSpinner> spinnerProvider, Provider<Analytics> analyticsProvider) {
    this.resProvider = resProvider;
    this.modelProvider = modelProvider;
    this.runnerProvider = runnerProvider;
    this.featuresProvider = featuresProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.businessAddressMonitorProvider = businessAddressMonitorProvider;
    this.spinnerProvider = spinnerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BusinessAddressPresenter get() {
    // Resolves the providers in constructor-parameter order each time get() is called, so every
    // call constructs a new BusinessAddressPresenter even when the dependencies are shared.
    return newInstance(
        resProvider.get(),
        modelProvider.get(),
        runnerProvider.get(),
        featuresProvider.get(),
        mainSchedulerProvider.get(),
        businessAddressMonitorProvider.get(),
        spinnerProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry point that wraps providers in a new factory; it adds nothing beyond the
   * constructor.
   */
  public static BusinessAddressPresenter_Factory create(Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider, Provider<OnboardingActivityRunner> runnerProvider,
      Provider<Features> featuresProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<RequestBusinessAddressMonitor> businessAddressMonitorProvider,
      Provider<GlassSpinner> spinnerProvider, Provider<Analytics> analyticsProvider) {
    return new BusinessAddressPresenter_Factory(resProvider, modelProvider, runnerProvider,
        featuresProvider, mainSchedulerProvider, businessAddressMonitorProvider, spinnerProvider,
        analyticsProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, so a caller holding concrete objects
   * can skip the providers.
   */
  public static BusinessAddressPresenter newInstance(Res res, OnboardingModel model,
      OnboardingActivityRunner runner, Features features, Scheduler mainScheduler,
      RequestBusinessAddressMonitor businessAddressMonitor, GlassSpinner spinner,
      Analytics analytics) {
    return new BusinessAddressPresenter(res, model, runner, features, mainScheduler,
        businessAddressMonitor, spinner, analytics);
  }
}
