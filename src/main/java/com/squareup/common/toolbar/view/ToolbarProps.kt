/*
 * These are the toolbar's inputs; by default there is no title and neither side shows a button.
 */
package com.squareup.common.toolbar.view

import com.squareup.ui.model.resources.TextModel

data class ToolbarProps(
  val title: TextModel<CharSequence>? = null,
  val leftButton: ToolbarButton = ToolbarButton.NoButton,
  val rightButton: ToolbarButton = ToolbarButton.NoButton,
)
