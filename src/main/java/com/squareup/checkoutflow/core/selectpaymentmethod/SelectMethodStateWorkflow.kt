/*
 * Turns the seller's taps on the select method screens into either a change of State or an output
 * for the parent. render asks the screen data renderer for the rows, shows the primary or
 * secondary screen from State, and puts the dialog State names on a layer above it. Screen events
 * go through onSelectMethodEvent. Each dialog's events go through its own handler, which clears
 * the dialog before acting. Besides State, the quick cash handlers share a persisted preference:
 * the set of employee keys that have already confirmed a cash tender.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnQuickCashEvent
import com.squareup.checkoutflow.payother.PayOtherInput
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashAppState
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import com.squareup.payment.OfflineModeMonitor
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.CommonPaymentWorkflowModule.CollectCashModalShown
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.UserInteraction
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.contraMap
import javax.inject.Inject

/**
 * The type every handler returns, so each can read props, replace State and emit a
 * SelectMethodWorkflowEvent.
 */
private typealias Action =
  WorkflowAction<SelectPaymentMethodProps, SelectMethodStateWorkflow.State, SelectMethodWorkflowEvent>

/**
 * The select method screens: the primary tenders, the secondary ones behind "more", and the
 * dialogs that confirm a quick cash tender (once per employee), a charge to a card on file, or
 * giving up the tenders a split bill already took. What the seller chose is the output.
 */
class SelectMethodStateWorkflow @Inject constructor(
  @CollectCashModalShown private val showModalList: Preference<Set<String>>,
  private val analytics: Analytics,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val connectivityMonitor: ConnectivityMonitor,
  private val device: Device,
  private val features: Features,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val permissionWorkflow: PermissionWorkflow,
  private val screenDataRenderer: SelectMethodWorkflowScreenDataRenderer,
  private val selectMethodScreensFactory: SelectMethodScreensFactory,
  private val settings: AccountStatusSettings,
  private val userInteraction: UserInteraction,
  private val employeeManagement: EmployeeManagement,
  private val tutorialCore: TutorialCore,
  private val payWithCashStateProvider: PayWithCashStateProvider
) : StatefulWorkflow<
  SelectPaymentMethodProps,
  SelectMethodStateWorkflow.State,
  SelectMethodWorkflowEvent,
  Map<PosLayering, Screen<*, *>>>(),
  SelectMethodV2Workflow {

  /** Which screen shows ([showSecondaryMethods]) and the dialog over it. */
  data class State(
    val showSecondaryMethods: Boolean,
    val dialog: Dialog
  )

  /** The dialog over the select method screen. */
  sealed class Dialog {
    /**
     * With no dialog, render returns only the card layer.
     */
    object None : Dialog()

    /** Confirms that [tenderedAmount] in cash was collected. */
    data class ConfirmCollectCash(val tenderedAmount: Money) : Dialog()

    /** Confirms charging the card on file that [data] describes. */
    data class ConfirmChargeCardOnFile(
      val data: ConfirmChargeCardOnFileDialog.ScreenData
    ) : Dialog()

    /** Asks whether to give up the tenders the split bill already took. */
    object CancelSplitTender : Dialog()
  }

  // Ignores props and snapshot: a fresh start is always the primary screen with no dialog.
  override fun initialState(
    props: SelectPaymentMethodProps,
    snapshot: Snapshot?
  ): State = State(showSecondaryMethods = false, dialog = Dialog.None)

  override fun render(
    renderProps: SelectPaymentMethodProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The constant key keeps this side effect running once for as long as renders keep asking for
    // it, so the screen-shown log and tutorial post happen once per start, not once per render,
    // using the props of the render that launched it.
    context.runningSideEffect(SCREEN_SHOWN_KEY) {
      checkoutInformationEventLogger.showScreen()
      tutorialCore.post(renderProps.tutorialString)
    }

    // Every SelectMethod.Event from the screen or its rows becomes the action onSelectMethodEvent
    // builds, sent on the workflow's action sink.
    val sink = context.actionSink.contraMap { event: SelectMethod.Event ->
      onSelectMethodEvent(event)
    }
    // Split tender skips onSelectMethodEvent and emits OnSplitTenderSelected directly. The Cash
    // App tag is passed only while a buyer is linked, else null.
    val screenData = screenDataRenderer.render(
      props = renderProps,
      sink = sink,
      onSplitTenderSelected = {
        context.actionSink.send(output(SelectMethodWorkflowEvent.OnSplitTenderSelected))
      },
      isConnectedToNetwork = connectivityMonitor.isConnected(),
      isInOfflineMode = offlineModeMonitor.isInOfflineMode,
      cashAppBuyerDisplay =
        (payWithCashStateProvider.currentState as? PayWithCashAppState.BuyerLinked)
          ?.cashAppBuyer?.cashTag,
      buyerCheckoutEnabled = features.isEnabled(Features.Feature.BUYER_CHECKOUT),
      isX2 = renderProps.peripheralsEnabled,
      isTablet = device.isTablet(),
      countryCode = settings.merchantLocationSettings.countryCode
    )
    // Both screens share one screen data; only the key differs.
    val key =
      if (renderState.showSecondaryMethods) SelectMethodScreenKeys.SECONDARY
      else SelectMethodScreenKeys.PRIMARY
    // The card layer is always present; a dialog can only add to it.
    val layers = SelectMethod.createScreen(key, screenData, sink).toPosLayer(PosLayering.CARD)

    // Exhaustive over Dialog; each dialog's callback sends the action of its own handler.
    val dialog: Screen<*, *>? = when (val shown = renderState.dialog) {
      Dialog.None -> null
      is Dialog.ConfirmCollectCash ->
        selectMethodScreensFactory.createConfirmCollectCashDialogScreen(
          ConfirmCollectCashDialog.ScreenData(shown.tenderedAmount)
        ) { event -> context.actionSink.send(onConfirmCollectCashEvent(event)) }
      is Dialog.ConfirmChargeCardOnFile ->
        selectMethodScreensFactory.createConfirmChargeCardOnFileDialogScreen(shown.data) { event ->
          context.actionSink.send(onConfirmChargeCardOnFileEvent(event))
        }
      // The amount shown is read from props at each render, so it follows changes to
      // amountRemaining.
      Dialog.CancelSplitTender ->
        selectMethodScreensFactory.createCancelSplitTenderTransactionDialogScreen(
          renderProps.amountRemaining
        ) { event -> context.actionSink.send(onCancelSplitTenderEvent(event)) }
    }
    // Gives at most two layers: CARD, plus DIALOG when one is open.
    return if (dialog == null) layers else layers + dialog.toPosLayer(PosLayering.DIALOG)
  }

  // No snapshot, so after a restore initialState runs again with the primary screen and no dialog.
  override fun snapshotState(state: State): Snapshot? = null

  private fun onSelectMethodEvent(event: SelectMethod.Event): Action = action {
    // Every screen event counts as user interaction, even the ones ignored below.
    userInteraction.onUserInteraction()
    when (event) {
      // Order matters. On the secondary screen of a split bill with 2 completed tenders, the first
      // back returns to primary, the second opens CancelSplitTender, and only confirming that
      // dialog emits OnBackPressed.
      SelectMethod.Event.BackPressed -> when {
        state.showSecondaryMethods -> state = state.copy(showSecondaryMethods = false)
        props.hasSplitTenderBillPayment && props.completedTendersCount > 0 ->
          state = state.copy(dialog = Dialog.CancelSplitTender)
        else -> setOutput(SelectMethodWorkflowEvent.OnBackPressed)
      }
      // Only state changes; the next render swaps to the SECONDARY key.
      SelectMethod.Event.SecondaryTendersSelected ->
        state = state.copy(showSecondaryMethods = true)
      SelectMethod.Event.CashSelected -> setOutput(SelectMethodWorkflowEvent.OnCustomCashSelected)
      // Both card-on-file events give the same output.
      SelectMethod.Event.CardOnFileSelected,
      SelectMethod.Event.CustomerCardOnFileSelected ->
        setOutput(SelectMethodWorkflowEvent.OnCardOnFileSelected)
      // Picking or adding a gift card gives the same output.
      SelectMethod.Event.GiftCardSelected,
      SelectMethod.Event.AddGiftCardSelected ->
        setOutput(SelectMethodWorkflowEvent.OnGiftCardSelected)
      // A gift card on file and a typed gift card both give the manual gift card output.
      SelectMethod.Event.GiftCardOnFileSelected,
      SelectMethod.Event.ManualGiftCardSelected ->
        setOutput(SelectMethodWorkflowEvent.OnManualGiftCardSelected)
      SelectMethod.Event.ManualCardSelected ->
        setOutput(SelectMethodWorkflowEvent.OnManualCardSelected)
      // Uses the account's third-party-card other tender when it has one, else a bare type.
      SelectMethod.Event.ThirdPartyCardSelected -> setOutput(
        SelectMethodWorkflowEvent.OnRecordPaymentEvent(
          otherTenderType(OtherTender.OtherTenderType.THIRD_PARTY_CARD.value)
        )
      )
      SelectMethod.Event.RecordFullyCompedPayment ->
        setOutput(SelectMethodWorkflowEvent.OnRecordFullyCompedPayment)
      SelectMethod.Event.RetryContactless ->
        setOutput(SelectMethodWorkflowEvent.OnRetryContactless)
      // The invoice and contactless rows are tender options: their taps come as the option's key.
      SelectMethod.Event.InvoiceSelected,
      SelectMethod.Event.ContactlessSelected -> Unit
      is SelectMethod.Event.TenderOptionSelection ->
        setOutput(SelectMethodWorkflowEvent.OnTenderOptionSelected(event.tenderOption))
      is SelectMethod.Event.OtherTenderSelected -> setOutput(
        SelectMethodWorkflowEvent.OnOtherTenderSelected(
          PayOtherInput(
            props.amountRemaining,
            event.title,
            checkNotNull(
              OtherTender.OtherTenderType.fromValue(
                checkNotNull(event.legacyTender.legacy_other_tender_type_id)
              )
            ) { "Not an other tender: ${event.legacyTender}" }
          )
        )
      )
      is SelectMethod.Event.QuickCashTenderReceived -> {
        // Each employee confirms a quick cash tender once; later ones are taken at once.
        if (showModalList.get().contains(modalKey())) {
          // This employee already confirmed once, so the tender is emitted without a dialog.
          setOutput(OnQuickCashEvent(event.quickCash))
        } else {
          // The dialog keeps the amount so that confirming it can emit the same tender.
          state = state.copy(dialog = Dialog.ConfirmCollectCash(event.quickCash))
        }
      }
      is SelectMethod.Event.ConfirmChargeCardOnFile -> state = state.copy(
        dialog = Dialog.ConfirmChargeCardOnFile(
          ConfirmChargeCardOnFileDialog.ScreenData(
            event.amount,
            event.instrumentToken,
            props.customerDisplayNameOrBlank,
            event.cardNameAndNumber
          )
        )
      )
    }
  }

  private fun onConfirmCollectCashEvent(event: ConfirmCollectCashDialog.Event): Action = action {
    // Cleared whatever the answer, so the next render drops the dialog layer.
    state = state.copy(dialog = Dialog.None)
    when (event) {
      is ConfirmCollectCashDialog.Event.ConfirmCollectCash -> {
        // Adds this employee's key to the persisted set, so their later quick cash taps skip the
        // dialog. Being a set, a repeat adds nothing.
        showModalList.set(showModalList.get() + modalKey())
        setOutput(OnQuickCashEvent(event.tenderedAmount))
      }
      // Dismissing emits nothing; the seller stays on the same screen.
      ConfirmCollectCashDialog.Event.DismissCollectCash -> Unit
    }
  }

  private fun onConfirmChargeCardOnFileEvent(event: ConfirmChargeCardOnFileDialog.Event): Action =
    action {
      // As with the cash dialog, the dialog closes before the answer is handled.
      state = state.copy(dialog = Dialog.None)
      when (event) {
        is ConfirmChargeCardOnFileDialog.Event.ChargeCardOnFile ->
          setOutput(OnChargeCardOnFileEvent(event.amountDue, event.instrumentToken))
        // Declining only closes the dialog; no charge is emitted.
        ConfirmChargeCardOnFileDialog.Event.DoNotChargeCardOnFile -> Unit
      }
    }

  private fun onCancelSplitTenderEvent(event: CancelSplitTenderTransactionDialog.Event): Action =
    action {
      // The dialog closes whichever way the seller answers.
      state = state.copy(dialog = Dialog.None)
      when (event) {
        // Confirming gives up the completed tenders and leaves as a plain back press would.
        CancelSplitTenderTransactionDialog.Event.CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION ->
          setOutput(SelectMethodWorkflowEvent.OnBackPressed)
        // Dismissing keeps the split bill and its tenders on the current screen.
        CancelSplitTenderTransactionDialog.Event.DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION -> Unit
      }
    }

  // Emits the event without touching State; used for the split tender button.
  private fun output(event: SelectMethodWorkflowEvent): Action = action { setOutput(event) }

  /** The employee the collect cash dialog was shown to; the account owner without one. */
  private fun modalKey(): String = employeeManagement.currentEmployeeToken ?: ""

  /** The account's other tender of [tenderType], or one with only the type when none is set. */
  private fun otherTenderType(tenderType: Int?): OtherTenderType =
    settings.paymentSettings.otherTenderOptions.firstOrNull { it.tender_type == tenderType }
      ?: OtherTenderType.Builder().tender_type(tenderType).build()

  private companion object {
    // Names the running side effect, so its value must stay the same across renders for the effect
    // to run only once.
    const val SCREEN_SHOWN_KEY = "select-method-screen-shown"
  }
}
