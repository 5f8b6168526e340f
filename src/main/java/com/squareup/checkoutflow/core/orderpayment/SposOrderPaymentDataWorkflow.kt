/*
 * Runs an order payment by rendering the orders checkout engine as a child, with parameters built
 * from props and state, and then passing the engine's rendering to either the tender selection or
 * the tender selected child workflow. Each engine output is first recorded with the progress
 * monitor and then translated into an OrderPaymentOutput for the parent. The only state is the
 * buyer locale. It starts from props and is replaced whenever either child reports a locale
 * change, and it feeds back into the engine's payment parameters and the tender selected props on
 * the next render. A worker that watches whether the foreground activity is running shows or hides
 * the payment-incomplete notification, based on whether the engine has a payment in flight.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.CancelPaymentSelected
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.OrderNetworkError
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.PaymentSuccessful
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineOutput.OrdersCheckoutEngineCanceledEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineOutput.OrdersCheckoutEngineFinishedSuccessfullyEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineOutput.OrdersCheckoutEngineNetworkErrorEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineOutput.OrdersCheckoutEngineNetworkErrorEvent.UnexpectedError.InvalidRequestError
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineOutput.OrdersCheckoutEngineNetworkErrorEvent.UnexpectedError.ServerError
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ConfirmTenderRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentApprovedRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentCompletedRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectionRendering
import com.squareup.checkoutflow.core.orderpayment.PaymentType.StartAtStep
import com.squareup.dagger.ActivityScope
import com.squareup.notifications.PaymentIncompleteNotifier
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.isRunning
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

/**
 * Renders the [OrdersCheckoutEngine] and hands its rendering to the tender selection
 * or tender selected workflow.
 */
@ContributesBinding(ActivityScope::class, boundType = OrderPaymentDataWorkflow::class)
internal class SposOrderPaymentDataWorkflow @Inject constructor(
  private val checkoutEngine: OrdersCheckoutEngine,
  private val tenderSelectedDataWorkflow: SposOrderPaymentTenderSelectedDataWorkflow,
  private val tenderSelectionDataWorkflow: SposOrderPaymentTenderSelectionWorkflow,
  private val activityProvider: ForegroundActivityProvider,
  private val paymentIncompleteNotifier: PaymentIncompleteNotifier,
  private val ordersCheckoutProgressMonitor: OrdersCheckoutProgressMonitor
) : StatefulWorkflow<
  OrderPaymentProps,
  SposOrderPaymentDataWorkflowState,
  OrderPaymentOutput,
  OrderPaymentRendering
  >(),
  OrderPaymentDataWorkflow {

  // The snapshot is ignored because snapshotState always returns null, so a restored workflow
  // starts again from the props' default buyer locale.
  override fun initialState(
    props: OrderPaymentProps,
    snapshot: Snapshot?
  ): SposOrderPaymentDataWorkflowState {
    // Props supply the locale only here. After this, the state changes only through updateLocale,
    // so later changes to defaultBuyerLocale in props do not reach the state.
    return SposOrderPaymentDataWorkflowState(props.defaultBuyerLocale)
  }

  override fun render(
    renderProps: OrderPaymentProps,
    renderState: SposOrderPaymentDataWorkflowState,
    context: RenderContext
  ): OrderPaymentRendering {
    // The bills cart proto is sent to the engine only when includeBillsCartInRequest is set.
    // Otherwise the engine receives null.
    val checkoutParameters = EngineCheckoutParameters(
        order = renderProps.order,
        billsCartProto = if (renderProps.includeBillsCartInRequest) renderProps.billsCartProto else null,
        referenceId = renderProps.referenceId,
        customerId = renderProps.customerId,
        paymentAttribution = renderProps.paymentAttribution,
        createOrderMode = renderProps.createOrderMode,
        paymentCompletionSetting = renderProps.paymentCompletion
    )
    val paymentConfiguration = EnginePaymentConfiguration(
        supportsEditTipAmountAfterApproved = renderProps.merchantCanEditTipAmountAfterApproved,
        allowPartialAuthorization = renderProps.allowPartialAuthorization
    )
    // The buyer locale comes from state rather than props, so a locale picked in either child
    // reaches the engine on the next render.
    val paymentParameters = EnginePaymentParameters(
        amountDue = renderProps.amountDue,
        appFee = renderProps.appFee,
        note = renderProps.note,
        buyerLocale = renderState.buyerLocale
    )
    // Authorization makes the engine start approving the given payment type, converted to an
    // engine tender. TenderSelection makes it wait until a tender is chosen.
    val startParameters =
      when (val startAtStep = renderProps.startAtStep) {
        is StartAtStep.Authorization ->
          OrdersCheckoutEngineParameters.EngineStartParameters.StartApprovingTender(
              startAtStep.paymentType.toCheckoutEngineTender()
          )
        is StartAtStep.TenderSelection ->
          OrdersCheckoutEngineParameters.EngineStartParameters.WaitForTenderSelection
      }
    val checkoutEngineParameters = OrdersCheckoutEngineParameters(
        engineCheckoutParameters = checkoutParameters,
        enginePaymentConfiguration = paymentConfiguration,
        enginePaymentParameters = paymentParameters,
        engineStartParameters = startParameters
    )
    // Every engine output is recorded with the progress monitor before it is mapped, so the
    // monitor also sees outputs that end the payment.
    val engineRendering = context.renderChild(
        child = checkoutEngine,
        props = checkoutEngineParameters,
        handler = { output ->
          action {
            ordersCheckoutProgressMonitor.recordOutput(checkoutEngineParameters, output)
            when (output) {
              is OrdersCheckoutEngineNetworkErrorEvent -> {
                // Each engine network error maps one to one onto an OrderNetworkError reason, so
                // adding an engine error type needs a new branch here.
                val reason = when (output.error) {
                  InvalidRequestError -> {
                    OrderPaymentOutput.OrderNetworkError.Reason.InvalidRequestError
                  }
                  ServerError -> {
                    OrderPaymentOutput.OrderNetworkError.Reason.ServerError
                  }
                }
                setOutput(OrderNetworkError(reason))
              }
              is OrdersCheckoutEngineFinishedSuccessfullyEvent ->
                setOutput(PaymentSuccessful(output.serverOrderId))
              is OrdersCheckoutEngineCanceledEvent ->
                setOutput(CancelPaymentSelected(output.canceledAfterApproved))
            }
          }
        }
    )

    // The constant key keeps a single worker alive across renders instead of restarting it each
    // pass. The notification is updated only when the running flag emits, not when the engine
    // rendering alone changes.
    context.runningWorker(
        worker = activityWorker(),
        key = ACTIVITY_RUNNING_WORKER
    ) { activityIsRunning ->
      updatePaymentIncompleteNotification(
          backgrounded = !activityIsRunning,
          hasUnfinishedPayment = engineRendering.hasUnfinishedPayment()
      )
    }

    // The side effect is keyed by the simple name of the rendering's class. It is therefore
    // recorded once each time the engine moves to a rendering of a different type, and repeated
    // renders of the same type do not record again.
    context.runningSideEffect(engineRendering::class.java.simpleName) {
      ordersCheckoutProgressMonitor.recordRendering(checkoutEngineParameters, engineRendering)
    }

    // All TenderSelectedRendering subtypes go to the tender selected workflow, and
    // TenderSelectionRendering goes to the tender selection workflow. Both children can only
    // report locale changes back.
    return when (engineRendering) {
      is TenderSelectionRendering -> context.renderChild(
          child = tenderSelectionDataWorkflow,
          props = SposOrderPaymentTenderSelectionProps(engineRendering, renderProps)
      ) { output ->
        when (output) {
          is SposOrderPaymentTenderSelectionOutput.BuyerLocaleUpdated ->
            updateLocale(output.locale)
        }
      }
      is TenderSelectedRendering -> context.renderChild(
          child = tenderSelectedDataWorkflow,
          props = SposOrderPaymentTenderSelectedDataWorkflowProps(
              tipBehavior = renderProps.tipBehavior,
              signatureBehavior = renderProps.signatureBehavior,
              rendering = engineRendering,
              orderPaymentProps = renderProps,
              buyerLocale = renderState.buyerLocale
          )
      ) { output ->
        when (output) {
          is SposOrderPaymentTenderSelectedDataWorkflowOutput.BuyerLocaleUpdated ->
            updateLocale(output.buyerLocale)
        }
      }
    }
  }

  // Builds the action that both children's locale outputs use. It replaces the buyer locale in
  // state and emits no output.
  private fun updateLocale(
    locale: Locale
  ): WorkflowAction<OrderPaymentProps, SposOrderPaymentDataWorkflowState, OrderPaymentOutput> {
    return action {
      // The state's first constructor parameter is the locale, the same one initialState fills, so
      // this copy replaces only the buyer locale.
      state = state.copy(locale)
    }
  }

  // A payment is unfinished while it is being approved or completed, or is approved but not yet completed.
  private fun OrdersCheckoutEngineRendering.hasUnfinishedPayment(): Boolean {
    // A PaymentApprovedRendering counts as unfinished only while its payment status is APPROVED.
    // With any other status it returns false, the same as confirm, completed and tender selection
    // renderings.
    return when (this) {
      is ApprovingPaymentRendering,
      is CompletingCheckoutRendering -> true
      is PaymentApprovedRendering -> payment.status == Payment.Status.APPROVED
      is ConfirmTenderRendering,
      is PaymentCompletedRendering,
      is TenderSelectionRendering -> false
    }
  }

  // Every emission from the running flag ends in exactly one call. With backgrounded true and an
  // unfinished payment the notification is shown, and in the other three combinations it is
  // hidden, even if it was never shown.
  private fun updatePaymentIncompleteNotification(
      backgrounded: Boolean,
      hasUnfinishedPayment: Boolean
  ): WorkflowAction<OrderPaymentProps, SposOrderPaymentDataWorkflowState, OrderPaymentOutput> {
    return action {
      if (backgrounded && hasUnfinishedPayment) {
        paymentIncompleteNotifier.showNotification()
      } else {
        paymentIncompleteNotifier.hideNotification()
      }
    }
  }

  private fun activityWorker(): Worker<Boolean> {
    // The Rx stream is turned into a Flowable with LATEST backpressure, so a slow collector sees
    // only the newest running flag. It is then adapted to a Flow and wrapped as a Worker.
    return activityProvider.isRunning().toFlowable(BackpressureStrategy.LATEST).asFlow()
        .asWorker()
  }

  // Returning null means nothing is persisted, which is why initialState never reads its snapshot.
  override fun snapshotState(state: SposOrderPaymentDataWorkflowState): Snapshot? = null

  companion object {
    /**
     * Key for the activity-running worker, kept constant so the worker is matched and not
     * restarted across render passes.
     */
    const val ACTIVITY_RUNNING_WORKER = "Activity Running Worker"
  }
}
