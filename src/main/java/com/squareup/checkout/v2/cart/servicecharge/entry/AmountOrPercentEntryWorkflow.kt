/*
 * Declares the entry workflow contract: it takes entry props, emits entry outputs and renders
 * screens keyed by layering.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface AmountOrPercentEntryWorkflow : Workflow<AmountOrPercentEntryProps, AmountOrPercentEntryOutput, Map<PosLayering, Screen<*, *>>>
