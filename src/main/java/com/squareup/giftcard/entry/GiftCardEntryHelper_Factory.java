/*
 * Supplies GiftCardEntryHelper instances to dependency injection by resolving the GiftCards
 * provider in get and passing the result to newInstance, which calls the constructor.
 */
package com.squareup.giftcard.entry;

import com.squareup.giftcard.GiftCards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardEntryHelper_Factory implements Factory<GiftCardEntryHelper> {
  private final Provider<GiftCards> giftCardsProvider;

  public GiftCardEntryHelper_Factory(Provider<GiftCards> giftCardsProvider) {
    this.giftCardsProvider = giftCardsProvider;
  }

  @Override
  public GiftCardEntryHelper get() {
    return newInstance(giftCardsProvider.get());
  }

  /**
   * Wraps a provider without resolving it, so GiftCards is fetched only when get is called.
   */
  public static GiftCardEntryHelper_Factory create(Provider<GiftCards> giftCardsProvider) {
    return new GiftCardEntryHelper_Factory(giftCardsProvider);
  }

  public static GiftCardEntryHelper newInstance(GiftCards giftCards) {
    return new GiftCardEntryHelper(giftCards);
  }
}
