package com.squareup.queue;

import com.squareup.payment.ledger.TransactionLedgerManager;

/** A queued task that cancels a payment's authorization. */
public interface CancelTask extends LoggedInTransactionTask {
  /** Records in the ledger that the cancel was queued. */
  void logEnqueued(TransactionLedgerManager transactionLedger);
}
