package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.text.WorkflowEditableText

/** What [ListPickerLayoutRunner] shows: the action bar, the search bar, the help text, the rows. */
data class ListPickerScreen(
  val actionBarTitle: TextModel<CharSequence>?,
  val showCancelButton: Boolean,
  val selectionMode: SelectionMode,
  val searchModel: ListPickerViewModel.SearchViewModel,
  val searchText: WorkflowEditableText?,
  val helpText: TextModel<CharSequence>,
  val rows: List<ListPickerRowViewModel>,
  val onCancel: () -> Unit,
  val onBack: () -> Unit
)
