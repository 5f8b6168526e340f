/*
 * Holds the three states of the direct debit lookup as Parcelable values that can be written to
 * and restored from an Android Parcel. Each variant writes its own fields, and its CREATOR reads
 * them back in the same order. No variant tag is written, so the variant is decided by which
 * CREATOR reads the parcel.
 */
package com.squareup.banklinking.getdirectdebitinfo

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class GetDirectDebitInfoState : Parcelable {

  object Loading : GetDirectDebitInfoState() {
    override fun describeContents(): Int = 0
    /**
     * Writes a single int so the entry is not empty. createFromParcel reads it back and discards
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Creator<Loading> = object : Creator<Loading> {
      override fun createFromParcel(source: Parcel): Loading {
        // Consumes the marker written by writeToParcel.
        source.readInt()
        return Loading
      }
      override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
    }
  }

  data class Success(
    val idempotenceKey: String,
    val name: String,
    val email: String,
    val organization: String,
    val address: String,
    val reference: String
  ) : GetDirectDebitInfoState() {

    /**
     * The write order must match the argument order in CREATOR below, because the strings are read
     * back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(idempotenceKey)
      parcel.writeString(name)
      parcel.writeString(email)
      parcel.writeString(organization)
      parcel.writeString(address)
      parcel.writeString(reference)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField val CREATOR: Creator<Success> = object : Creator<Success> {
        // Each readString result is asserted non-null. A null where a field is expected throws a
        // NullPointerException instead of building a Success.
        override fun createFromParcel(parcel: Parcel) = Success(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
            ,parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
      }
    }
  }

  data class Failure(
    val title: String,
    val message: String
  ) : GetDirectDebitInfoState() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(title)
      parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField val CREATOR: Creator<Failure> = object : Creator<Failure> {
        // Reads title and then message, the same order writeToParcel uses. A null for either one
        // throws.
        override fun createFromParcel(parcel: Parcel) = Failure(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Failure?> = arrayOfNulls(size)
      }
    }
  }
}
