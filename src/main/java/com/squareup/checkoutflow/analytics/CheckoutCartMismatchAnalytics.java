package com.squareup.checkoutflow.analytics;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Events logged when the cart changed after its amount due was taken for the payment. */
public final class CheckoutCartMismatchAnalytics {
  private CheckoutCartMismatchAnalytics() {
  }

  /**
   * The cart's amount due no longer matches the one the payment was started with; -1 stands for a
   * missing snapshot.
   */
  public static class CheckoutCartMismatchEvent extends EventStreamEvent {
    final String item_client_id;
    final long calculated_amount;
    final long current_amount;
    final String serialized_cart_snapshot;

    public CheckoutCartMismatchEvent(String itemClientId, long calculatedAmount,
        long currentAmount, String serializedCartSnapshot) {
      super(EventStream.Name.ACTION, "Checkout: Cart Mismatch");
      this.item_client_id = itemClientId;
      this.calculated_amount = calculatedAmount;
      this.current_amount = currentAmount;
      this.serialized_cart_snapshot = serializedCartSnapshot;
    }
  }
}
