/*
 * A toolbar's only output is the clicked Button plus an optional anchor for placing its popover.
 */
package com.squareup.common.toolbar.view

import com.squareup.common.toolbar.dialog.model.PopoverAnchor

sealed class ToolbarOutput {
  data class ToolbarButtonClicked(
    val toolbarButton: ToolbarButton.Button,
    val popoverAnchor: PopoverAnchor? = null
  ) : ToolbarOutput()
}
