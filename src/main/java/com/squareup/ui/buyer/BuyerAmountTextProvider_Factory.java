/*
 * Supplies Dagger with BuyerAmountTextProvider objects built from five dependencies: the current
 * Transaction, a Money formatter, the buyer locale override, the merchant country code provider
 * and a BuyerAmountText helper. The constructor only stores the five providers; get resolves each
 * of them and hands the values to newInstance, which calls the BuyerAmountTextProvider
 * constructor. BuyerFlowModule binds FormattedTotalProvider to BuyerAmountTextProvider, so
 * requests for that interface end up here.
 */
package com.squareup.ui.buyer;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.BuyerAmountText;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerAmountTextProvider_Factory implements Factory<BuyerAmountTextProvider> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<BuyerAmountText> amountTextProvider;

  public BuyerAmountTextProvider_Factory(Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<BuyerAmountText> amountTextProvider) {
    this.transactionProvider = transactionProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.amountTextProvider = amountTextProvider;
  }

  @Override public BuyerAmountTextProvider get() {
    // No value is cached: each get call resolves all five providers again and builds a new
    // BuyerAmountTextProvider.
    return newInstance(transactionProvider.get(),
        moneyFormatterProvider.get(),
        buyerLocaleOverrideProvider.get(),
        merchantCountryCodeProvider.get(),
        amountTextProvider.get()
    );
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get runs.
   */
  public static BuyerAmountTextProvider_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<BuyerAmountText> amountTextProvider) {
    return new BuyerAmountTextProvider_Factory(transactionProvider, moneyFormatterProvider,
        buyerLocaleOverrideProvider, merchantCountryCodeProvider, amountTextProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the provider directly, without the
   * Provider indirection that get uses.
   */
  public static BuyerAmountTextProvider newInstance(
      Transaction transaction,
      Formatter<Money> moneyFormatter,
      BuyerLocaleOverride buyerLocaleOverride,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      BuyerAmountText amountText) {
    return new BuyerAmountTextProvider(transaction, moneyFormatter, buyerLocaleOverride,
        merchantCountryCodeProvider, amountText);
  }
}
