/*
 * Pairs a Market text field state with an optional error message and makes the pair Parcelable by
 * hand. writeToParcel writes the field state and then the message, and CREATOR reads them back in
 * that same order, so the two sides must stay in step.
 */
package com.squareup.onboardingv2.internal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.model.resources.TextModel

/**
 * The state of a [MarketFieldState], including an optional [errorMessage].
 */
data class FieldState(
  val textFieldState: MarketFieldState,
  val errorMessage: TextModel<String>? = null
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(textFieldState, flags)
    dest.writeParcelable(errorMessage, flags)
  }

  val text get() = textFieldState.text

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<FieldState> =
        object : Parcelable.Creator<FieldState> {
          // The non-null assertion on the first read holds because textFieldState is non-null and
          // is always written first.
          override fun createFromParcel(parcel: Parcel) =
              FieldState(
                  textFieldState = parcel.readParcelable(FieldState::class.java.classLoader)!!,
                  errorMessage = parcel.readParcelable(FieldState::class.java.classLoader)
              )

          override fun newArray(size: Int) = arrayOfNulls<FieldState>(size)
        }
  }
}
