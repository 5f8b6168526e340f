/*
 * Moves the details screen into the SelectingFulfillmentAction view state and seeds its selection.
 * The seed comes from either a clicked fulfillment item or the whole order in the props. The
 * public constructors fix which source is used, and invoke branches on whether an item is present.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.availableLineItemsToRowIdentifiers
import com.squareup.ui.orderhub.util.modelextensions.toLineItemSelectionsByUid
import com.squareup.workflow1.WorkflowAction

/**
 * Made either from the clicked [FulfillmentItemSection.Item] or from the render props; exactly one
 * of the two is set.
 */
internal class SelectFulfillmentActionUpdater private constructor(
  private val item: FulfillmentItemSection.Item?,
  private val renderProps: OrderManagerDetailsProps?
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  constructor(item: FulfillmentItemSection.Item) : this(item, null)

  constructor(renderProps: OrderManagerDetailsProps) : this(null, renderProps)

  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // An item click seeds the selection with that item's grouped line items (those sharing one
    // line item uid), keyed by uid.
    if (item != null) {
      action.state = action.state.copy(
          viewState = InternalState.SelectingFulfillmentAction(
              selectedItems = item.groupedLineItem.lineItemsWithSameLineItemUid.toLineItemSelectionsByUid()
          )
      )
    } else {
      // With no item, the selection starts from every available line item of the order. The !!
      // holds because the private constructor pairs a null item only with non-null props.
      action.state =
        action.state.copy(
            viewState = InternalState.SelectingFulfillmentAction(
                renderProps!!.order.availableLineItemsToRowIdentifiers
            )
        )
    }
  }
}
