/*
 * Declares the card customization workflow contract: it takes CardCustomizationProps, emits
 * CardCustomizationOutput and renders screens keyed by PosLayering.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface CardCustomizationWorkflow :
    Workflow<CardCustomizationProps, CardCustomizationOutput, Map<PosLayering, Screen<*, *>>>
