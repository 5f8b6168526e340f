/*
 * Dagger factory for PaymentHudToaster. It keeps four providers and, on each get(), fetches a HUD
 * toaster, a money formatter, resources and a currency code, then builds a new PaymentHudToaster
 * through newInstance(). The currency fetched here becomes the single currency that the toaster
 * uses for every amount it formats.
 */
package com.squareup.payment;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentHudToaster_Factory implements Factory<PaymentHudToaster> {
  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resourcesProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public PaymentHudToaster_Factory(
      Provider<HudToaster> hudToasterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resourcesProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.hudToasterProvider = hudToasterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  /**
   * Every call builds a new toaster object; the providers decide whether the HudToaster inside is
   * shared.
   */
  @Override
  public PaymentHudToaster get() {
    return newInstance(
        hudToasterProvider.get(),
        moneyFormatterProvider.get(),
        resourcesProvider.get(),
        currencyCodeProvider.get());
  }

  public static PaymentHudToaster_Factory create(
      Provider<HudToaster> hudToasterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resourcesProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new PaymentHudToaster_Factory(
        hudToasterProvider, moneyFormatterProvider, resourcesProvider, currencyCodeProvider);
  }

  /**
   * Builds the toaster from ready objects, with arguments matched to the PaymentHudToaster
   * constructor by position.
   */
  public static PaymentHudToaster newInstance(
      HudToaster hudToaster,
      Formatter<Money> moneyFormatter,
      Res resources,
      CurrencyCode currencyCode) {
    return new PaymentHudToaster(hudToaster, moneyFormatter, resources, currencyCode);
  }
}
