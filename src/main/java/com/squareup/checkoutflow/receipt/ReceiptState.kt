package com.squareup.checkoutflow.receipt

import android.os.Parcelable
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DeclineReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.PrefilledInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.ui.toParcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

/** The state of the receipt workflow: which of its screens shows. */
data class ReceiptState(val receiptScreenState: ReceiptScreenState) {
  sealed class ReceiptScreenState : Parcelable {
    /** The buyer picks a receipt. */
    @Parcelize object ReceiptSelectionState : ReceiptScreenState()

    /** The buyer types where a digital receipt goes. */
    sealed class InputState : ReceiptScreenState() {
      @Parcelize data class EmailInput(val optInIsChecked: Boolean) : InputState()

      @Parcelize object SmsInput : InputState()
    }

    /** What the buyer typed in [previousInputState] wasn't valid; the error dialog shows. */
    @Parcelize data class InvalidInputState(val previousInputState: InputState) : ReceiptScreenState()

    /** The receipt is chosen without asking; [receiptSelection] goes out as soon as it can. */
    @Parcelize data class SkipReceiptState(
      val receiptSelection: ReceiptSelection,
      val smsMarketingResult: SmsMarketingResult
    ) : ReceiptScreenState()

    /** The privacy notice shows. */
    @Parcelize object CcpaDisclaimerState : ReceiptScreenState()

    /** The buyer is asked whether to follow the order of the bill [billClientId]. */
    @Parcelize data class OrderNotificationsState(
      val billClientId: String,
      val receiptSelection: ReceiptSelection
    ) : ReceiptScreenState()

    /** The buyer is offered text marketing after choosing [receiptSelection]. */
    @Parcelize data class SmsMarketingState(
      val receiptSelection: ReceiptSelection,
      val acceptLanguage: String,
      val smsMarketingEnabled: SmsMarketingEnabled
    ) : ReceiptScreenState()
  }

  companion object {
    /**
     * The state saved in [snapshot] when there is one. Otherwise, when the selection is skipped,
     * the receipt goes to the email on file ([obfuscatedEmail], sent by [emailId]) or, without
     * one, none is sent; an email receipt then offers text marketing when it is enabled. Else the
     * buyer picks a receipt. [receiptConfiguration] doesn't change the first screen.
     */
    fun start(
      snapshot: Snapshot?,
      skipReceiptSelection: Boolean,
      obfuscatedEmail: String?,
      emailId: String?,
      smsMarketingConfig: SmsMarketingConfig,
      buyerLocale: Locale,
      receiptConfiguration: ReceiptConfiguration
    ): ReceiptState {
      snapshot?.toParcelable<ReceiptScreenState>()?.let { return ReceiptState(it) }
      if (!skipReceiptSelection) {
        return ReceiptState(ReceiptScreenState.ReceiptSelectionState)
      }
      if (obfuscatedEmail == null) {
        return ReceiptState(
          ReceiptScreenState.SkipReceiptState(DeclineReceipt, SmsMarketingResult.NO_SMS_MARKETING)
        )
      }
      val selection = DigitalReceipt(EmailDestination(PrefilledInput(obfuscatedEmail, emailId)))
      return if (smsMarketingConfig is SmsMarketingEnabled) {
        ReceiptState(
          ReceiptScreenState.SmsMarketingState(selection, buyerLocale.toLanguageTag(), smsMarketingConfig)
        )
      } else {
        ReceiptState(ReceiptScreenState.SkipReceiptState(selection, SmsMarketingResult.NO_SMS_MARKETING))
      }
    }
  }
}
