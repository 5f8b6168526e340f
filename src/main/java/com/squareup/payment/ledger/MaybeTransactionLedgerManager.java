package com.squareup.payment.ledger;

/**
 * The ledger manager the UI gets: the signed-in user's ledger, or a no-op one while nobody is
 * signed in.
 */
public interface MaybeTransactionLedgerManager extends TransactionLedgerManager {
}
