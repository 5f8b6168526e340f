package com.squareup.queue.bills;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.protos.client.bills.Cart;

/** Logged when the itemization amounts of a bill's cart don't add up to the cart's total. */
public class InvalidCartEvent extends ActionEvent {
  public final long calculated_total_amount;
  public final long itemizations_total_amount;
  public final String cart;

  public InvalidCartEvent(long calculatedTotalAmount, long itemizationsTotalAmount, Cart cart) {
    super(RegisterActionName.INVALID_CART);
    this.calculated_total_amount = calculatedTotalAmount;
    this.itemizations_total_amount = itemizationsTotalAmount;
    this.cart = String.valueOf(cart);
  }
}
