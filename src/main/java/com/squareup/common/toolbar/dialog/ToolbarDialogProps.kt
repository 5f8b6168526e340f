package com.squareup.common.toolbar.dialog

import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode

/** What a toolbar dialog shows: its [mode] and the [actions] offered, in order. */
data class ToolbarDialogProps(
  val mode: ToolbarDialogMode,
  val actions: List<ToolbarDialogAction>
)
