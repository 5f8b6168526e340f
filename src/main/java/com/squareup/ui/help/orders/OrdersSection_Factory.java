/*
 * Dagger factory for OrdersSection. get() reads OrdersVisibility from its provider and builds a
 * new section through newInstance on every call; create only wraps the provider.
 */
package com.squareup.ui.help.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersSection_Factory implements Factory<OrdersSection> {
  private final Provider<OrdersVisibility> ordersVisibilityProvider;

  public OrdersSection_Factory(Provider<OrdersVisibility> ordersVisibilityProvider) {
    this.ordersVisibilityProvider = ordersVisibilityProvider;
  }

  @Override
  public OrdersSection get() {
    return newInstance(ordersVisibilityProvider.get());
  }

  public static OrdersSection_Factory create(
      Provider<OrdersVisibility> ordersVisibilityProvider) {
    return new OrdersSection_Factory(ordersVisibilityProvider);
  }

  public static OrdersSection newInstance(OrdersVisibility ordersVisibility) {
    return new OrdersSection(ordersVisibility);
  }
}
