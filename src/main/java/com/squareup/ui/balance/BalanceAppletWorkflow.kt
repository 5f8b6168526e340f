/*
 * Types the balance workflow: BalanceAppletProps in, Unit out, screens rendered per PosLayering.
 */
package com.squareup.ui.balance

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface BalanceAppletWorkflow : Workflow<BalanceAppletProps, Unit, Map<PosLayering, Screen<*, *>>>
