package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** Gives the help text under the search bar from the items and those now selected. */
interface HelpTextRenderer {
  fun render(
    allItems: List<ListPickerItem>,
    selectedItems: List<ListPickerItem>
  ): TextModel<CharSequence>
}
