/*
 * Contract for the card disputes flow: it takes no props, emits Unit on exit and renders layered
 * screens.
 */
package com.squareup.balance.squarecard.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface SquareCardDisputesWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
