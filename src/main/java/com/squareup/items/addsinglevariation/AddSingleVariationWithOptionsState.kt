package com.squareup.items.addsinglevariation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Two Parcelable steps, so the current step can be written to a Parcel.
 */
sealed class AddSingleVariationWithOptionsState : Parcelable {
  @Parcelize
  object FetchAllVariations : AddSingleVariationWithOptionsState()

  @Parcelize
  object AddSingleVariation : AddSingleVariationWithOptionsState()
}
