/*
 * Carries the values and display switches for an address form as an immutable, Parcelable data
 * class. The secondary constructor fills the five text fields from an Address and uses its
 * country, or the given default when the Address has none. writeToParcel and
 * CREATOR.createFromParcel share one wire format: the same thirteen fields in the same order,
 * enums as their names and booleans as 1 or 0 ints.
 */
package com.squareup.address.workflow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.ErrorFieldType

data class AddressProps(
  val street: String,
  val apartment: String,
  val city: String,
  val state: String,
  val postalCode: String,
  val country: CountryCode,
  val enabled: Boolean = true,
  val showLabels: Boolean = true,
  val showCountryPicker: Boolean = true,
  val errorFieldType: ErrorFieldType = ErrorFieldType.NONE,
  val allowPoBox: Boolean = true,
  val showPhoneNumber: Boolean = false,
  val showSaveCancelButtons: Boolean = false
) : Parcelable {

  /**
   * Copies an Address, using defaultCountryCode (US unless given) when the address has no country.
   * With [allowPoBox] false a PO box street shows as an error; [showPhoneNumber] asks for a phone
   * number field and [showSaveCancelButtons] save and cancel buttons, neither of which this form
   * holds, so it shows none either way.
   */
  constructor(
    address: Address,
    defaultCountryCode: CountryCode = CountryCode.US,
    enabled: Boolean = true,
    showLabels: Boolean = true,
    showCountryPicker: Boolean = true,
    errorFieldType: ErrorFieldType = ErrorFieldType.NONE,
    allowPoBox: Boolean = true,
    showPhoneNumber: Boolean = false,
    showSaveCancelButtons: Boolean = false
  ) : this(
    street = address.street,
    apartment = address.apartment,
    city = address.city,
    state = address.state,
    postalCode = address.postalCode,
    country = address.country ?: defaultCountryCode,
    enabled = enabled,
    showLabels = showLabels,
    showCountryPicker = showCountryPicker,
    errorFieldType = errorFieldType,
    allowPoBox = allowPoBox,
    showPhoneNumber = showPhoneNumber,
    showSaveCancelButtons = showSaveCancelButtons
  )

  /**
   * No field holds a file descriptor, so no special-contents flag is reported.
   */
  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Any added, removed or reordered write must be matched in createFromParcel, which reads by
    // position with no field tags.
    out.apply {
      writeString(street)
      writeString(apartment)
      writeString(city)
      writeString(state)
      writeString(postalCode)
      // Written by enum name and read back with valueOf, so renaming a CountryCode constant makes
      // older parcels throw IllegalArgumentException when read.
      writeString(country.name)
      // Reading treats any non-zero int as true, so enabled = false writes 0 and reads back as
      // false.
      writeInt(if (enabled) 1 else 0)
      writeInt(if (showLabels) 1 else 0)
      writeInt(if (showCountryPicker) 1 else 0)
      writeString(errorFieldType.name)
      writeInt(if (allowPoBox) 1 else 0)
      writeInt(if (showPhoneNumber) 1 else 0)
      writeInt(if (showSaveCancelButtons) 1 else 0)
    }
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<AddressProps> {
      override fun createFromParcel(parcel: Parcel) =
          AddressProps(
              street = parcel.readString(),
              apartment = parcel.readString(),
              city = parcel.readString(),
              state = parcel.readString(),
              postalCode = parcel.readString(),
              country = CountryCode.valueOf(parcel.readString()),
              enabled = parcel.readInt() != 0,
              showLabels = parcel.readInt() != 0,
              showCountryPicker = parcel.readInt() != 0,
              errorFieldType = ErrorFieldType.valueOf(parcel.readString()),
              allowPoBox = parcel.readInt() != 0,
              showPhoneNumber = parcel.readInt() != 0,
              showSaveCancelButtons = parcel.readInt() != 0)

      // Returns an array of size nulls for the framework to fill.
      override fun newArray(size: Int) = arrayOfNulls<AddressProps>(size)
    }
  }
}
