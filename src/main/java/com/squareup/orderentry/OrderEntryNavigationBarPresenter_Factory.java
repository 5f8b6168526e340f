/*
 * Builds OrderEntryNavigationBarPresenter from a provider of the screen state, which is fetched
 * only when get is called, not when the factory is made. Each get returns a new presenter.
 */
package com.squareup.orderentry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEntryNavigationBarPresenter_Factory implements Factory<OrderEntryNavigationBarPresenter> {
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  public OrderEntryNavigationBarPresenter_Factory(Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider) {
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
  }

  @Override
  public OrderEntryNavigationBarPresenter get() {
    return newInstance(orderEntryScreenStateProvider.get());
  }

  public static OrderEntryNavigationBarPresenter_Factory create(Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider) {
    return new OrderEntryNavigationBarPresenter_Factory(orderEntryScreenStateProvider);
  }

  /**
   * Static path for callers that already hold the screen state and need no provider.
   */
  public static OrderEntryNavigationBarPresenter newInstance(LegacyOrderEntryScreenState orderEntryScreenState) {
    return new OrderEntryNavigationBarPresenter(orderEntryScreenState);
  }
}
