package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.BaseLocalTender;

/**
 * Adds #_payer_tendered_amount property to a {@link TenderPaymentAccuracyEvent}, for local tender
 * types that provide that information.
 */
public abstract class LocalTenderEvent extends TenderPaymentAccuracyEvent {
  public final Long _payer_tendered_amount;

  public LocalTenderEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      BaseLocalTender localTender, BillPayment bill) {
    super(eventStreamName, action, localTender, bill);
    // A null tender amount becomes an empty Money, so the logged amount is left unset instead of
    // throwing.
    _payer_tendered_amount = optionalMoney(localTender.getAmount()).amount;
  }
}
