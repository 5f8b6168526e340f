package com.squareup.common.toolbar.dialog.model

import com.squareup.ui.model.resources.TextModel

/** One choice offered in a toolbar dialog: its label, how its button looks, and whether it can be picked. */
interface ToolbarDialogAction {
  val name: TextModel<CharSequence>
  val style: ActionStyle
  val isEnabled: Boolean
}
