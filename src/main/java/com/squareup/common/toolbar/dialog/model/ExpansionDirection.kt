package com.squareup.common.toolbar.dialog.model

/** The way a popover grows from its [PopoverAnchor]. */
enum class ExpansionDirection {
  UpLeft,
  UpRight,
  DownLeft,
  DownRight,
}
