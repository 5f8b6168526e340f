package com.squareup.common.toolbar.view

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * The toolbar workflow type.
 */
interface ToolbarWorkflow : Workflow<ToolbarProps, ToolbarOutput, LayerRendering>
