/*
 * Queued Retrofit task that sends one payment signature to the server. injectTask must supply the
 * service before receivedResponse runs. receivedResponse then wraps both strings as text/plain
 * bodies, calls the sign endpoint and converts its result into a ReceivedResponse. Because this is
 * a data class, equality and copies depend only on the payment id and the signature data.
 */
package com.squareup.checkoutflow.core.signature.tasks

import com.squareup.checkoutflow.core.signature.services.PaymentSignatureService
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

data class OrdersSignTask(
  internal val paymentId: String,
  internal val signatureData: String
) : Retrofit2Task<SimpleResponse, OrdersSignatureTaskServicesComponent>() {

  /**
   * Transient, so serializing the task skips this field, and injectTask has to provide it again.
   */
  @Inject
  @Transient
  internal lateinit var paymentSignatureService: PaymentSignatureService

  private val textPlain = "text/plain".toMediaType()

  override fun secureCopyWithoutPIIForLogs(): Any = this

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return paymentSignatureService.sign(
        RequestBody.create(textPlain, paymentId),
        RequestBody.create(textPlain, signatureData)
    ).receivedResponse()
  }

  override fun injectTask(
    component: OrdersSignatureTaskServicesComponent,
    scope: MortarScope
  ) {
    component.inject(this)
  }
}
