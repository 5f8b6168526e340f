/*
 * Supplies RealEmoneyTenderOptionFactory instances to Dagger from seven providers covering
 * resources, the payment-result handler, the e-money workflow, card-reader hub access, account
 * status settings and feature flags. The constructor and create only store the providers. get
 * resolves six of them right away but wraps the TenderPaymentResultHandler provider in a Lazy, so
 * that handler is not obtained when the option factory is built, only on its first use.
 * newInstance performs the construction from values that are already resolved plus that Lazy.
 */
package com.squareup.checkoutflow.emoney;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderPaymentResultHandler;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmoneyTenderOptionFactory_Factory implements Factory<RealEmoneyTenderOptionFactory> {
  private final Provider<Res> resProvider;

  /**
   * Unlike the other providers, this one is never called directly in get; it is only handed to
   * DoubleCheck.lazy.
   */
  private final Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider;

  private final Provider<EmoneyWorkflow> emoneyWorkflowProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Features> featuresProvider;

  public RealEmoneyTenderOptionFactory_Factory(Provider<Res> resProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<EmoneyWorkflow> emoneyWorkflowProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider) {
    this.resProvider = resProvider;
    this.tenderPaymentResultHandlerProvider = tenderPaymentResultHandlerProvider;
    this.emoneyWorkflowProvider = emoneyWorkflowProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealEmoneyTenderOptionFactory get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on the first Lazy.get,
    // and caches the result using double-checked locking. A new Lazy is created on every call
    // here, so separate RealEmoneyTenderOptionFactory instances do not share that cached handler.
    // The other six providers are resolved immediately, in argument order.
    return newInstance(resProvider.get(), DoubleCheck.lazy(tenderPaymentResultHandlerProvider), emoneyWorkflowProvider.get(), cardReaderHubProvider.get(), cardReaderHubUtilsProvider.get(), accountStatusSettingsProvider.get(), featuresProvider.get());
  }

  /**
   * Same result as calling the constructor; no provider is resolved here.
   */
  public static RealEmoneyTenderOptionFactory_Factory create(Provider<Res> resProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<EmoneyWorkflow> emoneyWorkflowProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider) {
    return new RealEmoneyTenderOptionFactory_Factory(resProvider, tenderPaymentResultHandlerProvider, emoneyWorkflowProvider, cardReaderHubProvider, cardReaderHubUtilsProvider, accountStatusSettingsProvider, featuresProvider);
  }

  /**
   * The handler is taken as a Lazy rather than a plain value, so callers bypassing the providers
   * must wrap it themselves, for example with DoubleCheck.lazy over a Provider.
   */
  public static RealEmoneyTenderOptionFactory newInstance(Res res,
      Lazy<TenderPaymentResultHandler> tenderPaymentResultHandler, EmoneyWorkflow emoneyWorkflow,
      CardReaderHub cardReaderHub, CardReaderHubUtils cardReaderHubUtils,
      AccountStatusSettings accountStatusSettings, Features features) {
    return new RealEmoneyTenderOptionFactory(res, tenderPaymentResultHandler, emoneyWorkflow, cardReaderHub, cardReaderHubUtils, accountStatusSettings, features);
  }
}
