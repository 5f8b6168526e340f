/*
 * Drives a sort-option picker: the state holds the index of the highlighted option, render shows
 * the options as a selection screen in the body layer, and the workflow outputs either Cancel or
 * the chosen index. State starts from the props' current index unless a non-empty snapshot holds a
 * parcelled state. Picking an option only replaces the state; apply emits that state's index.
 */
package com.squareup.ui.orderhub.ordersort

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class RealOrderSortSelectionWorkflow @Inject constructor() : StatefulWorkflow<OrderSortWorkflowProps,
  OrderSortWorkflowState, OrderSortWorkflowOutput, Map<PosLayering, Screen<*, *>>>(),
    OrderSortSelectionWorkflow {

  override fun initialState(
    props: OrderSortWorkflowProps,
    snapshot: Snapshot?
  ): OrderSortWorkflowState = snapshot
    ?.bytes
    ?.takeIf { it.size > 0 }
    // Restores the parcelled state written by snapshotState.
    ?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      // Unmarshalling leaves the read position at the end of the data, so it must be reset to zero
      // before reading.
      parcel.unmarshall(byteArray, 0, byteArray.size)
      parcel.setDataPosition(0)
      // The non-null assertion throws if the bytes do not decode to a state.
      val restored =
        parcel.readParcelable<OrderSortWorkflowState>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      restored
    }
    ?: OrderSortWorkflowState(props.currentlySelectedOptionIndex)

  override fun render(
    props: OrderSortWorkflowProps,
    workflowState: OrderSortWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Names keep the order of props.options, so an index from the screen maps straight back to
    // that list.
    val options = props.options.map { it.name() }
    val selected = workflowState.selectedOption
    return OrderSortSelectionScreen(
        options = options,
        selectedOptionIndex = selected,
        onOptionSelected = { index ->
          context.actionSink.send(action {
            state = OrderSortWorkflowState(index)
          })
        },
        onBackSelected = {
          context.actionSink.send(action {
            setOutput(OrderSortWorkflowOutput.Cancel)
          })
        },
        onApplySelected = {
          context.actionSink.send(
              action {
                // Reads state when the action runs, so it reports the latest selection rather than
                // the one seen at render time.
                setOutput(OrderSortWorkflowOutput.OptionSelected(state.selectedOption))
              })
        }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.BODY)
  }

  override fun snapshotState(state: OrderSortWorkflowState): Snapshot {
    return state.toSnapshot()
  }
}
