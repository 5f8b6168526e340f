/*
 * Declares the workflow contract for adjusting fulfillment time, rendering screens keyed by
 * PosLayering.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderAdjustFulfillmentTimeWorkflow : Workflow<
    OrderAdjustFulfillmentTimeInput,
    OrderAdjustFulfillmentTimeOutput,
    Map<PosLayering, Screen<*, *>>
    >
