/*
 * Turns the enum attribute being edited into a list-picker model. The model has one checkable
 * section with one row for each allowed value, and a row is checked when its value is in
 * selectedValues. The enum's allowMultiple flag decides whether the picker takes one check or
 * several, and search is always disabled.
 */
package com.squareup.ui.crm.edit

import com.squareup.listpicker.ListPickerItem
import com.squareup.listpicker.ListPickerModelProvider
import com.squareup.listpicker.ListPickerViewModel
import com.squareup.listpicker.ListPickerViewModelSection
import com.squareup.listpicker.ui.R
import com.squareup.ui.crm.edit.EditCustomerEditorState.Phase.EditingEnum
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import io.reactivex.Observable

class EnumListPickerModelProvider(
  private val renderState: EditCustomerEditorState,
  private val selectedValues: Set<String>
) : ListPickerModelProvider {
  override fun provide(): Observable<ListPickerViewModel> {
    // The cast throws unless the phase is EditingEnum, so provide must only be called while an
    // enum is being edited.
    val enum = (renderState.phase as EditingEnum).selectedEnum

    val values =
      listOf(
        ListPickerViewModelSection.Checkable(
          data = enum.allValues.map { value ->
            ListPickerItem.Checkable(
              FixedText(value),
              value,
              value,
              selectedValues.contains(value)
            )
          }
        )
      )

    val model = if (enum.allowMultiple) {
      ListPickerViewModel.Data.MultipleSelection(
        title = FixedText(renderState.phase.selectedEnum.name),
        searchViewModel = ListPickerViewModel.SearchViewModel.Disabled,
        emptyLabel = ResourceString(R.string.list_picker_no_items),
        rows = values,
      )
    } else {
      ListPickerViewModel.Data.SingleSelection(
        title = FixedText(renderState.phase.selectedEnum.name),
        searchViewModel = ListPickerViewModel.SearchViewModel.Disabled,
        emptyLabel = ResourceString(R.string.list_picker_no_items),
        rows = values,
      )
    }

    // Observable.just emits this model once and then completes, so later changes to the selection
    // are not pushed through it.
    return Observable.just(model)
  }
}
