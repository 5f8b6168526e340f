/*
 * Sealed Parcelable hierarchy of conversation kinds: Ordinary wraps a CustomerSummary, while
 * Synthetic and Orphan are singletons whose customer stays null. No subtype tag is written, so a
 * parcel must be read with the CREATOR of the subtype that wrote it.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class ConversationType : Parcelable {
  open val customer: CustomerSummary? = null

  data class Ordinary(override val customer: CustomerSummary) : ConversationType() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Writes only the summary's fields, so CustomerSummary.CREATOR can read them back directly
      // in createFromParcel.
      customer.writeToParcel(out, flags)
    }

    companion object {

      @JvmField val CREATOR = object : Creator<Ordinary> {
        override fun createFromParcel(parcel: Parcel) = Ordinary(CustomerSummary.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<Ordinary>(size)
      }
    }
  }

  object Synthetic : ConversationType() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    @JvmField val CREATOR = object : Creator<Synthetic> {
      override fun createFromParcel(parcel: Parcel): Synthetic {
        // Consumes the int written by writeToParcel so the parcel position moves past it; its
        // value is ignored and the singleton is returned.
        parcel.readInt()
        return Synthetic
      }

      override fun newArray(size: Int) = arrayOfNulls<Synthetic>(size)
    }
  }

  object Orphan : ConversationType() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    @JvmField val CREATOR = object : Creator<Orphan> {
      override fun createFromParcel(parcel: Parcel): Orphan {
        parcel.readInt()
        return Orphan
      }

      override fun newArray(size: Int) = arrayOfNulls<Orphan>(size)
    }
  }
}
