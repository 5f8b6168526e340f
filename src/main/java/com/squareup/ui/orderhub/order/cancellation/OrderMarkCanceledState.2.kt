package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.getAvailableLineItemsToRowIdentifiersWithoutShippingLabel

// Falls back to every available line item (except shipping labels) when nothing was selected.
val OrderMarkCanceledState.nonEmptySelectedLineItems: Map<String, LineItemWithRowIdentifiers>
  get() = requireNotNull(
      selection.selectedLineItems ?: getAvailableLineItemsToRowIdentifiersWithoutShippingLabel(order)
  )

/**
 * Unlike the line-item selection, this has no fallback: read it only after a reason is chosen,
 * since a null reason throws IllegalArgumentException.
 */
val OrderMarkCanceledState.nonEmptyCancellationReason: CancellationReason
  get() {
    return cancellationReason
        ?: throw IllegalArgumentException(
            "At this point the Order should have selected a Cancellation Reason"
        )
  }
