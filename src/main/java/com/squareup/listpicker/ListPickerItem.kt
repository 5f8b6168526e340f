package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** One choice of a list picker, carrying the object it stands for. */
sealed class ListPickerItem {
  abstract val label: TextModel<CharSequence>

  /** The object the caller gets back when this item is picked. */
  abstract val listItem: Any

  /** The text a search is matched against. */
  abstract val queryText: String

  /** An item shown with a check box, [checked] when the picker opens. */
  data class Checkable(
    override val label: TextModel<CharSequence>,
    val idAndSummary: Any,
    override val queryText: String,
    val checked: Boolean
  ) : ListPickerItem() {
    override val listItem: Any get() = idAndSummary
  }
}
