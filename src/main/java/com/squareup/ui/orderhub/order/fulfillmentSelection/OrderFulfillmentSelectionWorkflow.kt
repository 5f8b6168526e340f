/*
 * Contract for the fulfillment selection step: it takes the order input, emits a selection result,
 * and renders screens keyed by layer.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderFulfillmentSelectionWorkflow : Workflow<
  OrderFulfillmentSelectionInput,
  FulfillmentSelectionResult,
  Map<PosLayering, Screen<*, *>>
  >
