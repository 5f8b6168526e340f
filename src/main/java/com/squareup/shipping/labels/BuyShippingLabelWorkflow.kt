package com.squareup.shipping.labels

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * A workflow that handles the process of buying a shipping label for a package.
 */
interface BuyShippingLabelWorkflow : Workflow<
        ShippingLabelDetails,
        ShippingLabelOutput,
        Map<PosLayering, Screen<*, *>>>
