package com.squareup.common.toolbar.dialog

import com.squareup.container.PosLayering
import com.squareup.workflow1.Workflow
import com.squareup.workflow.pos.legacy.Screen

/** Shows a toolbar dialog's actions in the dialog layer and reports the choice or a dismissal. */
interface ToolbarDialogWorkflow :
  Workflow<ToolbarDialogProps, ToolbarDialogOutput, Map<PosLayering, Screen<*, *>>>
