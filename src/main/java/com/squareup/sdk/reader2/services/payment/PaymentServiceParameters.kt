package com.squareup.sdk.reader2.services.payment

import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.PaymentParameters

/** The reader type a card source was read on, as the payment server names it. */
enum class ReaderType {
  R4,
  R6,
  R12,
  T2,
  X2,
  MCR
}

/** What the engine asks the server to take a payment with. */
data class CreatePaymentParameters(
  val idempotencyKey: String,
  val apiParameters: PaymentParameters,
  val cardPresenceOptions: CardPresentOptions,
  val sourceDataParameters: SourceDataParameters,
  val attribution: PaymentAttribution
) {
  /** Why a chip card was swiped rather than dipped. */
  enum class FallbackType {
    NONE,
    TECHNICAL,
    SCHEME
  }

  /** The account of an EBT card a swipe pays from. */
  enum class EbtAccountType {
    EBT_FOOD,
    EBT_CASH,
    EBT_WIC
  }

  /** Whether a chip card could be dipped, and why it wasn't when it wasn't. */
  data class CardPresentOptions(
    val chipCardAccepted: Boolean,
    val fallbackType: FallbackType
  ) {
    fun isEmvReaderPresent(): Boolean = chipCardAccepted
  }

  /** The payment's source: the card data read (with its reader and PIN) or the card on file. */
  class SourceDataParameters(
    val cardBytes: ByteArray?,
    val readerType: ReaderType?,
    val inputMethod: InputMethod,
    val pinCode: String?,
    val ebtAccountType: EbtAccountType?,
    val cardOnFilePaymentSource: String?
  )
}

/** Completes a payment, with the reader's final EMV data when the card was present. */
data class CompletePaymentParameters(
  val paymentId: String,
  val emvDataFromReader: List<Byte>?
)

/** Hands the server the reader's EMV data for a payment. */
class SetEmvDataParameters(
  val paymentId: String,
  val emvDataFromReader: ByteArray
)

/** An error the payment server gave, by name. */
data class PaymentError(
  val category: String,
  val code: String,
  val detail: String?,
  val field: String?
)
