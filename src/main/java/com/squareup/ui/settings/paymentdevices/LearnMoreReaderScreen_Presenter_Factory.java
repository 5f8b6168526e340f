/*
 * Builds LearnMoreReaderScreen.Presenter instances for Dagger from nine injected providers.
 * Callers get a factory through create, which only stores the providers. Each call to get then
 * resolves every provider at that moment and passes the results to newInstance, which calls the
 * Presenter constructor directly, so each get yields a new Presenter. The argument order in get,
 * create and newInstance must match the Presenter constructor's parameter order exactly, or
 * dependencies of the same type would be swapped silently.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScreenV2;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class LearnMoreReaderScreen_Presenter_Factory implements Factory<LearnMoreReaderScreen.Presenter> {
  /**
   * Providers are held rather than their values so that nothing is resolved until get is called.
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<MovieLauncher> movieLauncherProvider;

  private final Provider<PairingScreenV2> pairingScreenV2Provider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * Only stores the providers; no provider is queried here, so building the factory cannot fail on
   * a missing dependency.
   */
  public LearnMoreReaderScreen_Presenter_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider, Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<MovieLauncher> movieLauncherProvider,
      Provider<PairingScreenV2> pairingScreenV2Provider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.movieLauncherProvider = movieLauncherProvider;
    this.pairingScreenV2Provider = pairingScreenV2Provider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public LearnMoreReaderScreen.Presenter get() {
    // Every provider's get is invoked on each call, so whatever scoping those providers apply
    // decides whether dependencies are shared between Presenter instances.
    return newInstance(accountStatusSettingsProvider.get(), analyticsProvider.get(), bluetoothUtilsProvider.get(), foregroundActivityProvider.get(), resProvider.get(), flowProvider.get(), movieLauncherProvider.get(), pairingScreenV2Provider.get(), browserLauncherProvider.get());
  }

  /**
   * Static entry point that simply wraps the constructor, with the same parameter order.
   */
  public static LearnMoreReaderScreen_Presenter_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider, Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<MovieLauncher> movieLauncherProvider,
      Provider<PairingScreenV2> pairingScreenV2Provider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new LearnMoreReaderScreen_Presenter_Factory(accountStatusSettingsProvider, analyticsProvider, bluetoothUtilsProvider, foregroundActivityProvider, resProvider, flowProvider, movieLauncherProvider, pairingScreenV2Provider, browserLauncherProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a Presenter without providers; get
   * routes through here so both paths build the Presenter the same way.
   */
  public static LearnMoreReaderScreen.Presenter newInstance(
      AccountStatusSettings accountStatusSettings, Analytics analytics,
      BluetoothUtils bluetoothUtils, ForegroundActivityProvider foregroundActivityProvider,
      Res res, Flow flow, MovieLauncher movieLauncher, PairingScreenV2 pairingScreenV2,
      BrowserLauncher browserLauncher) {
    return new LearnMoreReaderScreen.Presenter(accountStatusSettings, analytics, bluetoothUtils, foregroundActivityProvider, res, flow, movieLauncher, pairingScreenV2, browserLauncher);
  }
}
