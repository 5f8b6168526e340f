package com.squareup.queue;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.util.Res;

/** A payment taken offline or not yet settled with the server, shown as a bill in the meantime. */
public interface PendingPayment {
  /** The bill that stands for this payment in the activity list. */
  BillHistory asBill(Res res);
}
