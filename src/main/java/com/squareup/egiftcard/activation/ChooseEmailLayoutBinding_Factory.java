/*
 * Creates ChooseEmailLayoutBinding for Dagger. Its only dependency is the events relay, which is
 * read from the stored provider each time get() runs and passed to newInstance.
 */
package com.squareup.egiftcard.activation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseEmailLayoutBinding_Factory implements Factory<ChooseEmailLayoutBinding> {
  private final Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider;

  public ChooseEmailLayoutBinding_Factory(
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    this.eventsRelayProvider = eventsRelayProvider;
  }

  @Override
  public ChooseEmailLayoutBinding get() {
    return newInstance(eventsRelayProvider.get());
  }

  public static ChooseEmailLayoutBinding_Factory create(
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    return new ChooseEmailLayoutBinding_Factory(eventsRelayProvider);
  }

  /**
   * Builds the binding straight from a relay, bypassing the provider.
   */
  public static ChooseEmailLayoutBinding newInstance(ActivateEGiftCardEventsRelay eventsRelay) {
    return new ChooseEmailLayoutBinding(eventsRelay);
  }
}
