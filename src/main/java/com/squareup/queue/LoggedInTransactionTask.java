package com.squareup.queue;

/** A logged-in task of a payment, injected from the {@link TransactionTasksComponent}. */
public interface LoggedInTransactionTask extends LoggedInTask<TransactionTasksComponent> {
}
