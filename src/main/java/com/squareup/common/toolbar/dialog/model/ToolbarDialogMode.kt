package com.squareup.common.toolbar.dialog.model

/** How a toolbar dialog is shown: a card, a bottom sheet, or a popover at an anchor. */
sealed class ToolbarDialogMode {
  object Card : ToolbarDialogMode()

  object BottomSheet : ToolbarDialogMode()

  data class Popover(val anchor: PopoverAnchor) : ToolbarDialogMode()
}
