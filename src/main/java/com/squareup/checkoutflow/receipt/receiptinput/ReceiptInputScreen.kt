package com.squareup.checkoutflow.receipt.receiptinput

import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Where the buyer types the email address or phone number a digital receipt goes to.
 * [privacyNoticeDisclaimer], when not blank, shows below [digitalReceiptDisclaimer].
 */
data class ReceiptInputScreen(
  val actionBarRendering: BuyerNohoActionBarRendering,
  val screenState: ScreenState,
  val merchantImage: WorkflowMerchantImage,
  val privacyNoticeDisclaimer: TextModel<CharSequence>?,
  val digitalReceiptDisclaimer: TextModel<CharSequence>,
  val sendButtonText: TextModel<CharSequence>
) : LayerRendering {
  sealed class ScreenState {
    /** The hint of the empty field. */
    abstract val inputHint: TextModel<CharSequence>

    /** Sends to the trimmed text typed. */
    abstract val onSendClicked: (String) -> Unit

    abstract val onBack: () -> Unit

    data class EmailInput(
      override val inputHint: TextModel<CharSequence>,
      override val onSendClicked: (String) -> Unit,
      override val onBack: () -> Unit,
      val optInCheckbox: OptInCheckbox?
    ) : ScreenState() {
      /** The marketing opt-in box under the email field. */
      data class OptInCheckbox(
        val checkboxCopy: TextModel<CharSequence>,
        val isChecked: Boolean,
        val onCheckedChange: (Boolean) -> Unit
      )
    }

    data class SmsInput(
      override val inputHint: TextModel<CharSequence>,
      override val onSendClicked: (String) -> Unit,
      override val onBack: () -> Unit
    ) : ScreenState()
  }
}
