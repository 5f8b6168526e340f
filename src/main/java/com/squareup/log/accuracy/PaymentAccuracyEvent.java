package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.payment.Payment;
import com.squareup.protos.client.IdPair;

/**
 * Reports payment accuracy events.
 *
 * <p>Contains the common attributes that are shared between all of the different payment event
 * types, such as bill IDs, and basic event names.
 */
public class PaymentAccuracyEvent extends EventStreamEvent {
  public final String _bill_client_id;
  public final String _bill_remote_id;

  public PaymentAccuracyEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      Payment payment) {
    // Passes the payment's bill id on as is, and that id may be null.
    this(eventStreamName, action, payment.getBillId());
  }

  protected PaymentAccuracyEvent(EventStream.Name eventStreamName,
      RegisterPaymentAccuracyName action, IdPair billId) {
    super(eventStreamName, action.value);

    // A missing bill id is replaced by an empty IdPair, so both id fields take its unset values
    // instead of throwing.
    if (billId == null) {
      billId = new IdPair.Builder().build();
    }
    _bill_client_id = billId.client_id;
    _bill_remote_id = billId.server_id;
  }
}
