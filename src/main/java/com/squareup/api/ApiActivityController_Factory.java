/*
 * Dagger factory for ApiActivityController that holds one provider for each of its eight
 * constructor arguments. get() reads every provider and passes the values, in constructor order,
 * to a new controller. create builds the factory from providers, and newInstance builds the
 * controller from values the caller already holds. The argument order in all three paths must
 * match the controller's constructor, since the Unique, AppDelegate and mortar-context parameters
 * are told apart only by position and type.
 */
package com.squareup.api;

import com.squareup.AppDelegate;
import com.squareup.analytics.Analytics;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.util.Clock;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiActivityController_Factory implements Factory<ApiActivityController> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Unique> uniqueProvider;

  private final Provider<AppDelegate> appDelegateProvider;

  private final Provider<LoggedInMortarContext> loggedInMortarContextProvider;

  private final Provider<ApiValidator> apiValidatorProvider;

  private final Provider<ForegroundActivityProvider> activityProvider;

  private final Provider<Clock> clockProvider;

  /**
   * get() unboxes this provider's Boolean into the controller's boolean isReaderSdk parameter.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  public ApiActivityController_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<Unique> uniqueProvider,
      Provider<AppDelegate> appDelegateProvider,
      Provider<LoggedInMortarContext> loggedInMortarContextProvider,
      Provider<ApiValidator> apiValidatorProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<Clock> clockProvider,
      Provider<Boolean> isReaderSdkProvider) {
    this.analyticsProvider = analyticsProvider;
    this.uniqueProvider = uniqueProvider;
    this.appDelegateProvider = appDelegateProvider;
    this.loggedInMortarContextProvider = loggedInMortarContextProvider;
    this.apiValidatorProvider = apiValidatorProvider;
    this.activityProvider = activityProvider;
    this.clockProvider = clockProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
  }

  @Override
  public ApiActivityController get() {
    return new ApiActivityController(
        analyticsProvider.get(),
        uniqueProvider.get(),
        appDelegateProvider.get(),
        loggedInMortarContextProvider.get(),
        apiValidatorProvider.get(),
        activityProvider.get(),
        clockProvider.get(),
        isReaderSdkProvider.get());
  }

  public static ApiActivityController_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<Unique> uniqueProvider,
      Provider<AppDelegate> appDelegateProvider,
      Provider<LoggedInMortarContext> loggedInMortarContextProvider,
      Provider<ApiValidator> apiValidatorProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<Clock> clockProvider,
      Provider<Boolean> isReaderSdkProvider) {
    return new ApiActivityController_Factory(analyticsProvider, uniqueProvider, appDelegateProvider,
        loggedInMortarContextProvider, apiValidatorProvider, activityProvider, clockProvider,
        isReaderSdkProvider);
  }

  /**
   * Builds the controller directly from values, skipping the providers, with the same argument
   * order as the constructor.
   */
  public static ApiActivityController newInstance(Analytics analytics, Unique unique,
      AppDelegate appDelegate, LoggedInMortarContext loggedInMortarContext,
      ApiValidator validator, ForegroundActivityProvider activityProvider, Clock clock,
      boolean isReaderSdk) {
    return new ApiActivityController(analytics, unique, appDelegate, loggedInMortarContext,
        validator, activityProvider, clock, isReaderSdk);
  }
}
