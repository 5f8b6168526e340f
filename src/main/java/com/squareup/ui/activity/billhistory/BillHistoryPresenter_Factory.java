/*
 * Builds BillHistoryPresenter instances for Dagger by holding one Provider per presenter
 * dependency and resolving them only when get() is called. create wraps the 22 providers in a
 * factory. get() pulls a value from each provider and passes them, in constructor order, to
 * newInstance, the only place here that calls the presenter constructor. Every dependency except
 * the locale is resolved to a concrete value at that moment; the locale Provider itself is handed
 * to the presenter. Nothing is cached beyond the stored providers, so each get() returns a new
 * presenter.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.print.PrinterStations;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.util.Locale;

import javax.inject.Provider;

public final class BillHistoryPresenter_Factory implements Factory<BillHistoryPresenter> {
  /**
   * All providers are held unresolved; nothing is fetched from any of them until get() runs, so
   * building this factory never creates a dependency.
   */
  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Unlike every other field, this provider is passed to the presenter as is rather than resolved
   * in get(), so the locale is read whenever the presenter asks for it, not fixed when the
   * presenter is built.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  /**
   * Its value reaches newInstance typed as Object and is cast back there, so whatever this
   * provider returns must be a BillHistoryRowFactory or get() fails with a ClassCastException.
   */
  private final Provider<BillHistoryRowFactory> rowFactoryProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<ExchangesHost> exchangesHostProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<TenderWithCustomerInfoCache> tenderWithCustomerInfoCacheProvider;

  private final Provider<FeeTransparencyHelper> feeTransparencyHelperProvider;

  private final Provider<BillHistoryAnalytics> analyticsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * Supplies a plain String that get() reads once per presenter, so if the provider returns
   * different tokens over time, each new presenter keeps the token current at its creation.
   */
  private final Provider<String> unitTokenProvider;

  public BillHistoryPresenter_Factory(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider,
      Provider<Features> featuresProvider, Provider<Locale> localeProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<BillHistoryRowFactory> rowFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<PrinterStations> printerStationsProvider, Provider<Clock> clockProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<TenderWithCustomerInfoCache> tenderWithCustomerInfoCacheProvider,
      Provider<FeeTransparencyHelper> feeTransparencyHelperProvider,
      Provider<BillHistoryAnalytics> analyticsProvider, Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider) {
    // The constructor only stores the providers and does not check for null; a null provider other
    // than localeProvider surfaces as a NullPointerException the first time get() calls it.
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardCheckBalanceStarterProvider = giftCardCheckBalanceStarterProvider;
    this.featuresProvider = featuresProvider;
    this.localeProvider = localeProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.rowFactoryProvider = rowFactoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.clockProvider = clockProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.exchangesHostProvider = exchangesHostProvider;
    this.rolodexProvider = rolodexProvider;
    this.tenderWithCustomerInfoCacheProvider = tenderWithCustomerInfoCacheProvider;
    this.feeTransparencyHelperProvider = feeTransparencyHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.unitTokenProvider = unitTokenProvider;
  }

  @Override
  public BillHistoryPresenter get() {
    // Each call resolves 21 providers afresh, so whether a dependency is shared or rebuilt depends
    // on its provider, not on this factory; the argument order matches newInstance's parameter
    // list one for one.
    return newInstance(resProvider.get(), settingsProvider.get(),
        giftCardCheckBalanceStarterProvider.get(), featuresProvider.get(), localeProvider,
        countryCodeProvider.get(), tileAppearanceSettingsProvider.get(), rowFactoryProvider.get(),
        moneyFormatterProvider.get(), percentageFormatterProvider.get(),
        pointsTermsFormatterProvider.get(), printerStationsProvider.get(), clockProvider.get(),
        loyaltySettingsProvider.get(), exchangesHostProvider.get(), rolodexProvider.get(),
        tenderWithCustomerInfoCacheProvider.get(), feeTransparencyHelperProvider.get(),
        analyticsProvider.get(), flowProvider.get(), browserLauncherProvider.get(),
        unitTokenProvider.get());
  }

  public static BillHistoryPresenter_Factory create(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider,
      Provider<Features> featuresProvider, Provider<Locale> localeProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<BillHistoryRowFactory> rowFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<PrinterStations> printerStationsProvider, Provider<Clock> clockProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<TenderWithCustomerInfoCache> tenderWithCustomerInfoCacheProvider,
      Provider<FeeTransparencyHelper> feeTransparencyHelperProvider,
      Provider<BillHistoryAnalytics> analyticsProvider, Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider) {
    // Same as calling the constructor with the same 22 providers in the same order; nothing is
    // resolved at this point.
    return new BillHistoryPresenter_Factory(resProvider, settingsProvider,
        giftCardCheckBalanceStarterProvider, featuresProvider, localeProvider, countryCodeProvider,
        tileAppearanceSettingsProvider, rowFactoryProvider, moneyFormatterProvider,
        percentageFormatterProvider, pointsTermsFormatterProvider, printerStationsProvider,
        clockProvider, loyaltySettingsProvider, exchangesHostProvider, rolodexProvider,
        tenderWithCustomerInfoCacheProvider, feeTransparencyHelperProvider, analyticsProvider,
        flowProvider, browserLauncherProvider, unitTokenProvider);
  }

  /**
   * Can be called directly with already-built dependencies, skipping the providers, for example to
   * construct a presenter by hand. Because rowFactory is declared as Object, the compiler accepts
   * any value there, and only the cast below checks its type.
   */
  public static BillHistoryPresenter newInstance(Res res, AccountStatusSettings settings,
      GiftCardCheckBalanceStarter giftCardCheckBalanceStarter, Features features,
      Provider<Locale> localeProvider, MerchantCountryCodeProvider countryCodeProvider,
      TileAppearanceSettings tileAppearanceSettings, Object rowFactory,
      Formatter<Money> moneyFormatter, Formatter<Percentage> percentageFormatter,
      PointsTermsFormatter pointsTermsFormatter, PrinterStations printerStations, Clock clock,
      LoyaltySettings loyaltySettings, ExchangesHost exchangesHost, RolodexServiceHelper rolodex,
      TenderWithCustomerInfoCache tenderWithCustomerInfoCache,
      FeeTransparencyHelper feeTransparencyHelper, BillHistoryAnalytics analytics, Flow flow,
      BrowserLauncher browserLauncher, String unitToken) {
    // The cast to BillHistoryRowFactory is the only conversion performed; every other argument is
    // forwarded unchanged, and localeProvider is still unresolved when it reaches the presenter.
    return new BillHistoryPresenter(res, settings, giftCardCheckBalanceStarter, features,
        localeProvider, countryCodeProvider, tileAppearanceSettings,
        (BillHistoryRowFactory) rowFactory, moneyFormatter, percentageFormatter,
        pointsTermsFormatter, printerStations, clock, loyaltySettings, exchangesHost, rolodex,
        tenderWithCustomerInfoCache, feeTransparencyHelper, analytics, flow, browserLauncher,
        unitToken);
  }
}
