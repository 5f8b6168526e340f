/*
 * Orders Order values by delegating to DefaultOrderSort.FulfillmentDateLeastUrgent, exposed as one
 * shared stateless instance.
 */
package com.squareup.ui.orderhub.ordersort;

import com.squareup.sdk.orders.api.models.Order;

import java.util.Comparator;

public final class FulfillmentDateLeastUrgentComparator implements Comparator<Order> {
  /**
   * The constructor is private, so INSTANCE is the only instance and callers reuse it.
   */
  public static final FulfillmentDateLeastUrgentComparator INSTANCE =
      new FulfillmentDateLeastUrgentComparator();

  private FulfillmentDateLeastUrgentComparator() {
  }

  @Override
  public final int compare(final Order o1, final Order o2) {
    return DefaultOrderSort.FulfillmentDateLeastUrgent.compareByFulfillmentTimeLatestFirst(o1, o2);
  }
}
