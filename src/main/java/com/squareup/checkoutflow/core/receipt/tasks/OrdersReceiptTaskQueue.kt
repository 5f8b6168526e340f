/*
 * Implements ReceiptTaskQueue for Orders payments by having OrdersReceiptTaskFactory build each
 * task and adding it straight to the @Tasks RetrofitQueue. Every enqueue method takes the same
 * path: its arguments pass unchanged to the factory, and the resulting task goes onto the queue
 * with no checks and nothing returned to the caller.
 */
package com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import javax.inject.Inject

/**
 * A [ReceiptTaskQueue] implementation for Orders payments which vends [Retrofit2Task] to get handled by [RetrofitQueue]
 */
@ContributesBinding(LoggedInScope::class)
class OrdersReceiptTaskQueue @Inject constructor(
  private val receiptTaskFactory: OrdersReceiptTaskFactory,
  @Tasks private val tasksQueue: RetrofitQueue
) : ReceiptTaskQueue {

  override fun enqueueDeclineReceiptTask(paymentId: String, declined: Boolean, uniqueKey: String) {
    // uniqueKey is only forwarded; this class keeps no record of the keys it has seen.
    tasksQueue.add(
        receiptTaskFactory.createDeclineReceiptTask(paymentId, declined, uniqueKey)
    )
  }

  override fun enqueueEmailReceiptTask(
    paymentId: String,
    emailAddress: String,
    resend: Boolean,
    uniqueKey: String
  ) {
    tasksQueue.add(
        receiptTaskFactory.createEmailReceiptTask(paymentId, emailAddress, resend, uniqueKey)
    )
  }

  override fun enqueueEmailReceiptByIdTask(paymentId: String, emailId: String, uniqueKey: String) {
    tasksQueue.add(
        receiptTaskFactory.createEmailReceiptByIdTask(paymentId, emailId, uniqueKey)
    )
  }

  /**
   * Both SMS methods mirror the email ones, with a phone value in place of the address or id.
   */
  override fun enqueueSmsReceiptTask(
    paymentId: String,
    phoneNumber: String,
    resend: Boolean,
    uniqueKey: String
  ) {
    tasksQueue.add(
        receiptTaskFactory.createSmsReceiptTask(paymentId, phoneNumber, resend, uniqueKey)
    )
  }

  override fun enqueueSmsReceiptByIdTask(paymentId: String, phoneId: String, uniqueKey: String) {
    tasksQueue.add(
        receiptTaskFactory.createSmsReceiptByIdTask(paymentId, phoneId, uniqueKey)
    )
  }
}
