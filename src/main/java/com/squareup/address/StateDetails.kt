package com.squareup.address

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @param fullName: Full name of the state/territory of a country
 * @param abbreviatedName: Short form of the state/territory of a country
 * @param displayName: Custom name to be displayed
 *
 * Example:
 *
 * > For US states the fullname can be California and the corresponding abbreviated name can be CA.
 *
 * > For other countries displayName can be used.
 *
 */
data class StateDetails @JvmOverloads constructor(
  val fullName: String,
  val abbreviatedName: String? = fullName,
  val displayName: String = fullName
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(fullName)
    // abbreviatedName may be null, so it is the one field read back without !!.
    out.writeString(abbreviatedName)
    out.writeString(displayName)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StateDetails> = object : Parcelable.Creator<StateDetails> {
      override fun createFromParcel(parcel: Parcel): StateDetails {
        // All three values are passed explicitly, so a null abbreviation stays null instead of
        // falling back to fullName by default.
        return StateDetails(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<StateDetails?> {
        return arrayOfNulls(size)
      }
    }
  }
}
