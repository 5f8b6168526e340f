/*
 * Orders Order values by delegating to DefaultOrderSort.OrderDateOldest, with one shared stateless
 * instance.
 */
package com.squareup.ui.orderhub.ordersort;

import com.squareup.sdk.orders.api.models.Order;

import java.util.Comparator;

public final class OrderDateOldestComparator implements Comparator<Order> {
  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  public static final OrderDateOldestComparator INSTANCE = new OrderDateOldestComparator();

  private OrderDateOldestComparator() {
  }

  @Override
  public final int compare(final Order o1, final Order o2) {
    return DefaultOrderSort.OrderDateOldest.compareByPlacedAtOldestFirst(o1, o2);
  }
}
