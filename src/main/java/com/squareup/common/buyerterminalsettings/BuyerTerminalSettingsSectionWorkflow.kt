package com.squareup.common.buyerterminalsettings

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Workflow for the buyer terminal settings section. */
interface BuyerTerminalSettingsSectionWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
