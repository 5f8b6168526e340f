/*
 * Builds RealBuyerLocaleOverride instances for the dagger graph from five Providers. These supply
 * the Application, the locale-change notifier, the merchant location settings, the feature flags
 * and a Locale. Each get call reads every provider once and passes the values, in constructor
 * order, through newInstance. create wraps the providers in a factory, and newInstance builds
 * directly from ready values. Nothing is cached here.
 */
package com.squareup.buyer.language;

import android.app.Application;

import com.squareup.locale.LocaleChangedNotifier;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettingsProvider;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RealBuyerLocaleOverride_Factory implements Factory<RealBuyerLocaleOverride> {
  /**
   * Supplies the Application, which the override receives under the parameter name context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<LocaleChangedNotifier> localeChangedNotifierProvider;

  private final Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Whatever Locale the graph binds is passed as deviceLocale; it is read on each get call, so
   * each override sees the value current when it is built.
   */
  private final Provider<Locale> deviceLocaleProvider;

  public RealBuyerLocaleOverride_Factory(Provider<Application> contextProvider,
      Provider<LocaleChangedNotifier> localeChangedNotifierProvider,
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider,
      Provider<Features> featuresProvider, Provider<Locale> deviceLocaleProvider) {
    this.contextProvider = contextProvider;
    this.localeChangedNotifierProvider = localeChangedNotifierProvider;
    this.merchantLocationSettingsProvider = merchantLocationSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.deviceLocaleProvider = deviceLocaleProvider;
  }

  @Override
  public RealBuyerLocaleOverride get() {
    // All five arguments are positional, and Features and MerchantLocationSettingsProvider have
    // distinct types, so a misordering here would fail to compile rather than silently swap
    // values.
    return newInstance(contextProvider.get(), localeChangedNotifierProvider.get(), merchantLocationSettingsProvider.get(), featuresProvider.get(), deviceLocaleProvider.get());
  }

  public static RealBuyerLocaleOverride_Factory create(Provider<Application> contextProvider,
      Provider<LocaleChangedNotifier> localeChangedNotifierProvider,
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider,
      Provider<Features> featuresProvider, Provider<Locale> deviceLocaleProvider) {
    return new RealBuyerLocaleOverride_Factory(contextProvider, localeChangedNotifierProvider, merchantLocationSettingsProvider, featuresProvider, deviceLocaleProvider);
  }

  public static RealBuyerLocaleOverride newInstance(Application context,
      LocaleChangedNotifier localeChangedNotifier,
      MerchantLocationSettingsProvider merchantLocationSettingsProvider, Features features,
      Locale deviceLocale) {
    return new RealBuyerLocaleOverride(context, localeChangedNotifier, merchantLocationSettingsProvider, features, deviceLocale);
  }
}
