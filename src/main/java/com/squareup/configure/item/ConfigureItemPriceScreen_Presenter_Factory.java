/*
 * Builds ConfigureItemPriceScreen.Presenter instances from eight providers. The constructor or
 * create only stores the providers. Each get() resolves every provider once and passes the results
 * to newInstance, in the order the Presenter constructor expects. newInstance can also be called
 * with ready values, bypassing the providers.
 */
package com.squareup.configure.item;

import android.os.Vibrator;

import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureItemPriceScreen_Presenter_Factory implements Factory<ConfigureItemPriceScreen.Presenter> {
  /**
   * Providers are held as they are and nothing is fetched until get() runs.
   */
  private final Provider<ConfigureItemScopeRunner> scopeRunnerProvider;

  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<ConfigureItemHost> hostProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public ConfigureItemPriceScreen_Presenter_Factory(
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Res> resProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ConfigureItemHost> hostProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.actionBarProvider = actionBarProvider;
    this.currencyProvider = currencyProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.resProvider = resProvider;
    this.vibratorProvider = vibratorProvider;
    this.hostProvider = hostProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public ConfigureItemPriceScreen.Presenter get() {
    return newInstance(
        scopeRunnerProvider.get(), actionBarProvider.get(), currencyProvider.get(), perUnitFormatterProvider.get(), resProvider.get(), vibratorProvider.get(), hostProvider.get(), tutorialCoreProvider.get());
  }

  public static ConfigureItemPriceScreen_Presenter_Factory create(
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Res> resProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ConfigureItemHost> hostProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new ConfigureItemPriceScreen_Presenter_Factory(
        scopeRunnerProvider, actionBarProvider, currencyProvider, perUnitFormatterProvider, resProvider, vibratorProvider, hostProvider, tutorialCoreProvider);
  }

  /**
   * Sits in the same package as Presenter, whose constructor is package-private, so it can call
   * that constructor directly.
   */
  public static ConfigureItemPriceScreen.Presenter newInstance(
      ConfigureItemScopeRunner scopeRunner,
      MarinActionBar actionBar,
      CurrencyCode currency,
      PerUnitFormatter perUnitFormatter,
      Res res,
      Vibrator vibrator,
      ConfigureItemHost host,
      TutorialCore tutorialCore) {
    return new ConfigureItemPriceScreen.Presenter(
        scopeRunner, actionBar, currency, perUnitFormatter, res, vibrator, host, tutorialCore);
  }
}
