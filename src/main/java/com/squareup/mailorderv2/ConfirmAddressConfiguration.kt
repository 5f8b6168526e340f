/*
 * Holds two text models, a button label and an action bar title, and passes them through a Parcel
 * in a fixed order.
 */
package com.squareup.mailorderv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

data class ConfirmAddressConfiguration(
  val buttonLabel: TextModel<CharSequence>,
  val actionBarTitle: TextModel<CharSequence>
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.apply {
      // Each TextModel is cast to Parcelable, so an implementation that isn't Parcelable throws
      // ClassCastException here.
      writeParcelable(buttonLabel as Parcelable, flags)
      writeParcelable(actionBarTitle as Parcelable, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object: Parcelable.Creator<ConfirmAddressConfiguration> {
      override fun createFromParcel(parcel: Parcel): ConfirmAddressConfiguration {
        return parcel.run {
          // The arguments are positional, so the reads must follow the write order: the button
          // label first, then the action bar title.
          ConfirmAddressConfiguration(
            readParcelable<Parcelable>(ConfirmAddressConfiguration::class.java.classLoader) as TextModel<CharSequence>,
            readParcelable<Parcelable>(ConfirmAddressConfiguration::class.java.classLoader) as TextModel<CharSequence>
          )
        }
      }

      override fun newArray(size: Int): Array<ConfirmAddressConfiguration?> {
        return arrayOfNulls(size)
      }
    }
  }
}
