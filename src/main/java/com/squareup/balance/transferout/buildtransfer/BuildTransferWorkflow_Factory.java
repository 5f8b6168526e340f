/*
 * Builds BuildTransferWorkflow objects for Dagger from seven dependencies: feature flags, a money
 * formatter, a rate formatter, transfer-out analytics, a currency code, a money locale helper and
 * account status settings. The constructor and create store one provider for each dependency.
 * get() resolves all seven providers and passes the values by position through newInstance to the
 * BuildTransferWorkflow constructor. A new workflow is made on every get(), and only the providers
 * decide whether its dependencies are shared.
 */
package com.squareup.balance.transferout.buildtransfer;

import com.squareup.balance.transferout.TransferOutAnalytics;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.RateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildTransferWorkflow_Factory implements Factory<BuildTransferWorkflow> {
  private final Provider<Features> featuresProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<RateFormatter> rateFormatterProvider;

  private final Provider<TransferOutAnalytics> analyticsProvider;

  /**
   * The currency code is read from its provider on each get(), not when the factory is built, so
   * each new workflow receives whatever value the provider returns at that moment.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  public BuildTransferWorkflow_Factory(Provider<Features> featuresProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<TransferOutAnalytics> analyticsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.featuresProvider = featuresProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.rateFormatterProvider = rateFormatterProvider;
    this.analyticsProvider = analyticsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BuildTransferWorkflow get() {
    // All seven providers are called once per get(), in parameter order, before the workflow is
    // constructed. An exception from any of them means no workflow is returned.
    return newInstance(featuresProvider.get(), moneyFormatterProvider.get(), rateFormatterProvider.get(), analyticsProvider.get(), currencyCodeProvider.get(), moneyLocaleHelperProvider.get(), settingsProvider.get());
  }

  public static BuildTransferWorkflow_Factory create(Provider<Features> featuresProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<TransferOutAnalytics> analyticsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new BuildTransferWorkflow_Factory(featuresProvider, moneyFormatterProvider, rateFormatterProvider, analyticsProvider, currencyCodeProvider, moneyLocaleHelperProvider, settingsProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies construct a workflow directly, without
   * going through providers; the arguments are passed on unchanged and in the same order.
   */
  public static BuildTransferWorkflow newInstance(Features features,
      Formatter<Money> moneyFormatter, RateFormatter rateFormatter, TransferOutAnalytics analytics,
      CurrencyCode currencyCode, MoneyLocaleHelper moneyLocaleHelper,
      AccountStatusSettings settings) {
    return new BuildTransferWorkflow(features, moneyFormatter, rateFormatter, analytics, currencyCode, moneyLocaleHelper, settings);
  }
}
