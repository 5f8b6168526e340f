/*
 * Queued task that sends a decline-receipt request for one payment, passing its three fields to
 * PaymentReceiptService, which is injected after construction.
 */
package com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.checkoutflow.core.receipt.services.PaymentReceiptService
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

data class OrdersDeclineReceiptTask(
  internal val paymentId: String,
  internal val declined: Boolean,
  internal val uniqueKey: String
) : Retrofit2Task<SimpleResponse, OrdersReceiptTaskServicesComponent>() {

  /**
   * Transient, so it is left out of serialized state; injectTask must set it before
   * receivedResponse runs, or lateinit throws.
   */
  @Transient @Inject internal lateinit var paymentReceiptService: PaymentReceiptService

  override fun injectTask(
    component: OrdersReceiptTaskServicesComponent,
    scope: MortarScope
  ) {
    component.inject(this)
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    paymentReceiptService.declineReceipt(paymentId, declined, uniqueKey).receivedResponse()

  /**
   * Logs get the task itself, with all three fields unchanged.
   */
  override fun secureCopyWithoutPIIForLogs(): Any = this
}
