/*
 * Orders Order values by delegating to DefaultOrderSort.OrderDateNewest, with one shared stateless
 * instance.
 */
package com.squareup.ui.orderhub.ordersort;

import com.squareup.sdk.orders.api.models.Order;

import java.util.Comparator;

public final class OrderDateNewestComparator implements Comparator<Order> {
  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  public static final OrderDateNewestComparator INSTANCE = new OrderDateNewestComparator();

  private OrderDateNewestComparator() {
  }

  @Override
  public final int compare(final Order o1, final Order o2) {
    return DefaultOrderSort.OrderDateNewest.compareByPlacedAtNewestFirst(o1, o2);
  }
}
