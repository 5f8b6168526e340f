/*
 * Dagger factory that builds RealGiftCardBarcodeParser from a GiftCards provider. Each get() asks
 * the provider again and constructs a new parser.
 */
package com.squareup.giftcard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGiftCardBarcodeParser_Factory implements Factory<RealGiftCardBarcodeParser> {
  private final Provider<GiftCards> giftCardsProvider;

  public RealGiftCardBarcodeParser_Factory(Provider<GiftCards> giftCardsProvider) {
    this.giftCardsProvider = giftCardsProvider;
  }

  @Override
  public RealGiftCardBarcodeParser get() {
    return newInstance(giftCardsProvider.get());
  }

  public static RealGiftCardBarcodeParser_Factory create(Provider<GiftCards> giftCardsProvider) {
    // A new factory is made per call, since each one holds its own provider.
    return new RealGiftCardBarcodeParser_Factory(giftCardsProvider);
  }

  public static RealGiftCardBarcodeParser newInstance(GiftCards giftCards) {
    return new RealGiftCardBarcodeParser(giftCards);
  }
}
