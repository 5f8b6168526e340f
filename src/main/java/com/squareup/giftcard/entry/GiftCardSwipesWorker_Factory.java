/*
 * Supplies GiftCardSwipesWorker instances to dependency injection from three providers, for
 * SwipeBusWhenVisible, BadBus and GiftCards. The constructor and create only store the providers,
 * so nothing is fetched at setup. Each get call then resolves all three and passes them to
 * newInstance, which constructs a new worker.
 */
package com.squareup.giftcard.entry;

import com.squareup.badbus.BadBus;
import com.squareup.giftcard.GiftCards;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardSwipesWorker_Factory implements Factory<GiftCardSwipesWorker> {
  private final Provider<SwipeBusWhenVisible> swipeBusWhenVisibleProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<GiftCards> giftCardsProvider;

  public GiftCardSwipesWorker_Factory(Provider<SwipeBusWhenVisible> swipeBusWhenVisibleProvider,
      Provider<BadBus> busProvider, Provider<GiftCards> giftCardsProvider) {
    this.swipeBusWhenVisibleProvider = swipeBusWhenVisibleProvider;
    this.busProvider = busProvider;
    this.giftCardsProvider = giftCardsProvider;
  }

  @Override
  public GiftCardSwipesWorker get() {
    // Provider results are passed in constructor order: swipe bus, then bus, then gift cards. All
    // three types differ, so misordering them fails to compile rather than wiring the wrong
    // object.
    return newInstance(swipeBusWhenVisibleProvider.get(), busProvider.get(), giftCardsProvider.get());
  }

  public static GiftCardSwipesWorker_Factory create(
      Provider<SwipeBusWhenVisible> swipeBusWhenVisibleProvider, Provider<BadBus> busProvider,
      Provider<GiftCards> giftCardsProvider) {
    return new GiftCardSwipesWorker_Factory(swipeBusWhenVisibleProvider, busProvider, giftCardsProvider);
  }

  public static GiftCardSwipesWorker newInstance(SwipeBusWhenVisible swipeBusWhenVisible,
      BadBus bus, GiftCards giftCards) {
    return new GiftCardSwipesWorker(swipeBusWhenVisible, bus, giftCards);
  }
}
