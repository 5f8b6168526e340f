/*
 * Lets Dagger build PosCashAppBuyerLinkWorkflow from five dependencies: a
 * PayWithCashAppBuyerLinkHelper, a money formatter, a PushPaymentServiceHelper, a
 * TransactionIdGenerator and Features. The factory keeps only Providers, so nothing is resolved
 * until get runs. get then pulls one value from each provider and passes them to newInstance,
 * which calls the workflow constructor.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink;

import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentServiceHelper;
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashAppBuyerLinkHelper;
import com.squareup.externalpayments.paywithsquarecash.state.TransactionIdGenerator;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosCashAppBuyerLinkWorkflow_Factory implements Factory<PosCashAppBuyerLinkWorkflow> {
  /**
   * Each provider field is resolved again on every get call. Whether the workflow shares a helper
   * or receives a new one depends on the scope behind the provider, not on this class.
   */
  private final Provider<PayWithCashAppBuyerLinkHelper> payWithCashAppBuyerLinkHelperProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider;

  private final Provider<TransactionIdGenerator> transactionIdGeneratorProvider;

  private final Provider<Features> featuresProvider;

  public PosCashAppBuyerLinkWorkflow_Factory(
      Provider<PayWithCashAppBuyerLinkHelper> payWithCashAppBuyerLinkHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider,
      Provider<TransactionIdGenerator> transactionIdGeneratorProvider,
      Provider<Features> featuresProvider) {
    this.payWithCashAppBuyerLinkHelperProvider = payWithCashAppBuyerLinkHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.pushPaymentServiceHelperProvider = pushPaymentServiceHelperProvider;
    this.transactionIdGeneratorProvider = transactionIdGeneratorProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PosCashAppBuyerLinkWorkflow get() {
    // Arguments go in the same order as the newInstance parameters and the workflow constructor.
    // Adding a dependency means changing the fields, the constructor, create, get and newInstance
    // together.
    return newInstance(
        payWithCashAppBuyerLinkHelperProvider.get(),
        moneyFormatterProvider.get(),
        pushPaymentServiceHelperProvider.get(),
        transactionIdGeneratorProvider.get(),
        featuresProvider.get());
  }

  /**
   * Only stores the providers without calling them. A null provider is kept as given and throws a
   * NullPointerException only when get calls it.
   */
  public static PosCashAppBuyerLinkWorkflow_Factory create(
      Provider<PayWithCashAppBuyerLinkHelper> payWithCashAppBuyerLinkHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider,
      Provider<TransactionIdGenerator> transactionIdGeneratorProvider,
      Provider<Features> featuresProvider) {
    return new PosCashAppBuyerLinkWorkflow_Factory(payWithCashAppBuyerLinkHelperProvider, moneyFormatterProvider, pushPaymentServiceHelperProvider, transactionIdGeneratorProvider, featuresProvider);
  }

  public static PosCashAppBuyerLinkWorkflow newInstance(
      PayWithCashAppBuyerLinkHelper payWithCashAppBuyerLinkHelper,
      Formatter<Money> moneyFormatter, PushPaymentServiceHelper pushPaymentServiceHelper,
      TransactionIdGenerator transactionIdGenerator, Features features) {
    return new PosCashAppBuyerLinkWorkflow(payWithCashAppBuyerLinkHelper, moneyFormatter, pushPaymentServiceHelper, transactionIdGenerator, features);
  }
}
