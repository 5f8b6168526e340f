/*
 * Builds the offline settings screen's presenter for dependency injection from eight providers:
 * shared presenter parameters, account settings, string resources, the price locale helper, the
 * currency code, offline analytics, a money formatter and an offline mode text resolver. get asks
 * each provider once per call and passes the values to newInstance. create wraps a set of
 * providers in a reusable factory. The presenter takes its navigation flow from the shared
 * parameters, so no separate navigation provider is needed.
 */
package com.squareup.ui.settings.offline;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.locale.OfflineModeTextResolver;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAndForwardSettingsScreen_Presenter_Factory
    implements Factory<StoreAndForwardSettingsScreen.Presenter> {
  /**
   * Supplies the parameters that the presenter passes to its parent class and from which it also
   * takes its navigation flow.
   */
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  /**
   * Account settings that the presenter reads to fill the page and writes when the limit or the
   * enabled flag changes.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  /**
   * Parses the typed limit text into Money and is used in building the maximum amount scrubber.
   */
  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  /**
   * The currency used for the zero default limit, the zero-amount hint and the scrubber's maximum.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  /**
   * Records the disabled state when the toggle is switched off.
   */
  private final Provider<StoreAndForwardAnalytics> analyticsProvider;

  /**
   * Formats both the saved limit shown in the field and the zero amount used as the focused hint.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * Supplies the description text that is turned into the page's help message with the support
   * link.
   */
  private final Provider<OfflineModeTextResolver> offlineModeTextResolverProvider;

  public StoreAndForwardSettingsScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.analyticsProvider = analyticsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.offlineModeTextResolverProvider = offlineModeTextResolverProvider;
  }

  @Override
  public StoreAndForwardSettingsScreen.Presenter get() {
    // Each call returns a new presenter; whether it shares dependencies with earlier ones depends
    // on how the providers are scoped. The argument order matches the presenter constructor.
    return newInstance(
        coreParametersProvider.get(),
        settingsProvider.get(),
        resProvider.get(),
        priceLocaleHelperProvider.get(),
        currencyCodeProvider.get(),
        analyticsProvider.get(),
        moneyFormatterProvider.get(),
        offlineModeTextResolverProvider.get());
  }

  /**
   * Keeps the providers themselves, so nothing is resolved until get is called.
   */
  public static StoreAndForwardSettingsScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider) {
    return new StoreAndForwardSettingsScreen_Presenter_Factory(
        coreParametersProvider,
        settingsProvider,
        resProvider,
        priceLocaleHelperProvider,
        currencyCodeProvider,
        analyticsProvider,
        moneyFormatterProvider,
        offlineModeTextResolverProvider);
  }

  /**
   * Can only be called from this package, because the presenter's injected constructor has package
   * access.
   */
  public static StoreAndForwardSettingsScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters params,
      AccountStatusSettings settings,
      Res res,
      PriceLocaleHelper priceLocaleHelper,
      CurrencyCode currencyCode,
      StoreAndForwardAnalytics analytics,
      Formatter<Money> moneyFormatter,
      OfflineModeTextResolver offlineModeTextResolver) {
    return new StoreAndForwardSettingsScreen.Presenter(
        params,
        settings,
        res,
        priceLocaleHelper,
        currencyCode,
        analytics,
        moneyFormatter,
        offlineModeTextResolver);
  }
}
