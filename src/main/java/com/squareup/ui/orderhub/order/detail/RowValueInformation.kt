/*
 * Holds the display data for one detail row: a title, a top value, an optional bottom value and
 * optional click handlers, with defaults for all but the first two.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.model.resources.TextModel

data class RowValueInformation(
  val title: TextModel<CharSequence>,
  val topValue: TextModel<CharSequence>,
  val bottomValue: TextModel<CharSequence>? = null,
  val rowAction: RowAction = RowAction.NoRowAction,
  val onValueClicked: (() -> Unit)? = null,
  val boldValue: Boolean = false
) {
  sealed class RowAction {
    object NoRowAction : RowAction()
    data class HasRowAction(val action: () -> Unit) : RowAction()
  }
}
