/*
 * Supplies GiftCardsSettingsHelper to Dagger from providers of a unit token String, the
 * GiftCardSettings and the CurrencyCode. get() resolves all three on each call and passes them
 * through newInstance to the helper constructor, yielding a new helper each time. create only
 * stores the providers.
 */
package com.squareup.ui.settings.giftcards;

import com.squareup.giftcard.GiftCardSettings;
import com.squareup.protos.common.CurrencyCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardsSettingsHelper_Factory implements Factory<GiftCardsSettingsHelper> {
  /**
   * The unit token comes from a plain Provider<String>; which String binding fills it is decided
   * where this factory is created, not here.
   */
  private final Provider<String> unitTokenProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public GiftCardsSettingsHelper_Factory(Provider<String> unitTokenProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.unitTokenProvider = unitTokenProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public GiftCardsSettingsHelper get() {
    return newInstance(unitTokenProvider.get(), giftCardSettingsProvider.get(), currencyCodeProvider.get());
  }

  public static GiftCardsSettingsHelper_Factory create(Provider<String> unitTokenProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new GiftCardsSettingsHelper_Factory(unitTokenProvider, giftCardSettingsProvider, currencyCodeProvider);
  }

  public static GiftCardsSettingsHelper newInstance(String unitToken,
      GiftCardSettings giftCardSettings, CurrencyCode currencyCode) {
    return new GiftCardsSettingsHelper(unitToken, giftCardSettings, currencyCode);
  }
}
