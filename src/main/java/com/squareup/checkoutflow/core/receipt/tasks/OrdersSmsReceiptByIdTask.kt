/*
 * Queued task that asks the payment receipt service to send an SMS receipt for a payment to a
 * stored phone id. The unique key is passed along with the request, and the service reply is
 * exposed as a Single of the received response.
 */
package com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.checkoutflow.core.receipt.services.PaymentReceiptService
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

/** Send an SMS digital receipt for the given payment to the given [phoneId]. */
data class OrdersSmsReceiptByIdTask(
  internal val paymentId: String,
  internal val phoneId: String,
  internal val uniqueKey: String
) : Retrofit2Task<SimpleResponse, OrdersReceiptTaskServicesComponent>() {

  /**
   * Transient, so it is left out when the task is serialized; injectTask sets it through the
   * component.
   */
  @Transient @Inject internal lateinit var paymentReceiptService: PaymentReceiptService

  override fun injectTask(
    component: OrdersReceiptTaskServicesComponent,
    scope: MortarScope
  ) = component.inject(this)

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return paymentReceiptService.smsReceiptById(paymentId, phoneId, uniqueKey)
        .receivedResponse()
  }

  /**
   * Returns the task itself for logs, with no field redacted.
   */
  override fun secureCopyWithoutPIIForLogs() = this
}
