/*
 * Drives the step where the user picks which fulfillment of an order a ship or cancel action
 * applies to. The selection starts from the input's preselected uid, matched against the order's
 * fulfillments, and is matched again the same way whenever the input changes. Each render builds
 * one body screen whose texts depend on the action type. Its event handler either ends the step
 * with a result or replaces the selected fulfillment in state. No snapshot is written.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import com.squareup.container.PosLayering
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.modelextensions.isFinished
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.order.itemselection.shippingLabelCreatedItemQuantities
import com.squareup.ui.orderhub.order.itemselection.lineItemRowIdentifiersForFulfillment
import com.squareup.ui.orderhub.util.modelextensions.shippingLabelId
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import javax.inject.Inject

internal class RealOrderFulfillmentSelectionWorkflow @Inject constructor() :
  StatefulWorkflow<OrderFulfillmentSelectionInput,
    FulfillmentSelectionState,
    FulfillmentSelectionResult,
    Map<PosLayering, Screen<*, *>>>(), OrderFulfillmentSelectionWorkflow {
  /**
   * If no fulfillment's uid equals the preselected id, the state starts with no selection, and
   * GoNext does nothing until one is picked.
   */
  override fun initialState(
    props: OrderFulfillmentSelectionInput,
    snapshot: Snapshot?
  ): FulfillmentSelectionState {
    val fulfillment = props.order.fulfillments.firstOrNull { fulfillment ->
      fulfillment.uid == props.preSelectedFulfillmentId
    }
    return FulfillmentSelectionState(fulfillment)
  }

  /**
   * Returning null saves nothing, so any restored state comes only from initialState reading the
   * props.
   */
  override fun snapshotState(state: FulfillmentSelectionState): Snapshot? {
    return null
  }

  override fun render(
    props: OrderFulfillmentSelectionInput,
    state: FulfillmentSelectionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Reads state and props from the updater, not from this render pass.
    val onEvent = context.eventHandler { event: Event ->
      when (event) {
        Event.Close -> setOutput(FulfillmentSelectionResult.FulfillmentSelectionCanceled)
        // With no selection the also block is skipped and the event is ignored; otherwise the
        // fulfillment is output with the line item rows the order ties to its uid.
        Event.GoNext -> this.state.selectedFulfillment?.also { fulfillment ->
          setOutput(
            FulfillmentSelectionResult.FulfillmentSelected(
              fulfillment,
              this.props.order.lineItemRowIdentifiersForFulfillment(fulfillment.uid ?: "")
            )
          )
        }
        // Close and SelectPendingItems always emit an output; a shipping fulfillment selection
        // only replaces state, which leads to a new render.
        Event.SelectPendingItems -> setOutput(FulfillmentSelectionResult.GoToPendingItemSelection)
        is Event.SelectShippingFulfillment -> this.state = FulfillmentSelectionState(event.fulfillment)
      }
    }
    val fulfillments = props.order.fulfillments
    // The pending-items row shows only if some shipment is unfinished and has no shipping label
    // yet; for example, one finished shipment plus one open labelled shipment gives false.
    val showPendingItems = fulfillments.any {
      it.type == Fulfillment.FulfillmentType.SHIPMENT && !it.isFinished && it.shippingLabelId == null
    }
    return PosLayering.bodyScreen(
      OrderFulfillmentSelectionScreen(
        getScreenTitle(props),
        getPendingItemsHeading(props),
        getPendingItemsRowText(props),
        getShippingLabelsHeading(props),
        onEvent,
        state.selectedFulfillment,
        showPendingItems,
        props.order.shippingLabelCreatedItemQuantities
      ).asLegacyScreen()
    )
  }

  /**
   * Only MARK_SHIPPED and CANCEL are handled; any other action type throws here. All four text
   * helpers run on every render, so such input makes rendering fail.
   */
  private fun getScreenTitle(props: OrderFulfillmentSelectionInput): TextModel<CharSequence> =
    when (props.action.type) {
      Action.Type.MARK_SHIPPED -> ResourceString(R.string.orderhub_order_shipment_select_items_to_ship)
      Action.Type.CANCEL -> ResourceString(R.string.orderhub_order_cancelation_select_items_to_cancel)
      else -> error("Unexpected action ${props.action.type}.")
    }

  private fun getPendingItemsHeading(props: OrderFulfillmentSelectionInput): TextModel<CharSequence> =
    when (props.action.type) {
      Action.Type.MARK_SHIPPED -> ResourceString(R.string.orderhub_order_item_selection_section_title_ship_pending_items)
      Action.Type.CANCEL -> ResourceString(R.string.orderhub_order_item_selection_section_title_cancel_pending_items)
      else -> error("Unexpected action ${props.action.type}.")
    }

  private fun getShippingLabelsHeading(props: OrderFulfillmentSelectionInput): TextModel<CharSequence> =
    when (props.action.type) {
      Action.Type.MARK_SHIPPED -> ResourceString(R.string.orderhub_order_item_selection_section_title_ship_purchased_labels)
      Action.Type.CANCEL -> ResourceString(R.string.orderhub_order_item_selection_section_title_cancel_purchased_labels)
      else -> error("Unexpected action ${props.action.type}.")
    }

  private fun getPendingItemsRowText(props: OrderFulfillmentSelectionInput): TextModel<CharSequence> =
    when (props.action.type) {
      Action.Type.MARK_SHIPPED -> ResourceString(R.string.orderhub_order_item_selection_chose_pending_items_to_ship)
      Action.Type.CANCEL -> ResourceString(R.string.orderhub_order_item_selection_chose_pending_items_to_cancel)
      else -> error("Unexpected action ${props.action.type}.")
    }

  /**
   * The selection is matched again from the new preselected id on each props change. A fulfillment
   * picked through SelectShippingFulfillment is replaced by that match, or cleared if the id
   * matches nothing.
   */
  override fun onPropsChanged(
    old: OrderFulfillmentSelectionInput,
    new: OrderFulfillmentSelectionInput,
    state: FulfillmentSelectionState
  ): FulfillmentSelectionState {
    val fulfillment = new.order.fulfillments.firstOrNull { fulfillment ->
      fulfillment.uid == new.preSelectedFulfillmentId
    }
    return state.copy(selectedFulfillment = fulfillment)
  }
}
