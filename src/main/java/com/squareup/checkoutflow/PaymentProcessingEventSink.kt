package com.squareup.checkoutflow

import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import io.reactivex.Observable

/**
 * Where the payment screens report how the processing of a payment goes, and where the code that
 * set the payment up hears how it ended.
 */
interface PaymentProcessingEventSink {
  fun paymentStarted()

  fun paymentCompleted()

  fun paymentCanceled(reason: CancelBillType)

  fun collectNextTender()

  fun divertedToOnboarding()

  /** True between [paymentStarted] and the end of that payment's processing. */
  fun isProcessingPayment(): Boolean

  /** Emits each time a payment's processing ends. */
  fun onPaymentProcessingComplete(): Observable<PaymentProcessingResult>
}
