/*
 * Groups Android view state attribute ids for state-list colors and drawables.
 */
package com.squareup.ui.model.resources

object States {
  const val CHECKED = android.R.attr.state_checked
  /**
   * A negated attribute id matches when that state is absent, here when the view is not enabled.
   */
  const val DISABLED = -android.R.attr.state_enabled
  const val ENABLED = android.R.attr.state_enabled
  const val FOCUSED = android.R.attr.state_focused
  const val HOVERED = android.R.attr.state_hovered
  const val PRESSED = android.R.attr.state_pressed
  const val SELECTED = android.R.attr.state_selected
  val ERROR = R.attr.state_error
}
