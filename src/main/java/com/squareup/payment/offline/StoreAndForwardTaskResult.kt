package com.squareup.payment.offline

import com.squareup.protos.client.store_and_forward.bills.QueueResponse
import com.squareup.receiving.ReceivedResponse

/** What came of sending one batch of stored payments. */
sealed class StoreAndForwardTaskResult {
  /** There was nothing to send. */
  object BatchIsEmpty : StoreAndForwardTaskResult()

  /** Only the last payment was left, and it was held back, so nothing was sent. */
  object BatchExcludingLastPaymentIsEmpty : StoreAndForwardTaskResult()

  /** The batch was sent; [response] is the server's answer. */
  class BatchSent(
    @JvmField val response: ReceivedResponse<QueueResponse>,
    @JvmField val batch: StoreAndForwardTask.Batch,
    @JvmField val lastPaymentInBatch: StoredPayment?,
    @JvmField val excludeLastPayment: Boolean
  ) : StoreAndForwardTaskResult()
}
