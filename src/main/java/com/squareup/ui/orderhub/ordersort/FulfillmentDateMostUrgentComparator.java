/*
 * Orders Order values by delegating to DefaultOrderSort.FulfillmentDateMostUrgent, exposed as one
 * shared stateless instance.
 */
package com.squareup.ui.orderhub.ordersort;

import com.squareup.sdk.orders.api.models.Order;

import java.util.Comparator;

public final class FulfillmentDateMostUrgentComparator implements Comparator<Order> {
  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  public static final FulfillmentDateMostUrgentComparator INSTANCE =
      new FulfillmentDateMostUrgentComparator();

  private FulfillmentDateMostUrgentComparator() {
  }

  @Override
  public final int compare(final Order o1, final Order o2) {
    return DefaultOrderSort.FulfillmentDateMostUrgent.compareByFulfillmentTimeEarliestFirst(o1, o2);
  }
}
