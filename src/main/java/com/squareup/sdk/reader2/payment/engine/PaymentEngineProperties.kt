package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.PaymentParameters
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import java.util.Locale

/** What the payment engine is asked to do: create a payment, or complete one by id. */
sealed class PaymentEngineProperties {
  /** The locale of every text shown to the buyer. */
  abstract val buyerLocale: Locale

  data class CreatePaymentProperties(
    val idempotencyKey: String,
    val apiParameters: PaymentParameters,
    val attribution: PaymentAttribution,
    override val buyerLocale: Locale,
    val firstPartyParameters: FirstPartyParameters? = null
  ) : PaymentEngineProperties()

  data class CompletePaymentProperties(
    val paymentId: String,
    override val buyerLocale: Locale
  ) : PaymentEngineProperties()

  /** Options only the app itself passes. */
  data class FirstPartyParameters(
    val paymentContinuation: PaymentContinuation = PaymentContinuation.NoContinuation,
    val skipApprovedRendering: Boolean = false,
    val ignoreSwipes: Boolean = false,
    val enableSonicBrandingSounds: Boolean = false
  )

  /** A payment source already taken before the engine starts, which skips the reader. */
  sealed class PaymentContinuation {
    object NoContinuation : PaymentContinuation()

    class SwipeContinuation(val card: Card, val cardBytes: ByteArray) : PaymentContinuation()

    class ManualCardContinuation(val card: Card, val cardBytes: ByteArray) : PaymentContinuation()

    data class CardOnFileContinuation(val cardOnFilePaymentSource: String) : PaymentContinuation()

    object CashContinuation : PaymentContinuation()

    object ExternalContinuation : PaymentContinuation()
  }
}
