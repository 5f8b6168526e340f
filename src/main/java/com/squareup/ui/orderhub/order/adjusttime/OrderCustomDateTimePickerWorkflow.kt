/*
 * Declares the custom date-time picker workflow contract, rendering a map from PosLayering to
 * legacy screens.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderCustomDateTimePickerWorkflow : Workflow<
    CustomDateTimePickerInput,
    CustomDateTimePickerOutput,
    Map<PosLayering, Screen<*, *>>
    >
