package com.squareup.common.toolbar.dialog.model

import com.squareup.ui.model.resources.TextModel

/** One choice a toolbar dialog offers. */
interface ToolbarDialogAction {
  /** The button's text. */
  val name: TextModel<CharSequence>

  val style: ActionStyle

  val isEnabled: Boolean
}
