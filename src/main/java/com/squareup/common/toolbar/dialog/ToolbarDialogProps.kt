package com.squareup.common.toolbar.dialog

import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode

/** What a toolbar dialog shows: its [actions], in order, the way [mode] says. */
data class ToolbarDialogProps(
  val mode: ToolbarDialogMode,
  val actions: List<ToolbarDialogAction>
)
