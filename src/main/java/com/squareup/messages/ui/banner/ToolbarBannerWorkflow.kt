package com.squareup.messages.ui.banner

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Toolbar banner contract: takes customer props, emits banner outputs, and may render no layer.
 */
internal interface ToolbarBannerWorkflow :
    Workflow<ToolbarBannerProps, ToolbarBannerOutput, LayerRendering?>
