/*
 * Queued task that emails a payment's receipt to a given address, optionally as a resend, and
 * masks the address in logs.
 */
package com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.checkoutflow.core.receipt.services.PaymentReceiptService
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

data class OrdersEmailReceiptTask(
  internal val paymentId: String,
  internal val emailAddress: String,
  internal val resend: Boolean,
  internal val uniqueKey: String
) : Retrofit2Task<SimpleResponse, OrdersReceiptTaskServicesComponent>() {

  /**
   * Not serialized and set only through injectTask; calling receivedResponse first makes lateinit
   * throw.
   */
  @Transient @Inject internal lateinit var paymentReceiptService: PaymentReceiptService

  override fun injectTask(
    component: OrdersReceiptTaskServicesComponent,
    scope: MortarScope
  ) {
    component.inject(this)
  }

  /**
   * The redacted logging copy below leaves this service unset, since copy only passes constructor
   * fields.
   */
  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    paymentReceiptService.emailReceipt(paymentId, emailAddress, resend, uniqueKey).receivedResponse()

  // PII
  override fun secureCopyWithoutPIIForLogs(): Any = copy(
    emailAddress = "REDACTED"
  )
}
