/*
 * Queued task that sends an SMS receipt for a payment to a raw phone number. It passes the resend
 * flag and unique key to the receipt service and exposes the service reply as a Single.
 */
package com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.checkoutflow.core.receipt.services.PaymentReceiptService
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

/** Send an SMS digital receipt for the given payment to the given [phoneNumber]. */
data class OrdersSmsReceiptTask(
  internal val paymentId: String,
  internal val phoneNumber: String,
  internal val resend: Boolean,
  internal val uniqueKey: String
) : Retrofit2Task<SimpleResponse, OrdersReceiptTaskServicesComponent>() {

  /**
   * Transient, so it is excluded from serialization; injectTask fills it from
   * OrdersReceiptTaskServicesComponent, and it must be set before receivedResponse runs.
   */
  @Transient @Inject internal lateinit var paymentReceiptService: PaymentReceiptService

  override fun injectTask(
    component: OrdersReceiptTaskServicesComponent,
    scope: MortarScope
  ) = component.inject(this)

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return paymentReceiptService.smsReceipt(
        paymentId,
        phoneNumber,
        resend,
        uniqueKey
    ).receivedResponse()
  }

  /**
   * The log copy keeps every field but replaces phoneNumber with REDACTED, keeping the number out
   * of logs.
   */
  override fun secureCopyWithoutPIIForLogs() = copy(
      phoneNumber = "REDACTED"
  )
}
