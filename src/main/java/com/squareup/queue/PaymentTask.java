package com.squareup.queue;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.util.Res;
import java.util.List;

/**
 * A queued task that carries a payment: what it charged, for which items and adjustments, and
 * when, so the payment can be shown (as a bill) while it waits in the queue.
 */
public interface PaymentTask extends LoggedInTransactionTask {
  /** The id of the open ticket the payment came from, or null. */
  String getTicketId();

  Money getTotal();

  List<ItemizationMessage> getItemizations();

  List<AdjustmentMessage> getAdjustments();

  /** When the payment was taken, in milliseconds since the epoch. */
  long getTime();

  BillHistory asBill(Res res);
}
