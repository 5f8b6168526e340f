package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.BaseTender;

/** The accuracy event of a push tender: the base tender fields only. */
public class PushTenderEvent extends TenderPaymentAccuracyEvent {
  public PushTenderEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      BaseTender tender, BillPayment bill) {
    super(eventStreamName, action, tender, bill);
  }

  @Override protected String paymentType() {
    return "push";
  }
}
