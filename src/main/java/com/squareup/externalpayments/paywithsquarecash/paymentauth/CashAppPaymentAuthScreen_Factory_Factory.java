/*
 * Lets Dagger build CashAppPaymentAuthScreen.Factory, the screen's nested factory type, rather
 * than a screen itself. It takes a money formatter, a BuyerActionBarTextCreator, a
 * MerchantCountryCodeProvider and a BuyerLocaleOverride. get reads each provider once and hands
 * the values to newInstance, which calls the nested Factory's constructor.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashAppPaymentAuthScreen_Factory_Factory implements Factory<CashAppPaymentAuthScreen.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider;

  /**
   * This field is a Provider of a MerchantCountryCodeProvider. get calls get on it once and
   * receives the country-code provider object itself, not a country code.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public CashAppPaymentAuthScreen_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.buyerActionBarTextCreatorProvider = buyerActionBarTextCreatorProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public CashAppPaymentAuthScreen.Factory get() {
    // Every call returns a new screen factory; nothing here keeps the result between calls.
    return newInstance(moneyFormatterProvider.get(), buyerActionBarTextCreatorProvider.get(), merchantCountryCodeProvider.get(), buyerLocaleOverrideProvider.get());
  }

  public static CashAppPaymentAuthScreen_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new CashAppPaymentAuthScreen_Factory_Factory(moneyFormatterProvider, buyerActionBarTextCreatorProvider, merchantCountryCodeProvider, buyerLocaleOverrideProvider);
  }

  /**
   * The nested type is written as CashAppPaymentAuthScreen.Factory because the import makes the
   * bare name Factory refer to dagger.internal.Factory.
   */
  public static CashAppPaymentAuthScreen.Factory newInstance(Formatter<Money> moneyFormatter,
      BuyerActionBarTextCreator buyerActionBarTextCreator,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      BuyerLocaleOverride buyerLocaleOverride) {
    return new CashAppPaymentAuthScreen.Factory(moneyFormatter, buyerActionBarTextCreator, merchantCountryCodeProvider, buyerLocaleOverride);
  }
}
