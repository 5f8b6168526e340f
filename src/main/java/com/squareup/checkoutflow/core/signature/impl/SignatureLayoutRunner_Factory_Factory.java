/*
 * Supplies SignatureLayoutRunner.Factory objects through Dagger's Factory interface. A caller
 * builds this with create from three providers, and each get call reads one value from every
 * provider and hands them to newInstance, which runs the Factory constructor.
 */
package com.squareup.checkoutflow.core.signature.impl;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.picasso.Cache;
import com.squareup.protos.common.CurrencyCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureLayoutRunner_Factory_Factory implements Factory<SignatureLayoutRunner.Factory> {
  private final Provider<Cache> picassoCacheProvider;

  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public SignatureLayoutRunner_Factory_Factory(Provider<Cache> picassoCacheProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.picassoCacheProvider = picassoCacheProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public SignatureLayoutRunner.Factory get() {
    // The providers are read on every call rather than once at construction, so each get builds a
    // new Factory from whatever the providers return at that moment.
    return newInstance(picassoCacheProvider.get(), moneyLocaleHelperProvider.get(), currencyCodeProvider.get());
  }

  public static SignatureLayoutRunner_Factory_Factory create(
      Provider<Cache> picassoCacheProvider, Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new SignatureLayoutRunner_Factory_Factory(picassoCacheProvider, moneyLocaleHelperProvider, currencyCodeProvider);
  }

  /**
   * Lets callers that already hold concrete values build the Factory without providers; the
   * argument order must match the Factory constructor.
   */
  public static SignatureLayoutRunner.Factory newInstance(Cache picassoCache,
      MoneyLocaleHelper moneyLocaleHelper, CurrencyCode currencyCode) {
    return new SignatureLayoutRunner.Factory(picassoCache, moneyLocaleHelper, currencyCode);
  }
}
