package com.squareup.common.toolbar.dialog

import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction

/** What a toolbar dialog ends with: an action picked, or dismissed. */
sealed class ToolbarDialogOutput {
  data class ActionSelected(val action: ToolbarDialogAction) : ToolbarDialogOutput()

  object Dismissed : ToolbarDialogOutput()
}
