/*
 * Builds the receipt tasks for Orders payments, one method per delivery kind, passing each
 * argument unchanged into the matching task constructor.
 */
package com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.queue.retrofit.RetrofitTask
import javax.inject.Inject

/**
 * Return types hide the concrete class, so callers only see a RetrofitTask bound to the shared
 * services component.
 */
class OrdersReceiptTaskFactory @Inject constructor() {
  fun createDeclineReceiptTask(
    paymentId: String,
    declined: Boolean,
    uniqueKey: String
  ): RetrofitTask<out OrdersReceiptTaskServicesComponent> {
    // No validation happens here, so empty or repeated keys pass straight through to the task.
    return OrdersDeclineReceiptTask(paymentId, declined, uniqueKey)
  }

  fun createEmailReceiptTask(
    paymentId: String,
    emailAddress: String,
    resend: Boolean,
    uniqueKey: String
  ): RetrofitTask<out OrdersReceiptTaskServicesComponent> {
    return OrdersEmailReceiptTask(paymentId, emailAddress, resend, uniqueKey)
  }

  fun createEmailReceiptByIdTask(
    paymentId: String,
    emailId: String,
    uniqueKey: String
  ): RetrofitTask<out OrdersReceiptTaskServicesComponent> {
    return OrdersEmailReceiptByIdTask(paymentId, emailId, uniqueKey)
  }

  /**
   * Same shape as createEmailReceiptTask, with a phone number in place of the email address.
   */
  fun createSmsReceiptTask(
    paymentId: String,
    phoneNumber: String,
    resend: Boolean,
    uniqueKey: String
  ): RetrofitTask<out OrdersReceiptTaskServicesComponent> {
    return OrdersSmsReceiptTask(paymentId, phoneNumber, resend, uniqueKey)
  }

  fun createSmsReceiptByIdTask(
    paymentId: String,
    phoneId: String,
    uniqueKey: String
  ): RetrofitTask<out OrdersReceiptTaskServicesComponent> {
    return OrdersSmsReceiptByIdTask(paymentId, phoneId, uniqueKey)
  }
}
