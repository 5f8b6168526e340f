package com.squareup.analytics;

import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when a payment finished, with the logging name of its tender type. */
public class PaymentFinishedEvent extends ActionEvent {
  public final String tender_type;

  public PaymentFinishedEvent(String tenderType) {
    super(RegisterActionName.PAYMENT_FINISHED);
    this.tender_type = tenderType;
  }
}
