/*
 * Creates OrdersSignTask instances, typed only as a RetrofitTask over the signature services
 * component.
 */
package com.squareup.checkoutflow.core.signature.tasks

import com.squareup.queue.retrofit.RetrofitTask
import javax.inject.Inject

class OrdersSignatureTaskFactory @Inject constructor() {
  fun createSignTask(
    paymentId: String,
    signatureData: String
  ): RetrofitTask<out OrdersSignatureTaskServicesComponent> = OrdersSignTask(
      paymentId,
      signatureData
  )
}
