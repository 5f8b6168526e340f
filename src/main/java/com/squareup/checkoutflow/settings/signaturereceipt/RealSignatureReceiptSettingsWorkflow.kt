/*
 * Builds the signature and receipt settings screen from props and stacks an optional warning
 * dialog over it. The workflow keeps no copy of the settings: each toggle logs analytics, then
 * emits UpdateSettings with a modified copy of the props' settings, so the screen only changes
 * once the parent renders again with new props. Its only state is which dialog is shown.
 * signatureSettingsScreen picks the signature section variant, and signatureMethod builds the
 * sign-on-slip or sign-on-device options. The dialog is not snapshotted.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen.SignatureSupported
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen.SignatureSupported.SignatureMethod
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen.SignatureSupported.SignatureMethod.SignOnAuthSlip
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen.SignatureSupported.SignatureMethod.SignOnDevice
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsOutput
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsProps
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsProps.SkipReceiptSettings
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings.PaperReceiptTipType
import com.squareup.checkoutflow.settings.signaturereceipt.impl.R
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.money.Shorter
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Shows the signature and receipt settings from the props and emits each change at once as
 * [SignatureReceiptSettingsOutput.UpdateSettings]. Its state is the warning dialog shown, if any.
 */
@ContributesBinding(ActivityScope::class, boundType = SignatureReceiptSettingsWorkflow::class)
class RealSignatureReceiptSettingsWorkflow @Inject constructor(
  @Shorter private val shortMoneyFormatter: Formatter<Money>,
  private val analytics: SignatureReceiptSettingsAnalytics
) : StatefulWorkflow<
  SignatureReceiptSettingsProps,
  RealSignatureReceiptSettingsWorkflow.DialogState,
  SignatureReceiptSettingsOutput,
  Map<PosLayering, Screen<*, *>>
  >(),
  SignatureReceiptSettingsWorkflow {

  /** The warning dialog over the settings. */
  sealed class DialogState {
    /**
     * The starting state, and the state after either dialog is dismissed.
     */
    object NoDialog : DialogState()

    /**
     * Entered after the seller switches to paper signatures while tipping on printed receipts is
     * off.
     */
    object TipOnReceiptDisabled : DialogState()

    /**
     * Holds the Unavailable reason so the dialog can say whether the printer is disconnected or
     * misconfigured.
     */
    data class SetupReceiptPrinter(
      val receiptPrinterStatus: ReceiptPrinterStatus.Unavailable
    ) : DialogState()
  }

  /**
   * Ignores the props and the snapshot; rendering begins with no dialog, which matches
   * snapshotState returning null.
   */
  override fun initialState(
    props: SignatureReceiptSettingsProps,
    snapshot: Snapshot?
  ): DialogState = DialogState.NoDialog

  override fun render(
    renderProps: SignatureReceiptSettingsProps,
    renderState: DialogState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val settings = renderProps.signatureAndReceiptSettings
    // Null when skip receipt is Unavailable; that null hides the receipt section and steers the
    // title choice below.
    val skipReceipt = (renderProps.skipReceiptSettings as? SkipReceiptSettings.Available)?.skipReceipt

    // Every change goes out with the full settings and the current skip-receipt choice.
    fun update(newSettings: SignatureSettings, newSkipReceipt: Boolean = skipReceipt ?: false) =
      action {
        // Only an output is set and the state is left alone, so a dialog on screen stays up after
        // a settings change.
        setOutput(SignatureReceiptSettingsOutput.UpdateSettings(newSettings, newSkipReceipt))
      }

    // A hidden signature section is passed as null, which the title below and the screen both
    // read.
    val signatureSettingsScreen = if (renderProps.isVisible) {
      signatureSettingsScreen(renderProps, settings, context, ::update)
    } else {
      null
    }

    // Example: isVisible false gives the receipt-only title even when skip receipt is Unavailable;
    // a visible section with Unavailable gives the signature-only title; both present give the
    // combined title.
    val title = when {
      signatureSettingsScreen == null -> R.string.signature_setting_only_receipt_action_bar_title
      skipReceipt == null -> R.string.signature_setting_only_sig_action_bar_title
      else -> R.string.signature_setting_action_bar_title
    }

    // The skip-receipt toggle sends the props' signature settings unchanged together with the new
    // skip value, and logs analytics before sending.
    val body = SignatureReceiptSettingsScreen(
      actionBarTitle = title,
      showBackButton = renderProps.showNavigation,
      onBack = { context.actionSink.send(exit) },
      signatureSettingsScreen = signatureSettingsScreen,
      skipReceipt = skipReceipt,
      onSkipReceiptUpdated = { newSkipReceipt ->
        analytics.logSkipReceipt(newSkipReceipt)
        context.actionSink.send(update(settings, newSkipReceipt))
      }
    ).asLegacyScreen()

    // The same dismiss callback is used by both dialogs and returns the state to NoDialog.
    val dismiss = { context.actionSink.send(dismissDialog) }
    val dialog = when (renderState) {
      DialogState.NoDialog -> null
      DialogState.TipOnReceiptDisabled -> TipOnReceiptDisabledDialog(onDismiss = dismiss)
        .asLegacyScreen()
      is DialogState.SetupReceiptPrinter -> SetupReceiptPrinterToSignOnPaperDialog(
        receiptPrinterStatus = renderState.receiptPrinterStatus,
        onDismiss = dismiss
      ).asLegacyScreen()
    }
    // The dialog is null for NoDialog, so only the body is layered in that case.
    return PosLayering.dialogStack(body, dialog)
  }

  /**
   * Chooses the signature section variant; the update callback is passed in so that every change
   * emits the full settings.
   */
  private fun signatureSettingsScreen(
    props: SignatureReceiptSettingsProps,
    settings: SignatureSettings,
    context: RenderContext,
    update: (SignatureSettings, Boolean) -> WorkflowAction<SignatureReceiptSettingsProps, DialogState, SignatureReceiptSettingsOutput>
  ): SignatureSettingsScreen {
    // Defaults to false when Unavailable, the same default that update uses.
    val skipReceipt = (props.skipReceiptSettings as? SkipReceiptSettings.Available)?.skipReceipt ?: false
    // Every signature change is sent with the current skip-receipt choice.
    fun send(newSettings: SignatureSettings) = context.actionSink.send(update(newSettings, skipReceipt))

    // Built before the variant is chosen; the NeverCollectSignatures branch does not use it.
    val signatureMethod = signatureMethod(props, settings, context, ::send)
    // Signatures can be switched off only when both the props flag and the settings flag allow it.
    val canTurnSignaturesOff =
      props.canSkipSignatureWhenTotalIsZeroDollars && settings.merchantCanAlwaysSkipSignature

    // The order of cases matters: if signatures can't be turned off, SignaturesRequired wins even
    // when merchantAlwaysSkipSignature is true.
    return when {
      !canTurnSignaturesOff -> SignatureSupported.SignaturesRequired(signatureMethod)
      // While signatures are being skipped, the method options are not offered; the switch clears
      // merchantAlwaysSkipSignature.
      settings.merchantAlwaysSkipSignature -> SignatureSupported.NeverCollectSignatures(
        startCollectingSignatures = {
          analytics.logCollectSignatures(true)
          send(settings.copy(merchantAlwaysSkipSignature = false))
        }
      )
      else -> SignatureSupported.CollectSignatures(
        stopCollectingSignatures = {
          analytics.logCollectSignatures(false)
          send(settings.copy(merchantAlwaysSkipSignature = true))
        },
        signatureMethod = signatureMethod
      )
    }
  }

  /**
   * usePaperSignature picks between signing on the slip and signing on the device; both get the
   * same printer status and show the disclaimer.
   */
  private fun signatureMethod(
    props: SignatureReceiptSettingsProps,
    settings: SignatureSettings,
    context: RenderContext,
    send: (SignatureSettings) -> Unit
  ): SignatureMethod {
    val printerStatus = props.receiptPrinterMissingStatus
    return if (settings.usePaperSignature) {
      SignOnAuthSlip(
        receiptPrinterStatus = printerStatus,
        showDisclaimer = true,
        setSignOnDevice = {
          analytics.logSignatureMediumChangedDevice()
          send(settings.copy(usePaperSignature = false))
        },
        quickTips = if (props.enableTippingOnPrintedReceipt && props.isTipOnPrintedReceiptVisible) {
          // Needs both tipping on printed receipts and its visibility. Only QUICK_TIP shows as on,
          // and turning it off writes TRADITIONAL, so any other tip type also shows as off.
          SignOnAuthSlip.QuickTipsFeature.Available(
            useQuickTips = settings.paperReceiptTipType == PaperReceiptTipType.QUICK_TIP,
            onUseQuickTipsChanged = { useQuickTips ->
              analytics.logAuthSlipUseQuickTips(useQuickTips)
              send(
                settings.copy(
                  paperReceiptTipType =
                    if (useQuickTips) PaperReceiptTipType.QUICK_TIP else PaperReceiptTipType.TRADITIONAL
                )
              )
            }
          )
        } else {
          SignOnAuthSlip.QuickTipsFeature.Unavailable
        },
        printItemizedAuthSlipFeature = if (props.canEnableIncludeItemizationOnAuthSlip) {
          // Itemization is offered only when the props allow it; otherwise the feature is
          // Unavailable.
          SignOnAuthSlip.PrintItemizedAuthSlipFeature.Available(
            printItemizedAuthSlip = settings.forPaperSignaturePrintItemizedAuthSlip,
            onPrintItemizedAuthSlipChanged = { printItemized ->
              analytics.logAuthSlipIncludeItemDetails(printItemized)
              send(settings.copy(forPaperSignaturePrintItemizedAuthSlip = printItemized))
            }
          )
        } else {
          SignOnAuthSlip.PrintItemizedAuthSlipFeature.Unavailable
        },
        printCustomerCopy = settings.forPaperSignatureAlwaysPrintCustomerCopy,
        onPrintCustomerCopyChanged = { printCopy ->
          analytics.logAuthSlipPrintCustomerCopy(printCopy)
          send(settings.copy(forPaperSignatureAlwaysPrintCustomerCopy = printCopy))
        }
      )
    } else {
      // In this code, switching to the auth slip is always offered as Available, whatever the
      // printer status; the status is checked only when the seller taps it.
      SignOnDevice(
        receiptPrinterStatus = printerStatus,
        showDisclaimer = true,
        signOnAuthSlipAvailability = SignOnDevice.SignOnAuthSlipAvailability.Available(
          enableSignOnAuthSlip = {
            when (printerStatus) {
              // Without a ready printer the seller is told how to set one up instead.
              is ReceiptPrinterStatus.Unavailable ->
                context.actionSink.send(showDialog(DialogState.SetupReceiptPrinter(printerStatus)))
              // Two actions are sent in order here: first the settings output, then the dialog
              // state when tipping is off.
              ReceiptPrinterStatus.Ready -> {
                analytics.logSignatureMediumChangedReceipt()
                send(settings.copy(usePaperSignature = true))
                // No tip line is printed on the slip while tipping on printed receipts is off.
                if (!props.enableTippingOnPrintedReceipt) {
                  context.actionSink.send(showDialog(DialogState.TipOnReceiptDisabled))
                }
              }
            }
          }
        ),
        skipSignatureForSmallPayments =
          if (props.canSkipSignatureWhenTotalIsLessThanMax &&
            settings.merchantIsAllowedToSkipSignaturesForSmallPayments
          ) {
            // The limit is shown in the short money format, and the switch decides whether
            // signatures are skipped below that amount.
            SignOnDevice.SkipSignatureForSmallPaymentsAvailability.Available(
              amountText = shortMoneyFormatter.format(props.skipSignatureMaxAmount),
              skipSignatureForSmallPayments = settings.merchantOptedInToSkipSignaturesForSmallPayments,
              onSkipSignatureForSmallPaymentsChanged = { skipSmall ->
                if (skipSmall) {
                  // Analytics records which way the seller moved the limit before the change is
                  // sent.
                  analytics.logSignatureLimitChangedOverAmount()
                } else {
                  analytics.logSignatureLimitChangedAnyAmount()
                }
                send(settings.copy(merchantOptedInToSkipSignaturesForSmallPayments = skipSmall))
              }
            )
          } else {
            SignOnDevice.SkipSignatureForSmallPaymentsAvailability.Unavailable
          }
      )
    }
  }

  /**
   * Only changes the state; nothing is emitted to the parent.
   */
  private fun showDialog(dialog: DialogState) = action { state = dialog }

  /**
   * Resets the state to NoDialog without emitting any output.
   */
  private val dismissDialog = action { state = DialogState.NoDialog }

  /**
   * Emits Exit and leaves the state as it is.
   */
  private val exit = action { setOutput(SignatureReceiptSettingsOutput.Exit) }

  /** The dialog is not kept: a restored screen shows the settings alone. */
  override fun snapshotState(state: DialogState): Snapshot? = null
}
