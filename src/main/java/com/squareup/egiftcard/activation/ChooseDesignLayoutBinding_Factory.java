/*
 * Creates ChooseDesignLayoutBinding for Dagger from a Picasso image loader and the events relay.
 * create() wraps the two providers, and get() resolves both and delegates to newInstance.
 */
package com.squareup.egiftcard.activation;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseDesignLayoutBinding_Factory implements Factory<ChooseDesignLayoutBinding> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider;

  public ChooseDesignLayoutBinding_Factory(Provider<Picasso> picassoProvider,
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    this.picassoProvider = picassoProvider;
    this.eventsRelayProvider = eventsRelayProvider;
  }

  /**
   * Resolution happens per call, so the Picasso and relay values come from the providers each time
   * a binding is requested.
   */
  @Override
  public ChooseDesignLayoutBinding get() {
    return newInstance(picassoProvider.get(), eventsRelayProvider.get());
  }

  public static ChooseDesignLayoutBinding_Factory create(Provider<Picasso> picassoProvider,
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    return new ChooseDesignLayoutBinding_Factory(picassoProvider, eventsRelayProvider);
  }

  /**
   * Direct path to the binding constructor, bypassing the providers.
   */
  public static ChooseDesignLayoutBinding newInstance(Picasso picasso,
      ActivateEGiftCardEventsRelay eventsRelay) {
    return new ChooseDesignLayoutBinding(picasso, eventsRelay);
  }
}
