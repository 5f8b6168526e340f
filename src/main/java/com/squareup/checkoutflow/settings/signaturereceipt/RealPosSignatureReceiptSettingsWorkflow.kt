/*
 * Runs the signature and receipt settings screen as a stateful workflow that takes no props, emits
 * Unit when the user leaves, and renders layered legacy screens. Each render runs a printer-status
 * child and feeds its result, together with stored settings, account settings and feature flags,
 * into the props of the settings child workflow. Two workers copy back-button visibility and
 * provider settings into state whenever they emit. Outputs from the settings child are turned into
 * actions that write to the settings stores or end the workflow.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsOutput
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsProps
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsWorkflow.SignatureReceiptSettingsProps.SkipReceiptSettings
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_SHOW_SIGNATURE_SETTINGS
import com.squareup.settings.server.Features.Feature.CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

@ContributesBinding(
    boundType = PosSignatureReceiptSettingsWorkflow::class,
    scope = ActivityScope::class
)
class RealPosSignatureReceiptSettingsWorkflow @Inject constructor(
  private val signatureReceiptAndReceiptWorkflow: SignatureReceiptSettingsWorkflow,
  private val accountStatusSettings: AccountStatusSettings,
  private val signatureSettingsProvider: SignatureSettingsProvider,
  private val skipReceiptScreenSettings: SkipReceiptScreenSettings,
  private val features: Features,
  private val paperSignatureSettings: PaperSignatureSettings,
  private val currencyCode: CurrencyCode,
  private val receiptPrinterStatusWorkflow: ReceiptPrinterStatusWorkflow,
  private val settingsActionBarConfig: SettingsActionBarConfig
) : StatefulWorkflow<Unit, PosSignatureReceiptSettingsState, Unit, Map<PosLayering, Screen<*, *>>>(),
  PosSignatureReceiptSettingsWorkflow {

  /**
   * The snapshot is ignored, so state always starts from the provider's current settings with the
   * back button hidden until backButtonWorker emits.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): PosSignatureReceiptSettingsState {
    return PosSignatureReceiptSettingsState(
        false,
        signatureSettings = signatureSettingsProvider.settings.value
    )
  }

  override fun render(
    renderProps: Unit,
    renderState: PosSignatureReceiptSettingsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The printer status is only read into the settings props; any output from this child is
    // dropped by noAction.
    val printerStatus =
        context.renderChild(
            child = receiptPrinterStatusWorkflow,
            props = Unit,
            handler = { WorkflowAction.noAction() }
        )

    // Both workers are held in fields, so every render passes the same worker instances rather
    // than new ones.
    context.runningWorker(backButtonWorker) { action { state = state.copy(showBackButton = it) } }
    context.runningWorker(settingsWorker) { settings -> action { state = state.copy(signatureSettings = settings) } }

    // The settings child's rendering is returned unchanged as this workflow's rendering.
    return context.renderChild(
        signatureReceiptAndReceiptWorkflow,
        signatureReceiptSettingsProps(
            printerStatus = printerStatus,
            showBackButton = renderState.showBackButton,
            initialSettings = renderState.signatureSettings
        ),
        handler = { settingsAction: SignatureReceiptSettingsOutput ->
          when (settingsAction) {
            is SignatureReceiptSettingsOutput.UpdateSettings -> updateSettings(
                settingsAction
            )
            SignatureReceiptSettingsOutput.Exit -> exit
          }
        }
    )
  }

  /**
   * The source is turned into a Flowable with BUFFER, so every back-button value is queued rather
   * than dropped before it becomes a Flow and a worker.
   */
  private val backButtonWorker = settingsActionBarConfig.shouldShowBackButtonForPage.toFlowable(
      BackpressureStrategy.BUFFER
  ).asFlow()
      .asWorker()

  private val settingsWorker = signatureSettingsProvider.settings.asWorker()

  /**
   * Writes the user's edits to the stores but leaves this workflow's state alone;
   * state.signatureSettings changes only when settingsWorker emits.
   */
  private fun updateSettings(settingsAction: SignatureReceiptSettingsOutput.UpdateSettings) = action {
    // Unless account status settings decide it, paper signature is stored locally and the
    // provider keeps its current value.
    val usePaperSignature = if (paperSignatureSettings.useAccountStatusSettings()) {
      // When account status settings decide paper signature, the value chosen by the user is
      // written to the provider.
      settingsAction.signatureSettings.usePaperSignature
    } else {
      paperSignatureSettings.setSignOnPrintedReceiptEnabled(
          settingsAction.signatureSettings.usePaperSignature
      )
      signatureSettingsProvider.settings.value.usePaperSignature
    }
    // Every field comes from the child's output except usePaperSignature, which follows the branch
    // above.
    signatureSettingsProvider.set(
        settingsData = SignatureSettings(
            merchantAlwaysSkipSignature = settingsAction.signatureSettings.merchantAlwaysSkipSignature,
            merchantCanAlwaysSkipSignature = settingsAction.signatureSettings.merchantCanAlwaysSkipSignature,
            merchantOptedInToSkipSignaturesForSmallPayments = settingsAction.signatureSettings.merchantOptedInToSkipSignaturesForSmallPayments,
            usePaperSignature = usePaperSignature,
            forPaperSignatureAlwaysPrintCustomerCopy = settingsAction.signatureSettings.forPaperSignatureAlwaysPrintCustomerCopy,
            paperReceiptTipType = settingsAction.signatureSettings.paperReceiptTipType,
            merchantIsAllowedToSkipSignaturesForSmallPayments = settingsAction.signatureSettings.merchantIsAllowedToSkipSignaturesForSmallPayments,
            forPaperSignaturePrintAdditionalAuthSlip = settingsAction.signatureSettings.forPaperSignaturePrintAdditionalAuthSlip,
            forPaperSignaturePrintItemizedAuthSlip = settingsAction.signatureSettings.forPaperSignaturePrintItemizedAuthSlip,
            skipSignatureMaxCents = settingsAction.signatureSettings.skipSignatureMaxCents
        )
    )
    // Skip-receipt choices are stored separately from the signature settings.
    skipReceiptScreenSettings.updateSkipReceiptScreenSettings(settingsAction.skipReceipt)
  }

  /**
   * The only output of this workflow; it tells the parent that the user left the screen.
   */
  private val exit = action {
    setOutput(Unit)
  }

  private fun signatureReceiptSettingsProps(
    printerStatus: ReceiptPrinterStatus,
    showBackButton: Boolean,
    initialSettings: SignatureSettings
  ): SignatureReceiptSettingsProps {

    // usePaperSignature is always replaced with the local paper signature setting, whatever value
    // the state holds.
    val tempSettings = initialSettings.copy(
        usePaperSignature = paperSignatureSettings.isSignOnPrintedReceiptEnabled()
    )
    // Only when the screen can be skipped does the child get the current fast-checkout choice;
    // otherwise it gets Unavailable and no value.
    val skipReceiptSettings =
      if (skipReceiptScreenSettings.canSkipReceiptScreen()) {
        SkipReceiptSettings.Available(skipReceiptScreenSettings.skipReceiptScreenForFastCheckout())
      } else {
        SkipReceiptSettings.Unavailable
      }

    return SignatureReceiptSettingsProps(
        signatureAndReceiptSettings = tempSettings,
        skipReceiptSettings = skipReceiptSettings,
        isVisible = features.isEnabled(CAN_SHOW_SIGNATURE_SETTINGS),
        canSkipSignatureWhenTotalIsZeroDollars = features.isEnabled(
            Features.Feature.CAN_ALWAYS_SKIP_SIGNATURE
        ),
        canSkipSignatureWhenTotalIsLessThanMax = features.isEnabled(
            Features.Feature.SKIP_SIGNATURES_FOR_SMALL_PAYMENTS
        ),
        receiptPrinterMissingStatus = printerStatus,
        canEnableIncludeItemizationOnAuthSlip = features.isEnabled(CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING),
        enableTippingOnPrintedReceipt = accountStatusSettings.paymentSettings.canEnableTipping(),
        skipSignatureMaxAmount = Money.Builder()
            .amount(accountStatusSettings.paymentSettings.skipSignatureMaxCents)
            .currency_code(currencyCode).build(),
        showNavigation = showBackButton,
        isTipOnPrintedReceiptVisible = accountStatusSettings.tipSettings.isEnabled()
    )
  }

  /**
   * Returning null means nothing is saved, so a restored workflow rebuilds its state through
   * initialState.
   */
  override fun snapshotState(state: PosSignatureReceiptSettingsState): Snapshot? = null
}
