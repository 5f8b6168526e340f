package com.squareup.queue;

import com.squareup.payment.ledger.TransactionLedgerManager;

/** A task that records itself in the transaction ledger when it is put on a queue. */
public interface EnqueueableTask {
  void logEnqueued(TransactionLedgerManager transactionLedgerManager);
}
