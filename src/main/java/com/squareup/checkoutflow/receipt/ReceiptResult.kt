package com.squareup.checkoutflow.receipt

import android.os.Parcelable
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import kotlinx.parcelize.Parcelize

/** What the receipt screen ends with. */
sealed class ReceiptResult {
  /** The buyer picked a receipt (or none); the follow-up screens, if any, are done. */
  @Parcelize
  data class ReceiptSelectionMade(
    val receiptSelection: ReceiptSelection,
    val smsMarketingResult: SmsMarketingResult,
    val withOrderNotificationOptIn: Boolean,
    val displayName: String?
  ) : ReceiptResult(), Parcelable {
    enum class SmsMarketingResult {
      NO_SMS_MARKETING,
      SMS_MARKETING_ACCEPTED,
      SMS_MARKETING_ALREADY_ACCEPTED,
      SMS_MARKETING_DECLINED
    }
  }

  sealed class ReceiptExited : ReceiptResult() {
    /** The screen timed out. */
    object ExitedAutomatically : ReceiptExited()

    object ExitedManually : ReceiptExited()
  }

  /** The buyer asked to join email marketing with the receipt sent to [emailDestination]. */
  data class EmailReceiptOptIn(val emailDestination: EmailDestination) : ReceiptResult()

  object AddCardClicked : ReceiptResult()

  object UpdateCustomerClicked : ReceiptResult()

  object BuyerLanguageClicked : ReceiptResult()

  /** The kind of receipt chosen; [UNSET] before any choice. */
  enum class ReceiptSelectionType {
    UNSET,
    EMAIL,
    SMS,
    PAPER,
    FORMAL_PAPER,
    DECLINE
  }

  sealed class ReceiptSelection : Parcelable {
    abstract val receiptSelectionType: ReceiptSelectionType

    @Parcelize
    data class DigitalReceipt(val digitalDestination: DigitalDestination) : ReceiptSelection() {
      override val receiptSelectionType: ReceiptSelectionType
        get() = when (digitalDestination) {
          is EmailDestination -> ReceiptSelectionType.EMAIL
          is DigitalDestination.SmsDestination -> ReceiptSelectionType.SMS
        }

      /** Where a digital receipt went. */
      sealed class DigitalDestination : Parcelable {
        abstract val destination: Destination

        @Parcelize
        data class EmailDestination(override val destination: Destination) : DigitalDestination()

        @Parcelize
        data class SmsDestination(override val destination: Destination) : DigitalDestination()

        /** An address the buyer typed, or one on file (shown as [value], sent by [id]). */
        sealed class Destination : Parcelable {
          abstract val value: String

          @Parcelize
          data class ManualInput(override val value: String) : Destination()

          @Parcelize
          data class PrefilledInput(
            override val value: String,
            val id: String?
          ) : Destination()
        }
      }
    }

    @Parcelize
    object PaperReceipt : ReceiptSelection() {
      override val receiptSelectionType: ReceiptSelectionType
        get() = ReceiptSelectionType.PAPER
    }

    @Parcelize
    object FormalPaperReceipt : ReceiptSelection() {
      override val receiptSelectionType: ReceiptSelectionType
        get() = ReceiptSelectionType.FORMAL_PAPER
    }

    @Parcelize
    object DeclineReceipt : ReceiptSelection() {
      override val receiptSelectionType: ReceiptSelectionType
        get() = ReceiptSelectionType.DECLINE
    }
  }
}
