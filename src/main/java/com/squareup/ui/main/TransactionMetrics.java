package com.squareup.ui.main;

import com.squareup.container.ContainerTreeKey;

/** Times each transaction, from its first item to its end, split by who had the screen. */
public interface TransactionMetrics {
  /** A transaction starts now. */
  void beginTransaction();

  /** The screen changed to {@code key}. */
  void onScreenChange(ContainerTreeKey key);

  /** The transaction {@code transactionId} ended. */
  void endTransaction(String transactionId);
}
