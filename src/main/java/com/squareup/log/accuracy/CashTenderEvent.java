/*
 * Logs a cash tender under payment type "cash". Beyond the shared tender fields, it carries only
 * the payer tendered amount that LocalTenderEvent reads from the tender.
 */
package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.CashTender;

public class CashTenderEvent extends LocalTenderEvent {
  public CashTenderEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      CashTender cash, BillPayment bill) {
    super(eventStreamName, action, cash, bill);
  }

  @Override protected String paymentType() {
    return "cash";
  }
}
