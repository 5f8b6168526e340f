/*
 * Dagger factory for RealGiftCardToCardConverter. GiftCards is resolved eagerly, but the
 * third-party gift card PAN validation strategy is handed over only as a Lazy. Each get() builds a
 * new converter with its own Lazy wrapper.
 */
package com.squareup.giftcard;

import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGiftCardToCardConverter_Factory implements Factory<RealGiftCardToCardConverter> {
  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider;

  public RealGiftCardToCardConverter_Factory(
      Provider<GiftCards> giftCardsProvider,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider) {
    this.giftCardsProvider = giftCardsProvider;
    this.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
  }

  @Override
  public RealGiftCardToCardConverter get() {
    // DoubleCheck.lazy wraps the provider so the strategy is requested only on the first
    // Lazy.get() and then cached for that Lazy. Two converters built by two get() calls therefore
    // hold separate caches.
    return newInstance(giftCardsProvider.get(), DoubleCheck.lazy(thirdPartyGiftCardStrategyProvider));
  }

  public static RealGiftCardToCardConverter_Factory create(
      Provider<GiftCards> giftCardsProvider,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider) {
    return new RealGiftCardToCardConverter_Factory(giftCardsProvider, thirdPartyGiftCardStrategyProvider);
  }

  /**
   * The parameter is a Lazy despite its name, so callers of this method must wrap the strategy
   * themselves.
   */
  public static RealGiftCardToCardConverter newInstance(GiftCards giftCards,
      Lazy<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider) {
    return new RealGiftCardToCardConverter(giftCards, thirdPartyGiftCardStrategyProvider);
  }
}
