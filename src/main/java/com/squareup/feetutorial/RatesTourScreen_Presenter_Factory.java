/*
 * Dagger factory for the rates tour screen's Presenter that resolves five dependencies (navigation
 * Flow, analytics, the RateTours built by its own factory, the tutorial core and a browser
 * launcher) and hands them to the Presenter constructor. create() only stores providers; get()
 * resolves all five on each call, so each result is a separate Presenter built from whatever the
 * providers return.
 */
package com.squareup.feetutorial;

import com.squareup.analytics.Analytics;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Stores one provider per constructor parameter; none is wrapped in a Lazy, so every dependency is
 * resolved as soon as get() runs.
 */
public final class RatesTourScreen_Presenter_Factory implements Factory<RatesTourScreen.Presenter> {
  private final Provider<Flow> flowProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<RateTours> rateToursProvider;
  private final Provider<TutorialCore> tutorialCoreProvider;
  private final Provider<BrowserLauncher> browserLauncherProvider;

  public RatesTourScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RateTours> rateToursProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.rateToursProvider = rateToursProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public RatesTourScreen.Presenter get() {
    // Providers are read in the same positional order the Presenter constructor expects: flow,
    // analytics, rateTours, tutorialCore, browserLauncher.
    return newInstance(
        flowProvider.get(),
        analyticsProvider.get(),
        rateToursProvider.get(),
        tutorialCoreProvider.get(),
        browserLauncherProvider.get());
  }

  /**
   * Returns a factory holding the same five providers in constructor order; swapping two
   * same-typed arguments here would not fail to compile only if their types matched, and here all
   * five types differ.
   */
  public static RatesTourScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RateTours> rateToursProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new RatesTourScreen_Presenter_Factory(
        flowProvider,
        analyticsProvider,
        rateToursProvider,
        tutorialCoreProvider,
        browserLauncherProvider);
  }

  /**
   * Builds a Presenter directly from already-resolved values, bypassing the providers.
   */
  public static RatesTourScreen.Presenter newInstance(
      Flow flow,
      Analytics analytics,
      RateTours rateTours,
      TutorialCore tutorialCore,
      BrowserLauncher browserLauncher) {
    return new RatesTourScreen.Presenter(
        flow, analytics, rateTours, tutorialCore, browserLauncher);
  }
}
