/*
 * Builds ConsentBannerTutorial instances from providers of the logged-in consent launcher, Home
 * and PosContainer. get resolves the three providers, launcher first, and passes the values to
 * newInstance. create and the constructor only store the providers.
 */
package com.squareup.consent.tutorial;

import com.squareup.consent.loggedin.LoggedInConsentLauncher;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentBannerTutorial_Factory implements Factory<ConsentBannerTutorial> {
  private final Provider<LoggedInConsentLauncher> loggedInConsentLauncherProvider;

  private final Provider<Home> homeProvider;

  private final Provider<PosContainer> posContainerProvider;

  public ConsentBannerTutorial_Factory(
      Provider<LoggedInConsentLauncher> loggedInConsentLauncherProvider,
      Provider<Home> homeProvider,
      Provider<PosContainer> posContainerProvider) {
    this.loggedInConsentLauncherProvider = loggedInConsentLauncherProvider;
    this.homeProvider = homeProvider;
    this.posContainerProvider = posContainerProvider;
  }

  @Override
  public ConsentBannerTutorial get() {
    // There is no caching: each call resolves the providers again and returns a new tutorial.
    return newInstance(
        loggedInConsentLauncherProvider.get(), homeProvider.get(), posContainerProvider.get());
  }

  public static ConsentBannerTutorial_Factory create(
      Provider<LoggedInConsentLauncher> loggedInConsentLauncherProvider,
      Provider<Home> homeProvider,
      Provider<PosContainer> posContainerProvider) {
    return new ConsentBannerTutorial_Factory(
        loggedInConsentLauncherProvider, homeProvider, posContainerProvider);
  }

  /**
   * Direct construction path shared by get. No checks happen here; the values go straight to the
   * constructor.
   */
  public static ConsentBannerTutorial newInstance(
      LoggedInConsentLauncher loggedInConsentLauncher, Home home, PosContainer posContainer) {
    return new ConsentBannerTutorial(loggedInConsentLauncher, home, posContainer);
  }
}
