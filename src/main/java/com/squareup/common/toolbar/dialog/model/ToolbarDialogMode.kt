package com.squareup.common.toolbar.dialog.model

/** How a toolbar dialog shows: a card, a sheet from the bottom, or a popover at an anchor. */
sealed class ToolbarDialogMode {
  object Card : ToolbarDialogMode() {
    override fun toString(): String = "Card"
  }

  object BottomSheet : ToolbarDialogMode() {
    override fun toString(): String = "BottomSheet"
  }

  data class Popover(val anchor: PopoverAnchor) : ToolbarDialogMode()
}
