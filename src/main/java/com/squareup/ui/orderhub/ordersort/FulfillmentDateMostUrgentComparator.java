package com.squareup.ui.orderhub.ordersort;

import com.squareup.sdk.orders.api.models.Order;

import java.util.Comparator;

public final class FulfillmentDateMostUrgentComparator implements Comparator<Order> {
  public static final FulfillmentDateMostUrgentComparator INSTANCE =
      new FulfillmentDateMostUrgentComparator();

  private FulfillmentDateMostUrgentComparator() {
  }

  @Override
  public final int compare(final Order o1, final Order o2) {
    // Ordering is defined in DefaultOrderSort.FulfillmentDateMostUrgent; this stateless singleton
    // only forwards both orders to it.
    return DefaultOrderSort.FulfillmentDateMostUrgent._lambda$z1NK_0Bd0_NSFd7WlqzBCObUjnw(o1, o2);
  }
}
