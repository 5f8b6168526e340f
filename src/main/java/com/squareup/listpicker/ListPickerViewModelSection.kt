package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** A group of items of the picker, under an optional header. */
sealed class ListPickerViewModelSection {
  abstract val items: List<ListPickerItem>
  abstract val title: TextModel<CharSequence>?
  abstract val icon: SectionHeaderIcon

  enum class SectionHeaderIcon { INFO, NONE }

  /** Items the user checks and unchecks. */
  data class Checkable(
    override val items: List<ListPickerItem>,
    override val title: TextModel<CharSequence>? = null,
    override val icon: SectionHeaderIcon = SectionHeaderIcon.NONE
  ) : ListPickerViewModelSection() {
    /** A section of [data] with no header. */
    constructor(data: List<ListPickerItem>) : this(items = data)
  }
}
