/*
 * Builds the payment UI workflow for a given payment service by joining a payment engine with a
 * money formatter and an audio player. Each call to createReaderSdk asks the messenger factory and
 * the engine factory for new objects built from the service passed in.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreaders.Cardreaders
import com.squareup.dagger.ActivityScope
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow
import com.squareup.sdk.reader2.payment.ui.RealPaymentUiWorkflow
import com.squareup.services.payment.PaymentService
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.text.Formatter
import javax.inject.Inject

/**
 * Anvil binds this class as the ReaderSdkFactory implementation in the activity-scoped graph, so
 * callers depend only on the interface.
 */
@ContributesBinding(ActivityScope::class)
class RealReaderSdkFactory @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val paymentEngineFactory: PaymentEngineFactory,
  private val connectPaymentServiceMessengerFactory: ConnectPaymentServiceMessengerFactory,
  private val sonicBrandingAudioPlayer: SonicBrandingAudioPlayer,
  private val cardreaders: Cardreaders
) : ReaderSdkFactory {
  override fun createReaderSdk(paymentService: PaymentService): PaymentUiWorkflow {
    // The messenger factory has to be made from the payment service first, because the engine is
    // created on top of it.
    val connectPaymentServiceFactory = connectPaymentServiceMessengerFactory.create(paymentService)
    // The engine, money formatter and audio player are passed positionally, so their order must
    // match the workflow constructor.
    return RealPaymentUiWorkflow(
      paymentEngineFactory.create(
        connectPaymentServiceFactory,
        cardreaders
      ),
      moneyFormatter,
      sonicBrandingAudioPlayer
    )
  }
}
