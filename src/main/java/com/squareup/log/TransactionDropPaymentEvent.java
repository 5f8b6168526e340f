package com.squareup.log;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when the transaction drops its payment in flight: which payment, and why. */
public class TransactionDropPaymentEvent extends ActionEvent {
  public final String payment_id;
  public final String reason;

  public TransactionDropPaymentEvent(String paymentId, String reason) {
    super(RegisterActionName.TRANSACTION_DROP_PAYMENT);
    this.payment_id = paymentId;
    this.reason = reason;
  }
}
