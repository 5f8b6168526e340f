/*
 * Builds PairingHelpPresenter for Dagger. It keeps one Provider per constructor argument, and each
 * get pulls a value from every provider and passes them to newInstance in constructor order.
 * create only wraps the providers and pulls no values. newInstance builds a presenter directly
 * from ready values. Every get call constructs a new presenter.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class PairingHelpPresenter_Factory implements Factory<PairingHelpPresenter> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<MovieLauncher> movieLauncherProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  public PairingHelpPresenter_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<MovieLauncher> movieLauncherProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.movieLauncherProvider = movieLauncherProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public PairingHelpPresenter get() {
    // Providers are read on each call, so every presenter gets whatever values the providers
    // return at that moment.
    return newInstance(
        accountStatusSettingsProvider.get(),
        resProvider.get(),
        flowProvider.get(),
        movieLauncherProvider.get(),
        browserLauncherProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public static PairingHelpPresenter_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<MovieLauncher> movieLauncherProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new PairingHelpPresenter_Factory(
        accountStatusSettingsProvider,
        resProvider,
        flowProvider,
        movieLauncherProvider,
        browserLauncherProvider);
  }

  /**
   * The argument order matches the presenter's constructor: settings, res, flow, movie launcher,
   * browser launcher.
   */
  public static PairingHelpPresenter newInstance(
      AccountStatusSettings accountStatusSettings,
      Res res,
      Flow flow,
      MovieLauncher movieLauncher,
      BrowserLauncher browserLauncher) {
    return new PairingHelpPresenter(
        accountStatusSettings, res, flow, movieLauncher, browserLauncher);
  }
}
