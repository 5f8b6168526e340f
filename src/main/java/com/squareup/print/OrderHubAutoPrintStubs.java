package com.squareup.print;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Logged when an online order's stubs are printed automatically. */
public class OrderHubAutoPrintStubs extends EventStreamEvent {
  public final String order_id;

  public OrderHubAutoPrintStubs(String orderId) {
    super(EventStream.Name.ACTION, "Order Hub: Automatically Printed Stubs");
    this.order_id = orderId;
  }
}
