/*
 * Builds a ShowResultWorkflow for Dagger from two providers, one for a BrowserLauncher and one for
 * InstantDepositAnalytics. Each get call resolves both providers and hands the values to
 * newInstance, which calls the constructor, so every call yields a new workflow. create wraps the
 * two providers in a new factory.
 */
package com.squareup.banklinking.showresult;

import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowResultWorkflow_Factory implements Factory<ShowResultWorkflow> {
  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<InstantDepositAnalytics> analyticsProvider;

  public ShowResultWorkflow_Factory(
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<InstantDepositAnalytics> analyticsProvider) {
    this.browserLauncherProvider = browserLauncherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShowResultWorkflow get() {
    // The arguments keep the constructor's order, browser launcher first and analytics second.
    return newInstance(browserLauncherProvider.get(), analyticsProvider.get());
  }

  public static ShowResultWorkflow_Factory create(
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<InstantDepositAnalytics> analyticsProvider) {
    return new ShowResultWorkflow_Factory(browserLauncherProvider, analyticsProvider);
  }

  public static ShowResultWorkflow newInstance(
      BrowserLauncher browserLauncher, InstantDepositAnalytics analytics) {
    return new ShowResultWorkflow(browserLauncher, analytics);
  }
}
