package com.squareup.payment;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;

/** A captured bill whose server id is known, with the cart of its first add-tenders request. */
public class BillServerIdAvailableEvent {
  public final IdPair billIdPair;
  public final Cart cart;

  public BillServerIdAvailableEvent(IdPair billIdPair, Cart cart) {
    this.billIdPair = billIdPair;
    this.cart = cart;
  }

  public BillServerIdAvailableEvent(AddedTenderEvent event) {
    this(event.billIdPair, event.cart);
  }
}
