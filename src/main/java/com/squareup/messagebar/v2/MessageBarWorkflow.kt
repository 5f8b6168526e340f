package com.squareup.messagebar.v2

import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.Workflow

/**
 * Renders the message bar (v2) over the app's content, or null while the v2 bar is off.
 */
interface MessageBarWorkflow : Workflow<Unit, Nothing, LayerViewRendering<MessageBarScreen>?>
