package com.squareup.listpicker

import com.squareup.common.strings.R
import com.squareup.ui.model.resources.ResourceString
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
     * [emptyPickerSearchRowTextModel] is shown when a search matches nothing; [title], when set,
     * titles the action bar.
     */
    data class MultipleSelection(
      val rightButtonTextModel: TextModel<CharSequence>,
      val selectedOptionHelpRenderer: HelpTextRenderer?,
      val emptyPickerSearchRowTextModel: TextModel<CharSequence>,
      val searchEditText: SearchViewModel,
      val otherItemTextModel: TextModel<CharSequence>?,
      val sections: List<ListPickerViewModelSection>,
      val title: TextModel<CharSequence>? = null
    ) : Data() {
      /** A titled picker of [rows], confirmed with a Done button; [emptyLabel] shows when nothing matches. */
      constructor(
        title: TextModel<CharSequence>,
        searchViewModel: SearchViewModel,
        emptyLabel: TextModel<CharSequence>,
        rows: List<ListPickerViewModelSection>
      ) : this(
          rightButtonTextModel = ResourceString(R.string.done),
          selectedOptionHelpRenderer = null,
          emptyPickerSearchRowTextModel = emptyLabel,
          searchEditText = searchViewModel,
          otherItemTextModel = null,
          sections = rows,
          title = title
      )
    }

    /**
     * One item is picked by tapping it, under the action bar's [title]; [emptyLabel] is shown when
     * a search matches nothing.
     */
    data class SingleSelection(
      val title: TextModel<CharSequence>,
      val searchViewModel: SearchViewModel,
      val emptyLabel: TextModel<CharSequence>,
      val rows: List<ListPickerViewModelSection>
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
