package com.squareup.checkoutflow.settings.signaturereceipt

import androidx.annotation.StringRes
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The signature and receipt settings. [signatureSettingsScreen] is null when the signature section
 * is hidden, [skipReceipt] when the receipt section is.
 */
data class SignatureReceiptSettingsScreen(
  @StringRes val actionBarTitle: Int,
  val showBackButton: Boolean,
  val onBack: () -> Unit,
  val signatureSettingsScreen: SignatureSettingsScreen?,
  val skipReceipt: Boolean?,
  val onSkipReceiptUpdated: (Boolean) -> Unit
) : LayerRendering {

  /** The signature section. */
  sealed class SignatureSettingsScreen {
    sealed class SignatureSupported : SignatureSettingsScreen() {
      /** Signatures are off; the switch turns them on. */
      data class NeverCollectSignatures(
        val startCollectingSignatures: () -> Unit
      ) : SignatureSupported()

      /** Signatures are on; the switch turns them off. */
      data class CollectSignatures(
        val stopCollectingSignatures: () -> Unit,
        val signatureMethod: SignatureMethod
      ) : SignatureSupported()

      /** Signatures can't be turned off, so no switch is shown. */
      data class SignaturesRequired(
        val signatureMethod: SignatureMethod
      ) : SignatureSupported()

      /** Where the buyer signs. */
      sealed class SignatureMethod {
        abstract val receiptPrinterStatus: ReceiptPrinterStatus
        abstract val showDisclaimer: Boolean

        /** On the printed authorization slip. */
        data class SignOnAuthSlip(
          override val receiptPrinterStatus: ReceiptPrinterStatus,
          override val showDisclaimer: Boolean,
          val setSignOnDevice: () -> Unit,
          val quickTips: QuickTipsFeature,
          val printItemizedAuthSlipFeature: PrintItemizedAuthSlipFeature,
          val printCustomerCopy: Boolean,
          val onPrintCustomerCopyChanged: (Boolean) -> Unit
        ) : SignatureMethod() {
          sealed class QuickTipsFeature {
            data class Available(
              val useQuickTips: Boolean,
              val onUseQuickTipsChanged: (Boolean) -> Unit
            ) : QuickTipsFeature()

            object Unavailable : QuickTipsFeature()
          }

          sealed class PrintItemizedAuthSlipFeature {
            data class Available(
              val printItemizedAuthSlip: Boolean,
              val onPrintItemizedAuthSlipChanged: (Boolean) -> Unit
            ) : PrintItemizedAuthSlipFeature()

            object Unavailable : PrintItemizedAuthSlipFeature()
          }
        }

        /** On the device's screen. */
        data class SignOnDevice(
          override val receiptPrinterStatus: ReceiptPrinterStatus,
          override val showDisclaimer: Boolean,
          val signOnAuthSlipAvailability: SignOnAuthSlipAvailability,
          val skipSignatureForSmallPayments: SkipSignatureForSmallPaymentsAvailability
        ) : SignatureMethod() {
          sealed class SignOnAuthSlipAvailability {
            data class Available(val enableSignOnAuthSlip: () -> Unit) : SignOnAuthSlipAvailability()

            object Unavailable : SignOnAuthSlipAvailability()
          }

          sealed class SkipSignatureForSmallPaymentsAvailability {
            /**
             * [skipSignatureForSmallPayments] true collects signatures only over [amountText].
             */
            data class Available(
              val amountText: CharSequence,
              val skipSignatureForSmallPayments: Boolean,
              val onSkipSignatureForSmallPaymentsChanged: (Boolean) -> Unit
            ) : SkipSignatureForSmallPaymentsAvailability()

            object Unavailable : SkipSignatureForSmallPaymentsAvailability()
          }
        }
      }
    }
  }
}
