/*
 * Both states are Parcelable through @Parcelize, so they can be written to and restored from an
 * Android Parcel.
 */
package com.squareup.items.assignitemoptions.updateoptionassignment

import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.items.assignitemoptions.selectoptionvalues.OptionValueSelection
import kotlinx.android.parcel.Parcelize

sealed class ChangeOrEnableOptionState : Parcelable {

  @Parcelize
  data class SelectOptionValues(
    val initialValueSelections: List<OptionValueSelection>
  ) : ChangeOrEnableOptionState()

  /**
   * Nests a whole SelectOptionValues state next to a value that may be null.
   */
  @Parcelize
  data class UpdateVariations(
    val valueToExtendExistingVariations: ItemOptionValue?,
    val selectOptionValues: SelectOptionValues
  ) : ChangeOrEnableOptionState()
}
