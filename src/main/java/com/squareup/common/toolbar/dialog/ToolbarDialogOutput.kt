package com.squareup.common.toolbar.dialog

import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction

/** How a toolbar dialog ended. */
sealed class ToolbarDialogOutput {
  data class ActionSelected(val action: ToolbarDialogAction) : ToolbarDialogOutput()

  object Dismissed : ToolbarDialogOutput() {
    override fun toString(): String = "Dismissed"
  }
}
