/*
 * Dagger factory for RegisteringEGiftCardLayoutBinding. get() pulls an
 * ActivateEGiftCardEventsRelay from the stored provider and passes it to newInstance. create wraps
 * a provider, and newInstance builds a binding straight from a relay.
 */
package com.squareup.egiftcard.activation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisteringEGiftCardLayoutBinding_Factory implements Factory<RegisteringEGiftCardLayoutBinding> {
  private final Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider;

  public RegisteringEGiftCardLayoutBinding_Factory(
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    this.eventsRelayProvider = eventsRelayProvider;
  }

  @Override
  public RegisteringEGiftCardLayoutBinding get() {
    // The provider is asked again on every call, and newInstance always constructs, so each get()
    // returns a new binding.
    return newInstance(eventsRelayProvider.get());
  }

  public static RegisteringEGiftCardLayoutBinding_Factory create(
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    return new RegisteringEGiftCardLayoutBinding_Factory(eventsRelayProvider);
  }

  public static RegisteringEGiftCardLayoutBinding newInstance(
      ActivateEGiftCardEventsRelay eventsRelay) {
    return new RegisteringEGiftCardLayoutBinding(eventsRelay);
  }
}
