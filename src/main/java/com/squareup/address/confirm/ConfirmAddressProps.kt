/*
 * Holds the input for confirming an address: the person's name, the merchant country, both
 * addresses and their diff. It implements Parcelable by hand, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order.
 */
package com.squareup.address.confirm

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.diff.AddressDiffResult

data class ConfirmAddressProps(
  val firstName: String,
  val lastName: String,
  val merchantCountryCode: CountryCode,
  val recommendedAddress: Address,
  val originalAddress: Address,
  val addressDiffResult: AddressDiffResult
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.run {
      writeString(firstName)
      writeString(lastName)
      // The country is stored by enum name; on read, valueOf throws if that name is not a
      // CountryCode constant.
      writeString(merchantCountryCode.name)
      writeParcelable(recommendedAddress, flags)
      writeParcelable(originalAddress, flags)
      // The diff result writes its fields inline without a class header, so the reader has to call
      // AddressDiffResult.CREATOR directly at this same position.
      addressDiffResult.writeToParcel(this, flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ConfirmAddressProps> = object : Parcelable.Creator<ConfirmAddressProps> {
      override fun createFromParcel(parcel: Parcel): ConfirmAddressProps {
        // Fields are read back in write order; each !! throws if a string or address comes back
        // null.
        return ConfirmAddressProps(
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            merchantCountryCode = CountryCode.valueOf(parcel.readString()!!),
            recommendedAddress = parcel.readParcelable(ConfirmAddressProps::class.java.classLoader)!!,
            originalAddress = parcel.readParcelable(ConfirmAddressProps::class.java.classLoader)!!,
            addressDiffResult = AddressDiffResult.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<ConfirmAddressProps?> {
        return arrayOfNulls(size)
      }
    }
  }
}
