/*
 * Dagger factory that builds a CnpFeesMessageHelper from providers of the application, feature
 * flags, rate formatter, account status settings and link span helper. The component obtains it
 * through create; each get call resolves all five providers and builds a new helper through
 * newInstance, which calls the package-visible injected constructor.
 */
package com.squareup.cnp;

import android.app.Application;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.RateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CnpFeesMessageHelper_Factory implements Factory<CnpFeesMessageHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RateFormatter> rateFormatterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<LinkSpanDataHelper> linkSpanDataHelperProvider;

  public CnpFeesMessageHelper_Factory(Provider<Application> applicationProvider,
      Provider<Features> featuresProvider, Provider<RateFormatter> rateFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LinkSpanDataHelper> linkSpanDataHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.featuresProvider = featuresProvider;
    this.rateFormatterProvider = rateFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.linkSpanDataHelperProvider = linkSpanDataHelperProvider;
  }

  /**
   * Nothing is cached, so a new helper is built on every call, and it reads settings only when its
   * message methods run, not when it is constructed.
   */
  @Override
  public CnpFeesMessageHelper get() {
    return newInstance(applicationProvider.get(), featuresProvider.get(), rateFormatterProvider.get(), settingsProvider.get(), linkSpanDataHelperProvider.get());
  }

  public static CnpFeesMessageHelper_Factory create(Provider<Application> applicationProvider,
      Provider<Features> featuresProvider, Provider<RateFormatter> rateFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LinkSpanDataHelper> linkSpanDataHelperProvider) {
    return new CnpFeesMessageHelper_Factory(applicationProvider, featuresProvider, rateFormatterProvider, settingsProvider, linkSpanDataHelperProvider);
  }

  public static CnpFeesMessageHelper newInstance(Application application, Features features,
      RateFormatter rateFormatter, AccountStatusSettings settings,
      LinkSpanDataHelper linkSpanDataHelper) {
    return new CnpFeesMessageHelper(application, features, rateFormatter, settings, linkSpanDataHelper);
  }
}
