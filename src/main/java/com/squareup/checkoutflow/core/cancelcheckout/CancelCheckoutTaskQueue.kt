package com.squareup.checkoutflow.core.cancelcheckout

/** Queues the cancel of a checkout, sent to the server by the tasks queue. */
interface CancelCheckoutTaskQueue {
  fun enqueueCancelCheckoutTask(cancelCheckoutTaskInput: CancelCheckoutTaskInput)
}
