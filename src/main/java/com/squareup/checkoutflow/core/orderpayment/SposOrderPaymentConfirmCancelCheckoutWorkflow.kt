/*
 * Shows a confirm-cancel step for an order payment as a two-state workflow. The dialog state
 * offers to keep the payment, which restarts it through the props' payment status, or to drop it,
 * which moves to the permission state. The permission state renders the order-permission child
 * workflow: a denial returns to the dialog and a grant cancels the payment. The state is parcelled
 * into snapshots so it can be restored. Every rendering also carries tip money, buyer locale and
 * cancelable status, copied from props whatever the state.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcel
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionDenied
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionGranted
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmCancelCheckoutWorkflowState.ConfirmCancelDialog
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentConfirmCancelCheckoutWorkflowState.ConfirmCancelPermission
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Names the same generic signature the class below extends; the Nothing output type means neither
 * can emit output to a parent.
 */
internal typealias OrderPaymentConfirmCancelCheckoutWorkflow =
  StatefulWorkflow<OrderPaymentConfirmCancelCheckoutWorkflowProps,
      OrderPaymentConfirmCancelCheckoutWorkflowState,
      Nothing, OrderPaymentRendering>

internal class SposOrderPaymentConfirmCancelCheckoutWorkflow @Inject constructor(
  private val orderPermissionWorkflow: OrderPermissionWorkflow
) : StatefulWorkflow<OrderPaymentConfirmCancelCheckoutWorkflowProps,
    OrderPaymentConfirmCancelCheckoutWorkflowState,
    Nothing, OrderPaymentRendering>() {

  // Restores the parcelled state from a non-empty snapshot, otherwise starts with the dialog.
  override fun initialState(
    props: OrderPaymentConfirmCancelCheckoutWorkflowProps,
    snapshot: Snapshot?
  ): OrderPaymentConfirmCancelCheckoutWorkflowState =
    snapshot?.bytes()
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // Snapshot bytes are copied into an array because Parcel.unmarshall takes a byte array,
        // offset and length.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Unmarshalling leaves the read position at the end of the data, so it is rewound before
        // reading.
        parcel.setDataPosition(0)
        // The !! throws if the parcel yields null rather than falling back to the dialog.
        val restored = parcel.readParcelable<OrderPaymentConfirmCancelCheckoutWorkflowState>(
          Snapshot::class.java.classLoader
        )!!
        // The parcel goes back to the pool only after the state has been read out of it.
        parcel.recycle()
        restored
      } ?: ConfirmCancelDialog

  // Parcels the state, matching the unmarshall path in initialState.
  override fun snapshotState(state: OrderPaymentConfirmCancelCheckoutWorkflowState): Snapshot =
    state.toSnapshot()

  override fun render(
    props: OrderPaymentConfirmCancelCheckoutWorkflowProps,
    state: OrderPaymentConfirmCancelCheckoutWorkflowState,
    context: RenderContext
  ): OrderPaymentRendering {
    // The sink is captured so the dialog callbacks can send actions after render has returned.
    val actionSink = context.actionSink
    val passthroughLayering = when (state) {
      is ConfirmCancelDialog ->
        CancelPaymentDialogScreen(
          { actionSink.send(cancelPaymentDialogKeepPayment(props)) },
          { actionSink.send(cancelPaymentDialogDropPayment()) }
        ).asLegacyScreen()
          .toPosLayer(PosLayering.DIALOG)
          .withPersistence(false)
      // The child's output is mapped to actions here, so the state changes only through the
      // handler.
      ConfirmCancelPermission ->
        context.renderChild(
          child = orderPermissionWorkflow,
          props = Unit,
          handler = {
            when (it) {
              is PermissionDenied -> cancelPaymentPermissionDenied()
              is PermissionGranted -> cancelPaymentPermissionGranted(props)
            }
          }
        ).withPersistence(false)
    }
    // The first field is the layer chosen by the state above; the rest comes straight from props.
    return OrderPaymentRendering(
      passthroughLayering,
      OrderPaymentRendering.OrderPaymentRenderingData(
        props.rendering.createPaymentRequestParameters.tipMoney,
        props.orderPaymentProps.defaultBuyerLocale
      ),
      props.rendering.checkoutCancelableStatus
    )
  }

  // Leaves the state unchanged; the payment status on the current props is told to restart.
  private fun cancelPaymentDialogKeepPayment(
    props: OrderPaymentConfirmCancelCheckoutWorkflowProps
  ) = action("cancelPaymentDialogKeepPayment") {
    props.rendering.paymentStatus.restartPayment()
  }

  // Only a state change; the permission child starts rendering on the next pass.
  private fun cancelPaymentDialogDropPayment() = action("cancelPaymentDialogDropPayment") {
    state = ConfirmCancelPermission
  }

  // Returning to the dialog lets the user choose again after a refused permission.
  private fun cancelPaymentPermissionDenied(): WorkflowAction<OrderPaymentConfirmCancelCheckoutWorkflowProps, OrderPaymentConfirmCancelCheckoutWorkflowState, Nothing> = action("cancelPaymentPermissionDenied") {
    state = ConfirmCancelDialog
  }

  // The state stays ConfirmCancelPermission; only the props' payment status is told to cancel.
  private fun cancelPaymentPermissionGranted(
    props: OrderPaymentConfirmCancelCheckoutWorkflowProps
  ) = action("cancelPaymentPermissionGranted") {
    props.rendering.paymentStatus.cancelPayment()
  }

  // Fixes the props, state and output type parameters so the actions above need no explicit types.
  private fun action(
    name: String,
    action: WorkflowAction<OrderPaymentConfirmCancelCheckoutWorkflowProps,
        OrderPaymentConfirmCancelCheckoutWorkflowState, Nothing>.Updater.() -> Unit
  ): WorkflowAction<OrderPaymentConfirmCancelCheckoutWorkflowProps, OrderPaymentConfirmCancelCheckoutWorkflowState, Nothing> =
    com.squareup.workflow1.action(name, action)
}
