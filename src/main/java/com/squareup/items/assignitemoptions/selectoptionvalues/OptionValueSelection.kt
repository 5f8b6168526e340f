/*
 * A parcelable option value paired with its selected and duplicate flags, which also exposes the
 * value's name.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOptionValue
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionValueSelection(
  val optionValue: ItemOptionValue,
  val isSelected: Boolean,
  val isDuplicate: Boolean = false
) : Parcelable {
  val name: String = optionValue.name

  /**
   * Compares the three constructor fields. name comes from optionValue, so it adds nothing to the
   * comparison.
   */
  override fun equals(other: Any?): Boolean =
    other is OptionValueSelection &&
        optionValue == other.optionValue &&
        isSelected == other.isSelected &&
        isDuplicate == other.isDuplicate
}
