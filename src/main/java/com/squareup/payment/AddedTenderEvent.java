package com.squareup.payment;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.Cart;

import java.util.Collections;
import java.util.List;

/**
 * A tender the server added to a bill: the added tenders, the cart of the bill's first
 * add-tenders request, and the bill's ids.
 */
public class AddedTenderEvent {
  public final List<AddedTender> tenders;
  public final Cart cart;
  public final IdPair billIdPair;
  public final boolean isPartialAuthTender;
  public final boolean isInvoice;

  /** One tender added by a complete bill. */
  public AddedTenderEvent(AddedTender tender, Cart cart, IdPair billIdPair,
      boolean isPartialAuthTender, boolean isInvoice) {
    this(Collections.singletonList(tender), cart, billIdPair, isPartialAuthTender, isInvoice);
  }

  /** The tenders of a successful add-tenders response. */
  public AddedTenderEvent(AddTendersResponse response, Cart cart, IdPair billIdPair,
      boolean isPartialAuthTender, boolean isInvoice) {
    this(response.tender, cart,
        response.bill_id_pair != null ? response.bill_id_pair : billIdPair,
        isPartialAuthTender, isInvoice);
  }

  private AddedTenderEvent(List<AddedTender> tenders, Cart cart, IdPair billIdPair,
      boolean isPartialAuthTender, boolean isInvoice) {
    this.tenders = tenders;
    this.cart = cart;
    this.billIdPair = billIdPair;
    this.isPartialAuthTender = isPartialAuthTender;
    this.isInvoice = isInvoice;
  }

  /** Whether the server has given the bill its id. */
  public boolean hasServerId() {
    return billIdPair != null && billIdPair.server_id != null && !billIdPair.server_id.isEmpty();
  }
}
