package com.squareup.common.toolbar.dialog.model

/** Which button layout a [ToolbarDialogAction] gets in a card or a bottom sheet. */
enum class ActionStyle {
  PRIMARY_ACTION,
  SECONDARY_ACTION,
  LINK_ACTION,
}
