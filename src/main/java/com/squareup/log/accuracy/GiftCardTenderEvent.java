/*
 * Logs a gift card tender with every card and reader field filled exactly as CardTenderEvent fills
 * it, differing only in reporting the payment type "square_gift_card".
 */
package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.BaseCardTender;

public class GiftCardTenderEvent extends CardTenderEvent {
  public GiftCardTenderEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      BaseCardTender tender, BillPayment bill) {
    super(eventStreamName, action, tender, bill);
  }

  @Override protected String paymentType() {
    return "square_gift_card";
  }
}
