/*
 * Collects tender data for a confirmed order payment: it either shows a pre-auth tip screen or
 * goes straight to starting the payment. State pairs a step with collected data (the tip amount).
 * render maps the current step to layered screens or child workflows, and their outputs become
 * actions that change the step. The language, cancel-dialog and permission steps remember the step
 * they came from so they can return to it. Reaching Finished runs a one-shot worker that builds
 * the payment parameters and calls startPayment.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcel
import com.squareup.buyer.language.BuyerLanguageSelectionOutput
import com.squareup.buyer.language.BuyerLanguageSelectionProps
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionDenied
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionGranted
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmTenderStateStep.BuyerLanguageSelection
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmTenderStateStep.CancelPaymentDialog
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmTenderStateStep.CollectingTip
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmTenderStateStep.Finished
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmTenderStateStep.GetCancelPermission
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentRendering.OrderPaymentRenderingData
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.RequiresSignature
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.ConfirmTenderSelectedTipBehavior.PreAuthTipScreen
import com.squareup.checkoutflow.core.orderpayment.TipPaymentDetails.Completed.TipsSet
import com.squareup.checkoutflow.core.orderpayment.TipPaymentDetails.Completed.TipsSkippable
import com.squareup.checkoutflow.core.orderpayment.TipPaymentDetails.TippingIncomplete
import com.squareup.checkoutflow.core.tip.TipOutput
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

/**
 * Collects the tip and buyer language for a confirmed tender, then
 * starts the payment as directed by the props.
 */
internal class SposOrderPaymentConfirmTenderDataWorkflow @Inject constructor(
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow,
  private val tipWorkflow: TipWorkflow,
  private val orderChildWorkflowPropsCreator: OrderChildWorkflowPropsCreator,
  private val permissionWorkflow: OrderPermissionWorkflow
) : StatefulWorkflow<
  OrderPaymentConfirmTenderProps,
  OrderPaymentConfirmTenderState,
  OrderPaymentConfirmTenderOutput,
  OrderPaymentRendering
  >() {

  // A non-empty snapshot is decoded from a Parcel. Otherwise the tip screen is shown only when no
  // tip money is present yet and the tip behavior is PreAuthTipScreen. For example, null tipMoney
  // with PreAuthTipScreen gives CollectingTip, while an existing tip gives Finished, so the
  // payment starts right away.
  override fun initialState(
    props: OrderPaymentConfirmTenderProps,
    snapshot: Snapshot?
  ): OrderPaymentConfirmTenderState {
    // An empty snapshot restores nothing.
    val restoredState = snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it must be rewound
          // before reading or nothing would be read.
          parcel.setDataPosition(0)
          // A snapshot that decodes to null throws here instead of falling back to a fresh state.
          val parcelable = parcel.readParcelable<OrderPaymentConfirmTenderState>(
              Snapshot::class.java.classLoader
          )!!
          // The parcelable has already been read, so the parcel can go back to the pool; it must
          // not be touched after this.
          parcel.recycle()
          parcelable
        }
    return restoredState
        ?: OrderPaymentConfirmTenderState(
          orderPaymentStateStep = if (props.rendering.createPaymentRequestParameters.tipDetails.tipMoney == null &&
            props.orderPaymentProps.tipBehavior is PreAuthTipScreen
          ) {
            // The smart cast from the condition above gives access to tipsEnabled, which later
            // reaches createTipProps as tipEnabled.
            CollectingTip(props.orderPaymentProps.tipBehavior.tipsEnabled)
          } else {
            Finished
          },
          orderPaymentStateData = OrderPaymentConfirmTenderData(
              tipAmount = props.rendering.createPaymentRequestParameters.tipDetails.tipMoney
          )
        )
  }

  // initialState reads these bytes back through a Parcel, so the two must agree on the format.
  override fun snapshotState(state: OrderPaymentConfirmTenderState): Snapshot = state.toSnapshot()

  override fun render(
    props: OrderPaymentConfirmTenderProps,
    state: OrderPaymentConfirmTenderState,
    context: RenderContext
  ): OrderPaymentRendering {
    // The tip amount comes from state rather than props, so a tip just entered here is rendered
    // even before the props reflect it.
    val frontScreen = state.orderPaymentStateData
    val screens = renderForStep(props, state.orderPaymentStateStep, context)
    val builtOutput = OrderPaymentRendering(
        screens, OrderPaymentRenderingData(
        frontScreen.tipAmount,
        props.orderPaymentProps.defaultBuyerLocale
    ),
        props.rendering.checkoutCancelableStatus
    )
    return builtOutput
  }

  private fun renderForStep(
    props: OrderPaymentConfirmTenderProps,
    stateStep: OrderPaymentConfirmTenderStateStep,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Finished yields no screens; the other steps return either a single SHEET layer or, for the
    // dialog, the underlying step's layers plus DIALOG.
    return when (stateStep) {
      is Finished -> {
        // Starts the payment as soon as all tender data is collected.
        context.runningWorker(
            Worker.from { },
            AUTH_IMMEDIATELY_KEY
        ) {
          // Worker.from emits once, and the fixed key keeps the same worker across re-renders, so
          // startPayment runs once each time the step becomes Finished.
          createPaymentAction(props)
        }

        emptyMap()
      }
      is BuyerLanguageSelection -> context.renderChild(
          buyerLanguageSelectionWorkflow,
          BuyerLanguageSelectionProps(
              props.orderPaymentProps.defaultBuyerLocale,
              Locale.getDefault()
          )
      ) { output ->
        val locale = when (output) {
          is BuyerLanguageSelectionOutput.LanguageSelected -> output.locale
          // Leaving without a choice falls back to the default buyer locale, so the parent always
          // receives a locale.
          BuyerLanguageSelectionOutput.ExitLanguageSelection -> props.orderPaymentProps.defaultBuyerLocale
        }
        // Returns to the step that opened language selection and emits the chosen locale as
        // output.
        updateBuyerLocale(stateStep, locale)
      }.toPosLayer(SHEET).withPersistence(false)

      is CollectingTip -> context.renderChild(
          tipWorkflow,
          orderChildWorkflowPropsCreator.createTipProps(
              props.orderPaymentProps.amountDue,
              props.orderPaymentProps,
              stateStep.tipEnabled,
              props.orderPaymentProps.defaultBuyerLocale
          )
      ) { output ->
        when (output) {
          is TipOutput.TipEntered -> finishedPaymentFromTipsAction(
              props,
              output
          )
          is TipOutput.SelectingLanguage -> enterBuyerLanguageSelection()
          is TipOutput.ExitTip -> enterCancelPaymentDialog()
        }
      }.toPosLayer(SHEET).withPersistence(false)

      is CancelPaymentDialog -> {
        // Renders the step beneath the dialog recursively, so the dialog appears on top of the tip
        // sheet rather than replacing it.
        val currentScreen = renderForStep(props, stateStep.previousStep, context)
        val dialogScreen = CancelPaymentDialogScreen(
            {
              // Dismissing the dialog restores the step that was active before it.
              context.actionSink.send(enterPreviousState(stateStep))
            },
            {
              // Canceling needs an employee's permission first.
              context.actionSink.send(enterCancelPermission(stateStep.previousStep))
            }
        ).asLegacyScreen()

        // Map plus puts the dialog on the DIALOG layer, replacing any DIALOG entry from the
        // previous step.
        currentScreen + (DIALOG to dialogScreen)
      }

      is GetCancelPermission -> {
        // Grant cancels the checkout. On deny, the step goes back to the one before the dialog,
        // because enterCancelPermission received the dialog's previousStep and not the dialog
        // itself.
        val output = context.renderChild(permissionWorkflow, Unit) { output ->
          when (output) {
            is PermissionGranted -> setOutputCancelPaymentSelected(props)
            is PermissionDenied -> enterPreviousState(stateStep)
          }
        }
        output.withPersistence(false)
      }
    }
  }

  private fun createPaymentAction(props: OrderPaymentConfirmTenderProps) =
    action {
      // A tip that is already TipsSet is kept. Any other tip state is replaced according to the
      // tip behavior.
      var tipPaymentDetails: TipPaymentDetails = props.rendering.createPaymentRequestParameters.tipDetails
      if (tipPaymentDetails !is TipsSet) {
        tipPaymentDetails = if (props.orderPaymentProps.tipBehavior.willSkipTipping) {
          TipsSkippable
        } else {
          // Example: tipping not skippable and no tip set gives TippingIncomplete, which also
          // forces the second copy argument below to true.
          TippingIncomplete
        }
      }
      // The second argument is true when a signature is required or tipping is still incomplete.
      val paymentParams = props.rendering.createPaymentRequestParameters.copy(
          tipPaymentDetails,
          props.signatureBehavior is RequiresSignature || tipPaymentDetails is TippingIncomplete
      )
      props.rendering.startPayment(paymentParams, true)
    }

  private fun finishedPaymentFromTipsAction(
    props: OrderPaymentConfirmTenderProps,
    tipEntered: TipOutput.TipEntered
  ) = action {
      // Throws IllegalStateException if a tip arrives while the step is not CollectingTip.
      check(state.orderPaymentStateStep is CollectingTip)

          val tipMoney = tipEntered.amount
          val existingPaymentParams = props.rendering.createPaymentRequestParameters
          // Writes the tip into the payment parameters before the step moves to Finished, where
          // the worker then starts the payment.
          props.rendering.modifyPayment(
              existingPaymentParams.copy(tipDetails = TipsSet(tipMoney))
          )

      // The tip amount is also kept in state so render shows it.
      state = state.copy(
              orderPaymentStateStep = Finished,
              orderPaymentStateData = state.orderPaymentStateData.copy(
                  tipAmount = tipEntered.amount
              )
          )
    }

  private fun setOutputCancelPaymentSelected(props: OrderPaymentConfirmTenderProps) = action {
    cancelPayment(props)
  }

  private fun cancelPayment(props: OrderPaymentConfirmTenderProps) {
    // Cancels through the checkout status; no output is emitted and the step is left unchanged.
    props.rendering.checkoutCancelableStatus.cancelCheckout()
  }

  private fun enterCancelPaymentDialog() = action {
    // The current step, normally CollectingTip, is stored so the dialog can render it underneath
    // and return to it.
    val previousStep = state.orderPaymentStateStep
    state = state.copy(orderPaymentStateStep = CancelPaymentDialog(previousStep))
  }

  private fun enterBuyerLanguageSelection(): WorkflowAction<OrderPaymentConfirmTenderProps, OrderPaymentConfirmTenderState, OrderPaymentConfirmTenderOutput> =
    action {
      val previousStep = state.orderPaymentStateStep
      // Wrapping the current step lets updateBuyerLocale return to it once a language is chosen.
      state = state.copy(orderPaymentStateStep = BuyerLanguageSelection(previousStep))
    }

  // Used both for dismissing the cancel dialog and for a denied permission.
  fun enterPreviousState(hasPreviousState: HasPreviousOrderPaymentConfirmTenderState) = action {
    state = state.copy(
        orderPaymentStateStep = hasPreviousState.previousStep
    )
  }

  fun updateBuyerLocale(
    hasPreviousState: BuyerLanguageSelection,
    updatedBuyerLocale: Locale
  ) = action {
    // Keeps the collected data and drops the language step. The locale is not stored here; it is
    // passed to the parent as output.
    state = OrderPaymentConfirmTenderState(
      hasPreviousState.previousStep,
      state.orderPaymentStateData
    )
    setOutput(OrderPaymentConfirmTenderOutput(updatedBuyerLocale))
  }

  // Stores the step to return to if permission is denied.
  fun enterCancelPermission(previousState: OrderPaymentConfirmTenderStateStep) = action {
    state = state.copy(
        orderPaymentStateStep = GetCancelPermission(previousState)
    )
  }

  // Wraps workflow1's action with an empty name and fixes the type parameters to this workflow's
  // props, state and output.
  private fun action(
    action: WorkflowAction<OrderPaymentConfirmTenderProps,
        OrderPaymentConfirmTenderState,
        OrderPaymentConfirmTenderOutput>.Updater.() -> Unit
  ): WorkflowAction<OrderPaymentConfirmTenderProps, OrderPaymentConfirmTenderState, OrderPaymentConfirmTenderOutput> =
    com.squareup.workflow1.action("", action)

  companion object {
    // Names the payment-start worker so repeated renders in Finished reuse it instead of starting
    // a new one.
    private const val AUTH_IMMEDIATELY_KEY = "auth-immediately"
  }
}
