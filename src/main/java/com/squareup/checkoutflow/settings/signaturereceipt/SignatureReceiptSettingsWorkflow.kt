package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.container.PosLayering
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The signature and receipt settings screen. Each change is emitted at once as
 * [SignatureReceiptSettingsOutput.UpdateSettings]; the parent saves it and renders this workflow
 * again with the saved settings.
 */
interface SignatureReceiptSettingsWorkflow : Workflow<
  SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsProps,
  SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsOutput,
  Map<PosLayering, Screen<*, *>>
  > {

  data class SignatureReceiptSettingsProps(
    val signatureAndReceiptSettings: SignatureSettings,
    val skipReceiptSettings: SkipReceiptSettings,
    /** Whether the signature section is shown at all. */
    val isVisible: Boolean,
    /** Whether the seller may turn signatures off entirely. */
    val canSkipSignatureWhenTotalIsZeroDollars: Boolean,
    /** Whether the seller may skip signatures for payments under [skipSignatureMaxAmount]. */
    val canSkipSignatureWhenTotalIsLessThanMax: Boolean,
    val receiptPrinterMissingStatus: ReceiptPrinterStatus,
    val canEnableIncludeItemizationOnAuthSlip: Boolean,
    val enableTippingOnPrintedReceipt: Boolean,
    val skipSignatureMaxAmount: Money,
    val showNavigation: Boolean,
    val isTipOnPrintedReceiptVisible: Boolean
  ) {
    /** Whether the seller may skip the receipt screen, and whether they do. */
    sealed class SkipReceiptSettings {
      data class Available(val skipReceipt: Boolean) : SkipReceiptSettings()

      object Unavailable : SkipReceiptSettings()
    }
  }

  sealed class SignatureReceiptSettingsOutput {
    /** The settings as the seller changed them, with the receipt screen's skip choice. */
    data class UpdateSettings(
      val signatureSettings: SignatureSettings,
      val skipReceipt: Boolean
    ) : SignatureReceiptSettingsOutput()

    object Exit : SignatureReceiptSettingsOutput()
  }
}

/** The parent's state: whether the action bar shows a back button, and the stored settings. */
data class PosSignatureReceiptSettingsState(
  val showBackButton: Boolean,
  val signatureSettings: SignatureSettings
)
