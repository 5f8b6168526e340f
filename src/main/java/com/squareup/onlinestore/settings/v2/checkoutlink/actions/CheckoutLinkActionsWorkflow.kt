package com.squareup.onlinestore.settings.v2.checkoutlink.actions

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Primary controller for the checkout link actions flow. */

interface CheckoutLinkActionsWorkflow :
    Workflow<
        CheckoutLinkActionsInput,
        CheckoutLinkActionsOutput,
        Map<PosLayering, Screen<*, *>>>
