/*
 * Logs an other-tender payment, adding the name of the tender's type to the local tender fields
 * and the payer tendered amount.
 */
package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.OtherTender;
import com.squareup.server.account.status.OtherTenderType;

public class OtherTenderEvent extends LocalTenderEvent {
  public final String _tender_name;

  public OtherTenderEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      OtherTender otherTender, BillPayment bill) {
    super(eventStreamName, action, otherTender, bill);
    _tender_name = nonLocalizedOtherTenderType(otherTender.getOtherTenderType());
  }

  /**
   * Maps the numeric tender_type through the client bills proto enum and uses the constant's
   * name(), so the logged value is an enum identifier that does not change with the display
   * locale.
   */
  private String nonLocalizedOtherTenderType(OtherTenderType otherTenderType) {
    return com.squareup.protos.client.bills.OtherTender.OtherTenderType.fromValue(
        otherTenderType.tender_type).name();
  }

  @Override protected String paymentType() {
    return "other";
  }
}
