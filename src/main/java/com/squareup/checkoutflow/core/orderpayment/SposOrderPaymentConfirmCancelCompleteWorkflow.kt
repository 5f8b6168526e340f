/*
 * Runs a two-step confirmation before an in-progress order payment is cancelled: a dialog asks
 * whether to keep or drop the payment, and dropping it shows a permission check run by a child
 * workflow. If permission is granted, the checkout is cancelled through the props' cancelable
 * status; if it is denied, the dialog returns; if the payment is kept, `continuePayment` is called
 * on the props' rendering. State is saved as a parcelable snapshot, so a restored workflow comes
 * back at the same step. Every rendering also carries the tip money, buyer locale and cancelable
 * status taken from props.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionDenied
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionGranted
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmCancelCompleteWorkflowState.ConfirmCancelDialog
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmCancelCompleteWorkflowState.ConfirmCancelPermission
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

internal class SposOrderPaymentConfirmCancelCompleteWorkflow @Inject constructor(
  private val orderPermissionWorkflow: OrderPermissionWorkflow
) : StatefulWorkflow<
  OrderPaymentConfirmCancelCompleteWorkflowProps,
  OrderPaymentConfirmCancelCompleteWorkflowState,
  Nothing,
  OrderPaymentRendering>() {

  /**
   * Restores the step saved by `snapshotState`; with no snapshot, the flow starts at the dialog.
   */
  override fun initialState(
    props: OrderPaymentConfirmCancelCompleteWorkflowProps,
    snapshot: Snapshot?
  ): OrderPaymentConfirmCancelCompleteWorkflowState =
    snapshot?.toParcelable<OrderPaymentConfirmCancelCompleteWorkflowState>() ?: ConfirmCancelDialog

  override fun snapshotState(
    state: OrderPaymentConfirmCancelCompleteWorkflowState
  ): Snapshot = state.toSnapshot()

  override fun render(
    props: OrderPaymentConfirmCancelCompleteWorkflowProps,
    state: OrderPaymentConfirmCancelCompleteWorkflowState,
    context: RenderContext
  ): OrderPaymentRendering {
    val sink = context.actionSink

    return OrderPaymentRendering(
      when (state) {
        // Both callbacks send actions through the sink, so any change to state happens inside a
        // workflow action rather than directly in a UI callback.
        ConfirmCancelDialog -> CancelPaymentDialogScreen(
          { sink.send(cancelPaymentDialogKeepPayment(props)) },
          { sink.send(cancelPaymentDialogDropPayment()) }
        ).asLegacyScreen().toPosLayer(DIALOG).withPersistence(false)

        // The child takes no input (`Unit` props) and has two outputs, each mapped to its own
        // action below.
        ConfirmCancelPermission -> context.renderChild(
          child = orderPermissionWorkflow,
          props = Unit
        ) {
          when (it) {
            is PermissionGranted -> cancelPaymentPermissionGranted(props)
            is PermissionDenied -> cancelPaymentPermissionDenied()
          }
        }.withPersistence(false)
      },
      OrderPaymentRendering.OrderPaymentRenderingData(
        props.rendering.createPaymentRequestParameters.tipMoney,
        props.orderPaymentProps.defaultBuyerLocale
      ),
      props.rendering.checkoutCancelableStatus
    )
  }

  /**
   * Leaves the state as it is and only hands control back through `continuePayment` on the props'
   * rendering.
   */
  private fun cancelPaymentDialogKeepPayment(props: OrderPaymentConfirmCancelCompleteWorkflowProps):
    WorkflowAction<OrderPaymentConfirmCancelCompleteWorkflowProps, OrderPaymentConfirmCancelCompleteWorkflowState, Nothing> = action(
    "cancelPaymentDialogKeepPayment"
  ) {
    props.rendering.continuePayment()
  }

  private fun cancelPaymentDialogDropPayment():
    WorkflowAction<OrderPaymentConfirmCancelCompleteWorkflowProps, OrderPaymentConfirmCancelCompleteWorkflowState, Nothing> = action(
    "cancelPaymentDialogDropPayment"
  ) {
    // On the next render, the dialog is replaced by the permission child workflow.
    state = ConfirmCancelPermission
  }

  private fun cancelPaymentPermissionGranted(
    props: OrderPaymentConfirmCancelCompleteWorkflowProps
  ): WorkflowAction<OrderPaymentConfirmCancelCompleteWorkflowProps, OrderPaymentConfirmCancelCompleteWorkflowState, Nothing> = action(
    "cancelPaymentPermissionGranted"
  ) {
    cancelPayment(props)
  }

  /**
   * Changes no state; the cancel goes through the same status object that is passed out in every
   * rendering.
   */
  private fun cancelPayment(props: OrderPaymentConfirmCancelCompleteWorkflowProps) {
    props.rendering.checkoutCancelableStatus.cancelCheckout()
  }

  private fun cancelPaymentPermissionDenied():
    WorkflowAction<OrderPaymentConfirmCancelCompleteWorkflowProps, OrderPaymentConfirmCancelCompleteWorkflowState, Nothing> = action(
    "cancelPaymentPermissionDenied"
  ) {
    // Returning to the dialog lets the user choose again instead of ending the flow.
    state = ConfirmCancelDialog
  }
}
