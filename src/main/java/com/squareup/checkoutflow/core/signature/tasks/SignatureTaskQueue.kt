package com.squareup.checkoutflow.core.signature.tasks

/**
 * Interface for enqueuing simple payment signature task.
 */
interface SignatureTaskQueue {
  /**
   * Enqueue a new signature task for a given payment id.
   *
   * @param paymentId Payment ID to attach this signature to
   * @param signatureData Signature data for the payment
   */
  fun enqueueSignatureTask(paymentId: String, signatureData: String)
}
