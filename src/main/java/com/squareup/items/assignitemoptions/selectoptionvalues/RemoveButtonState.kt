package com.squareup.items.assignitemoptions.selectoptionvalues

/** Whether the delete button is hidden or shown. */
enum class RemoveButtonState {
  HIDE_DELETE_BUTTON,
  SHOW_DELETE_BUTTON
}
