package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** What a [ListPickerModelProvider] gives the picker to show. */
sealed class ListPickerViewModel {
  /** Nothing to pick: a title and an explanation. */
  data class Empty(
    val title: TextModel<CharSequence>,
    val text: TextModel<CharSequence>,
    val viewAllItemsDescription: TextModel<CharSequence>,
    val addItemDescription: TextModel<CharSequence>
  ) : ListPickerViewModel()

  sealed class Data : ListPickerViewModel() {
    /**
     * Several items may be checked; [rightButtonTextModel] labels the button that confirms them.
     * [emptyPickerSearchRowTextModel] is shown when a search matches nothing.
     */
    data class MultipleSelection(
      val rightButtonTextModel: TextModel<CharSequence>,
      val selectedOptionHelpRenderer: HelpTextRenderer?,
      val emptyPickerSearchRowTextModel: TextModel<CharSequence>,
      val searchEditText: SearchViewModel,
      val otherItemTextModel: TextModel<CharSequence>?,
      val sections: List<ListPickerViewModelSection>
    ) : Data()
  }

  sealed class SearchViewModel {
    data class Enabled(
      val searchEditTextHint: TextModel<CharSequence>,
      val proposedNewItemText: TextModel<CharSequence>
    ) : SearchViewModel()

    object Disabled : SearchViewModel()
  }
}
