package com.squareup.listpicker

/** What the list picker reports when it ends. */
sealed class ListPickerOutput {
  /** The user left without choosing. */
  object Cancel : ListPickerOutput()

  /** The user picked [item] (a picker in single selection mode). */
  data class ListItemSelected(val item: ListPickerItem) : ListPickerOutput()

  /** The user confirmed the checked items, in the order of the list. */
  data class MultipleListItemsSelected(val item: List<ListPickerItem>) : ListPickerOutput()
}
