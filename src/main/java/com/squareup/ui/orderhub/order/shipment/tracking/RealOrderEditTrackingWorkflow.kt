/*
 * Runs the order tracking editor as a workflow with two states. In the edit state, render watches
 * connectivity to set a read-only flag. It binds two text fields and screen events to unsubmitted
 * tracking edits, and emits a result on submit, back or retry; a pending update failure shows an
 * error dialog over the form. Printing a packing slip switches to a state that wraps the edit
 * state and renders the packing slips child; every child output restores the wrapped edit state.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.analytics.Analytics
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.PosLayering
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.HudToaster
import com.squareup.packing.slips.PackingSlipsOutput
import com.squareup.packing.slips.PackingSlipsWorkflow
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.analytics.PackingSlipsAnalytics
import com.squareup.ui.orderhub.util.modelextensions.toPackingSlipsInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

internal class RealOrderEditTrackingWorkflow @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val accountStatusSettings: AccountStatusSettings,
  private val features: Features,
  private val packingSlipsWorkflow: PackingSlipsWorkflow,
  private val hudToaster: HudToaster,
  private val analytics: Analytics
) : OrderEditTrackingWorkflow, StatefulWorkflow<OrderEditTrackingInput, OrderEditTrackingState, OrderEditTrackingResult, Map<PosLayering, Screen<*, *>>>() {

  /**
   * The snapshot is ignored, since snapshotState always returns null, so every start builds a
   * fresh state from the props.
   */
  override fun initialState(props: OrderEditTrackingInput, snapshot: Snapshot?): OrderEditTrackingState =
    props.initialState(accountStatusSettings, features)

  /**
   * Equal props keep the current state, including typed text and an open print flow. Any other
   * props discard all of it for a new initial state.
   */
  override fun onPropsChanged(
    old: OrderEditTrackingInput,
    input: OrderEditTrackingInput,
    state: OrderEditTrackingState
  ) = when (old) {
    input -> state
    else -> input.initialState(accountStatusSettings, features)
  }

  override fun snapshotState(state: OrderEditTrackingState): Snapshot? = null

  override fun render(
    props: OrderEditTrackingInput,
    renderState: OrderEditTrackingState,
    context: RenderContext
  ) = when (renderState) {
    is OrderEditTrackingState.EditTrackingState -> {
      // Keep the offline flag in sync with connectivity.
      context.runningWorker(
          connectivityMonitor.internetState().toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()
      ) {
        // Any internet state other than CONNECTED counts as offline, so the screen turns read-only
        // until a CONNECTED value arrives.
        val isConnected = it == InternetState.CONNECTED
        // The action re-checks the state when it is applied, because the workflow may have moved
        // to PrintPackingSlipState by then; in that case the update is dropped.
        action {
          (state as? OrderEditTrackingState.EditTrackingState)?.let { editState ->
            state = editState.copy(isReadOnly = !isConnected)
          }
        }
      }
      // Handles the failure dialog; this lambda runs only while the edit state carries a failure
      // state, which is when the dialog is rendered.
      val errorHandler = context.eventHandler<OrderHubOrderUpdateFailedDialogScreen.Event> { event ->
        when (event) {
          is OrderHubOrderUpdateFailedDialogScreen.Event.CancelSaveTracking -> {
            (state as? OrderEditTrackingState.EditTrackingState)?.let {
              // Clearing the failure state makes the next render take the body-only branch, which
              // dismisses the dialog.
              state = it.copy(orderUpdateFailureState = null)
            }
          }
          is OrderHubOrderUpdateFailedDialogScreen.Event.RetrySaveTracking -> {
            // Retrying a save emits the tracking carried by the dialog event rather than any field
            // from the state.
            setOutput(OrderEditTrackingResult.EditTrackingComplete(event.tracking))
          }
          is OrderHubOrderUpdateFailedDialogScreen.Event.RetryFulfillmentAction -> {
            (state as? OrderEditTrackingState.EditTrackingState)?.let {
              // Retrying the fulfillment action re-emits whatever tracking the edit state
              // currently displays.
              setOutput(OrderEditTrackingResult.EditTrackingComplete(it.displayTrackingInfo))
            }
          }
          else -> error("Unexpected error dialog event $event")
        }
      }
      when {
        // The dialog is layered over the same edit screen, so the form stays visible behind it.
        renderState.orderUpdateFailureState != null -> {
          PosLayering.fullStack(
              editTrackingScreenRendering(renderState, context).asLegacyScreen(),
              dialog = OrderHubOrderUpdateFailedDialogScreen(
                  renderState.orderUpdateFailureState, errorHandler
              ).asLegacyScreen()
          )
        }
        else -> {
          PosLayering.bodyScreen(editTrackingScreenRendering(renderState, context).asLegacyScreen())
        }
      }
    }
    is OrderEditTrackingState.PrintPackingSlipState -> {
      // The child gets input built from the order in the wrapped edit state, combined with the
      // merchant location settings.
      val screen = context.renderChild(
          packingSlipsWorkflow,
          renderState.editTrackingState.order.toPackingSlipsInput(
              accountStatusSettings.getMerchantLocationSettings()
          )
      ) {
        action {
          // Success, Failed and Canceled all return to the wrapped edit state. The hard casts rely
          // on this handler being active only while rendering PrintPackingSlipState.
          when (it) {
            is PackingSlipsOutput.Success -> {
              analytics.logEvent(PackingSlipsAnalytics.PrintSlipFromMarkAsFlowEvent(false))
              // show toast on hudToaster
              hudToaster.toastShortHud(
                  GlyphTypeface.Glyph.CIRCLE_CHECK,
                  ResourceString(com.squareup.packing.slips.R.string.packing_slip_print_toast_success),
                  null
              )
              state = (state as OrderEditTrackingState.PrintPackingSlipState).editTrackingState
            }
            is PackingSlipsOutput.Failed -> {
              // show toast error on hudToaster
              hudToaster.toastShortHud(
                  GlyphTypeface.Glyph.CIRCLE_WARNING,
                  ResourceString(com.squareup.packing.slips.R.string.packing_slip_print_toast_error),
                  null
              )
              state = (state as OrderEditTrackingState.PrintPackingSlipState).editTrackingState
              // TODO add analytics event?
            }
            is PackingSlipsOutput.Canceled ->
              state = (state as OrderEditTrackingState.PrintPackingSlipState).editTrackingState
            // TODO add analytics event?
          }
        }
      }

      // The packing slips screen replaces the edit screen as the body, with no dialog layer.
      PosLayering.bodyScreen(screen.asLegacyScreen())
    }
  }

  /**
   * Handlers built here capture workflowState from this render, while the actions inside them read
   * the live state when they apply.
   */
  private fun editTrackingScreenRendering(
    workflowState: OrderEditTrackingState.EditTrackingState,
    context: RenderContext
  ): OrderEditTrackingScreen {

    // Only the unsubmitted number changes; the submitted tracking reaches the parent through
    // SubmitTracking.
    val unsubmittedTrackingNumberChanged = { newTrackingNumber: String ->
      action {
        (state as? OrderEditTrackingState.EditTrackingState)?.let {
          state = it.copy(unsubmittedTrackingNumber = newTrackingNumber)
        }
      }
    }
    // The string keys keep this field and the carrier field apart within the same render.
    val trackingNumberEditText = context.renderEditText1(
        workflowState.unsubmittedTrackingNumber,
        "tracking_number",
        unsubmittedTrackingNumberChanged
    )

    // Typing another carrier's name also selects it as the carrier.
    val otherCarrierNameChanged = { newCarrierName: String ->
      action {
        (state as? OrderEditTrackingState.EditTrackingState)?.let {
          // For example, typing "X" sets both the selected carrier and the free-text name to "X".
          state = it.copy(unsubmittedCarrierName = newCarrierName, otherCarrierName = newCarrierName)
        }
      }
    }
    val carrierNameEditText = context.renderEditText1(
        workflowState.otherCarrierName,
        "carrier_name",
        otherCarrierNameChanged
    )

    val onScreenEvent =
      context.eventHandler<OrderEditTrackingScreen.Event> { event ->
        when (event) {
          is OrderEditTrackingScreen.Event.UpdateCarrier -> {
            // Choosing a listed carrier updates only the selection, leaving any typed
            // other-carrier name untouched.
            state.let { it as? OrderEditTrackingState.EditTrackingState }
                ?.let { state = it.copy(unsubmittedCarrierName = event.carrier) }
          }
          is OrderEditTrackingScreen.Event.SubmitTracking -> {
            setOutput(
                OrderEditTrackingResult.EditTrackingComplete(
                    event.tracking
                )
            )
          }
          is OrderEditTrackingScreen.Event.GoBackFromEditingTracking -> {
            setOutput(OrderEditTrackingResult.GoBackFromEditTracking)
          }
          is OrderEditTrackingScreen.Event.PrintPackingSlip -> {
            // Printing wraps the edit state from this render, which is restored when the packing
            // slips child emits.
            state = OrderEditTrackingState.PrintPackingSlipState(workflowState)
          }
        }
      }

    // The unsubmitted values reach the view through the two edit-text renderings, next to the
    // static tracking screen data.
    return OrderEditTrackingScreen(
        workflowState.trackingScreenData,
        trackingNumberEditText,
        carrierNameEditText,
        onScreenEvent
    )
  }
}
