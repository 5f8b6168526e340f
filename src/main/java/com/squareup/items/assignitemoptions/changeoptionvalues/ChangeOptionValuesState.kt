/*
 * Parcelable states for the change-option-values step: Create, which holds the count of existing
 * variations, or ReviewDeletes.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class ChangeOptionValuesState : Parcelable {
  @Parcelize
  data class Create constructor(val numberOfExistingVariations: Int) : ChangeOptionValuesState()

  @Parcelize
  object ReviewDeletes : ChangeOptionValuesState()
}
