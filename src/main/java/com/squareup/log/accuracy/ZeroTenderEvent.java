package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.ZeroTender;

/**
 * Logs a zero tender; like cash, it records a payer tendered amount through LocalTenderEvent.
 */
public class ZeroTenderEvent extends LocalTenderEvent {
  public ZeroTenderEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      ZeroTender zeroTender, BillPayment bill) {
    super(eventStreamName, action, zeroTender, bill);
  }

  @Override protected String paymentType() {
    return "zero";
  }
}
