/*
 * Turns each cancel-checkout request into a task and adds it to the logged-in RetrofitQueue.
 * enqueueCancelCheckoutTask picks the factory that matches the input's subtype, so the cancel call
 * runs through the task queue.
 */
package com.squareup.checkoutflow.core.cancelcheckout

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
internal class RealCancelCheckoutTaskQueue @Inject constructor(
  private val cancelOrderTaskFactory: CancelOrderTask.Factory,
  private val cancelOrderWithIdempotencyKeyTaskFactory: CancelOrderWithIdempotencyKeyTask.Factory,
  private val cancelPaymentsTaskFactory: CancelPaymentsTask.Factory,
  @Tasks private val tasksQueue: RetrofitQueue
) : CancelCheckoutTaskQueue {

  override fun enqueueCancelCheckoutTask(cancelCheckoutTaskInput: CancelCheckoutTaskInput) {
    // The when is an expression with no else branch, so it must cover every input subtype. A new
    // subtype will not compile until it gets a factory here.
    tasksQueue.add(
        when (cancelCheckoutTaskInput) {
          is CancelCheckoutTaskInput.CancelOrder -> cancelOrderTaskFactory.create(cancelCheckoutTaskInput)
          is CancelCheckoutTaskInput.CancelOrderWithIdempotencyKey ->
            cancelOrderWithIdempotencyKeyTaskFactory.create(cancelCheckoutTaskInput)
          is CancelCheckoutTaskInput.CancelPayments -> cancelPaymentsTaskFactory.create(cancelCheckoutTaskInput)
        }
    )
  }
}
