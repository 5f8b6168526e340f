package com.squareup.common.toolbar.dialog

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Shows the toolbar dialog of the props and reports the action picked or the dismissal. */
interface ToolbarDialogWorkflow :
  Workflow<ToolbarDialogProps, ToolbarDialogOutput, Map<PosLayering, Screen<*, *>>>
