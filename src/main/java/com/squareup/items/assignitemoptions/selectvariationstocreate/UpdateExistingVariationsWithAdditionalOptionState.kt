/*
 * Holds the selected option value id as parcelable state, replacing it with a new OptionValueList
 * on each selection.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UpdateExistingVariationsWithAdditionalOptionState : Parcelable {
  abstract val selectedValueId: String

  /**
   * Returns a fresh state instead of mutating, since the id is read-only.
   */
  fun valueSelected(newValue: String): OptionValueList {
    return copy(selectedValue = newValue)
  }

  /**
   * The sealed class has one subtype, so every state maps to OptionValueList.
   */
  private fun copy(selectedValue: String = selectedValueId): OptionValueList = when (this) {
    is OptionValueList -> OptionValueList(selectedValue)
  }

  @Parcelize
  data class OptionValueList(override val selectedValueId: String) : UpdateExistingVariationsWithAdditionalOptionState()
}
