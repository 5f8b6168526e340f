/*
 * Dagger factory for RealGiftCardServiceHelper, which depends on the gift card service, the
 * account status settings and a card converter. Providers are stored at construction and resolved
 * only inside get(). Each get() builds a new helper through newInstance, which can also be called
 * directly with ready dependencies.
 */
package com.squareup.giftcard;

import com.squareup.payment.CardConverter;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGiftCardServiceHelper_Factory implements Factory<RealGiftCardServiceHelper> {
  private final Provider<GiftCardService> giftCardServiceProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<CardConverter> cardConverterProvider;

  public RealGiftCardServiceHelper_Factory(
      Provider<GiftCardService> giftCardServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CardConverter> cardConverterProvider) {
    this.giftCardServiceProvider = giftCardServiceProvider;
    this.settingsProvider = settingsProvider;
    this.cardConverterProvider = cardConverterProvider;
  }

  @Override
  public RealGiftCardServiceHelper get() {
    // The three providers are read in constructor order on every call. The helper gets whatever
    // instances those bindings return at that moment.
    return newInstance(giftCardServiceProvider.get(), settingsProvider.get(), cardConverterProvider.get());
  }

  public static RealGiftCardServiceHelper_Factory create(
      Provider<GiftCardService> giftCardServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CardConverter> cardConverterProvider) {
    return new RealGiftCardServiceHelper_Factory(giftCardServiceProvider, settingsProvider, cardConverterProvider);
  }

  /**
   * Skips the providers; the arguments are passed straight to the constructor.
   */
  public static RealGiftCardServiceHelper newInstance(GiftCardService giftCardService,
      AccountStatusSettings settings, CardConverter cardConverter) {
    return new RealGiftCardServiceHelper(giftCardService, settings, cardConverter);
  }
}
