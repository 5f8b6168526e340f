/*
 * Declares the redemption workflow contract, whose rendering maps POS layers to legacy screens.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface CardLinkedRedemptionWorkflow:
    Workflow<CardLinkedRedemptionProps, CardLinkedRedemptionOutput, Map<PosLayering, Screen<*, *>>>
