/*
 * Models the screen for picking a single option value for a variation as three immutable,
 * parcelable states that each build the next state. SelectOptionValueState holds the editable
 * search text and new-value text. It can move to either duplicate state, carrying the same text
 * and selection with it. Each duplicate state returns to a new SelectOptionValueState: coming back
 * from a duplicate name turns on highlight and keyboard focus, while coming back from a duplicate
 * variation clears the selection.
 */
package com.squareup.items.addsinglevariation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOptionValue
import kotlinx.parcelize.Parcelize

sealed class SelectSingleOptionValueForVariationState : Parcelable {

  abstract val searchText: String
  abstract val newValueInEdit: String
  abstract val selectedValue: ItemOptionValue?
  abstract val shouldHighlightDuplicateName: Boolean
  abstract val shouldFocusOnNewValueRowAndShowKeyboard: Boolean

  @Parcelize
  data class SelectOptionValueState(
    override val searchText: String = "",
    override val newValueInEdit: String = "",
    override val selectedValue: ItemOptionValue? = null,
    override val shouldHighlightDuplicateName: Boolean = false,
    override val shouldFocusOnNewValueRowAndShowKeyboard: Boolean = false
  ) : SelectSingleOptionValueForVariationState() {

    /**
     * Clearing the focus flag means a focus request set on the way back from a duplicate name
     * lasts only until the next edit.
     */
    fun updateSearchText(newSearchText: String): SelectOptionValueState {
      return copy(searchText = newSearchText, shouldFocusOnNewValueRowAndShowKeyboard = false)
    }

    /**
     * Also clears the duplicate highlight, so the warning goes away as soon as the new value's
     * text changes.
     */
    fun updateNewValue(newValueInEdit: String): SelectOptionValueState {
      return copy(
        newValueInEdit = newValueInEdit,
        shouldHighlightDuplicateName = false,
        shouldFocusOnNewValueRowAndShowKeyboard = false
      )
    }

    /**
     * The focus flag is not passed because both duplicate states fix it to false.
     */
    fun gotoDuplicateOptionValueNameState(): DuplicateOptionValueNameState =
      DuplicateOptionValueNameState(
        searchText = searchText,
        newValueInEdit = newValueInEdit,
        selectedValue = selectedValue,
        shouldHighlightDuplicateName = shouldHighlightDuplicateName
      )

    /**
     * The given value replaces the current selection, and it must be non-null because
     * DuplicateVariationState requires one.
     */
    fun gotoDuplicateVariationState(selectedValue: ItemOptionValue): DuplicateVariationState =
      DuplicateVariationState(
        searchText = searchText,
        newValueInEdit = newValueInEdit,
        selectedValue = selectedValue,
        shouldHighlightDuplicateName = shouldHighlightDuplicateName
      )
  }

  @Parcelize
  data class DuplicateOptionValueNameState(
    override val searchText: String = "",
    override val newValueInEdit: String,
    override val selectedValue: ItemOptionValue?,
    override val shouldHighlightDuplicateName: Boolean = false
  ) : SelectSingleOptionValueForVariationState() {
    /**
     * As a body property it is left out of the data class equals and copy, and out of the parcel.
     */
    override val shouldFocusOnNewValueRowAndShowKeyboard = false

    /**
     * Highlight and focus are set true whatever the stored highlight was.
     */
    fun gotoSelectOptionValueState(): SelectOptionValueState {
      return SelectOptionValueState(
        searchText = searchText,
        newValueInEdit = newValueInEdit,
        selectedValue = selectedValue,
        shouldHighlightDuplicateName = true,
        shouldFocusOnNewValueRowAndShowKeyboard = true
      )
    }
  }

  @Parcelize
  data class DuplicateVariationState(
    override val searchText: String = "",
    override val newValueInEdit: String = "",
    override val selectedValue: ItemOptionValue,
    override val shouldHighlightDuplicateName: Boolean = false
  ) : SelectSingleOptionValueForVariationState() {
    override val shouldFocusOnNewValueRowAndShowKeyboard = false

    /**
     * The selection is dropped to null, and the stored highlight is kept as it is.
     */
    fun gotoSelectOptionValueState(): SelectOptionValueState {
      return SelectOptionValueState(
        searchText = searchText,
        newValueInEdit = newValueInEdit,
        selectedValue = null,
        shouldHighlightDuplicateName = shouldHighlightDuplicateName,
        shouldFocusOnNewValueRowAndShowKeyboard = false
      )
    }
  }
}
