package com.squareup.common.toolbar.dialog.model

/** How a toolbar dialog shows an action's button. */
enum class ActionStyle {
  PRIMARY_ACTION,
  SECONDARY_ACTION,
  LINK_ACTION,
}
