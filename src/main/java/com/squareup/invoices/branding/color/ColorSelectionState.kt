/*
 * Parcelable states of the color picker: each state holds the color on screen, and the saving and
 * error states also hold a revert color or a failure message.
 */
package com.squareup.invoices.branding.color

import android.os.Parcelable
import com.squareup.receiving.FailureMessage
import kotlinx.parcelize.Parcelize

sealed class ColorSelectionState : Parcelable {
  @Parcelize
  data class SelectingColor(override val selectedColor: Int) : ColorSelectionState()
  @Parcelize
  data class SavingSelectedColor(override val selectedColor: Int, val oldSelectedColor: Int) : ColorSelectionState()
  @Parcelize
  data class ShowingSaveColorErrorDialog(
    override val selectedColor: Int,
    val failureMessage: FailureMessage
  ) : ColorSelectionState()

  abstract val selectedColor: Int
}
