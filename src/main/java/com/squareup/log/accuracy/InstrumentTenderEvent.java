/*
 * Logs a tender under payment type "instrument", carrying only the shared bill, amount and tender
 * fields from TenderPaymentAccuracyEvent and no extra properties of its own.
 */
package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.BaseTender;

public class InstrumentTenderEvent extends TenderPaymentAccuracyEvent {
  public InstrumentTenderEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      BaseTender tender, BillPayment bill) {
    super(eventStreamName, action, tender, bill);
  }

  @Override protected String paymentType() {
    return "instrument";
  }
}
