package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** How the picker's choice is confirmed. */
sealed class SelectionMode {
  /** A button in the action bar confirms the checked items. */
  data class ConfirmButton(
    val confirmButtonLabel: TextModel<CharSequence>,
    val confirmButtonEnabled: Boolean,
    val onConfirm: () -> Unit
  ) : SelectionMode()

  /** Nothing to confirm. */
  object None : SelectionMode()
}
