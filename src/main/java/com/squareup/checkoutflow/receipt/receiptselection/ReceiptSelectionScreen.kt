package com.squareup.checkoutflow.receipt.receiptselection

import com.squareup.CountryCode
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/**
 * The buyer's choice of receipt: the options of [receiptOptionsState], "no receipt"
 * ([onNoReceipt]), and the language and privacy notice buttons when they show.
 */
data class ReceiptSelectionScreen(
  val actionBarRendering: BuyerNohoActionBarRendering,
  val countryCode: CountryCode,
  val isPaymentComplete: Boolean,
  val merchantImage: WorkflowMerchantImage,
  val buyerLocale: Locale,
  val callToAction: TextModel<CharSequence>,
  val receiptOptionsState: ReceiptOptionsState,
  val buyerLanguageState: ActionableText,
  val onNoReceipt: () -> Unit,
  val ccpaNoticeState: ActionableText
) : LayerRendering {
  /** A text button that is either hidden or showing with its click handler. */
  sealed class ActionableText {
    object Hidden : ActionableText()

    data class Showing(val onClick: () -> Unit) : ActionableText()
  }

  /** Which receipt kinds are offered, each with its click handler when enabled. */
  data class ReceiptOptionsState(
    val emailState: EmailState,
    val smsState: SmsState,
    val paperState: PaperState,
    val formalPaperState: FormalPaperState
  ) {
    sealed class EmailState {
      /** [emailForCustomer] is the address on file shown under the option, if any. */
      data class EmailEnabled(
        val emailForCustomer: String?,
        val onClick: () -> Unit
      ) : EmailState()
    }

    sealed class SmsState {
      /** [smsForCustomer] is the number on file shown under the option, if any. */
      data class SmsEnabled(
        val smsForCustomer: String?,
        val onClick: () -> Unit
      ) : SmsState()

      object SmsDisabled : SmsState()
    }

    sealed class PaperState {
      data class PaperEnabled(val onClick: () -> Unit) : PaperState()

      object PaperDisabled : PaperState()
    }

    sealed class FormalPaperState {
      data class FormalPaperEnabled(val onClick: () -> Unit) : FormalPaperState()

      object FormalPaperDisabled : FormalPaperState()
    }
  }
}
