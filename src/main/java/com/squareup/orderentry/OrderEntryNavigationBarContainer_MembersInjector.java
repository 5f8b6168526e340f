/*
 * Sets the presenter field of OrderEntryNavigationBarContainer from a provider. The container uses
 * this field in onFinishInflate and onDetachedFromWindow, so it must be set before inflation
 * finishes.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEntryNavigationBarContainer_MembersInjector implements MembersInjector<OrderEntryNavigationBarContainer> {
  private final Provider<OrderEntryNavigationBarPresenter> presenterProvider;

  public OrderEntryNavigationBarContainer_MembersInjector(
      Provider<OrderEntryNavigationBarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderEntryNavigationBarContainer> create(
      Provider<OrderEntryNavigationBarPresenter> presenterProvider) {
    return new OrderEntryNavigationBarContainer_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderEntryNavigationBarContainer instance) {
    // Fetches from the provider on each injection; whether containers share one presenter depends
    // on what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the given {@code presenter} into the {@code presenter} property.
   */
  public static void injectPresenter(OrderEntryNavigationBarContainer instance,
      OrderEntryNavigationBarPresenter presenter) {
    instance.presenter = presenter;
  }
}
