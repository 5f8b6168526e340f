package com.squareup.checkoutflow.readersdkintegration

import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow
import com.squareup.services.payment.PaymentService

/** Builds the reader SDK's payment UI workflow around a payment service. */
interface ReaderSdkFactory {
  fun createReaderSdk(paymentService: PaymentService): PaymentUiWorkflow
}
