/*
 * Dagger factory for OrderHistory, whose only dependency is the OrdersService. get() reads the
 * provider on each call and builds a new OrderHistory through newInstance; create only wraps the
 * provider.
 */
package com.squareup.ui.help.orders;

import com.squareup.server.orders.OrdersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistory_Factory implements Factory<OrderHistory> {
  private final Provider<OrdersService> ordersServiceProvider;

  public OrderHistory_Factory(Provider<OrdersService> ordersServiceProvider) {
    this.ordersServiceProvider = ordersServiceProvider;
  }

  @Override
  public OrderHistory get() {
    return newInstance(ordersServiceProvider.get());
  }

  public static OrderHistory_Factory create(Provider<OrdersService> ordersServiceProvider) {
    return new OrderHistory_Factory(ordersServiceProvider);
  }

  public static OrderHistory newInstance(OrdersService ordersService) {
    return new OrderHistory(ordersService);
  }
}
