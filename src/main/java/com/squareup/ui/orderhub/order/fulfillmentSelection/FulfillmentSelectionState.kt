/*
 * Holds the chosen fulfillment; null, the default, means none is selected yet.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import com.squareup.sdk.orders.api.models.Fulfillment

data class FulfillmentSelectionState(val selectedFulfillment: Fulfillment? = null)
