package com.squareup.unitselection

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The unit selection flow; its rendering maps each PosLayering to the legacy Screen for that layer.
 */
interface UnitSelectionWorkflow :
    Workflow<UnitSelectionProps, UnitSelectionOutput, Map<PosLayering, Screen<*, *>>>
