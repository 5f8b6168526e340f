/*
 * Workflow contract that takes and emits Unit and renders screens keyed by their POS layer.
 */
package com.squareup.discounts

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface DiscountsWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
