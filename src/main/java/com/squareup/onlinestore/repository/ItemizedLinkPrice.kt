/*
 * Parcelable price with three shapes: one amount, a min/max pair, or a variable-price singleton.
 * Each data class writes its Money values as Serializable and then the flag as an int, and its
 * CREATOR reads them back in that same order, so writeToParcel and createFromParcel must change
 * together. Variable writes one int, and its CREATOR consumes that int and returns the shared
 * object.
 */
package com.squareup.onlinestore.repository

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money

sealed class ItemizedLinkPrice : Parcelable {
  abstract val hasVariationWithVariablePricing: Boolean

  data class Single(
    val amount: Money,
    override val hasVariationWithVariablePricing: Boolean = false
  ) : ItemizedLinkPrice() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
      writeSerializable(amount)
      // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
      writeInt(if (hasVariationWithVariablePricing) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Single> = object : Parcelable.Creator<Single> {
        override fun createFromParcel(parcel: Parcel): Single = with(parcel) {
          return Single(
            amount = readSerializable() as Money,
            hasVariationWithVariablePricing = readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<Single?> = arrayOfNulls(size)
      }
    }
  }

  data class Range(
    val min: Money,
    val max: Money,
    override val hasVariationWithVariablePricing: Boolean = false
  ) : ItemizedLinkPrice() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
      // Min is written before max because createFromParcel reads them in this order; swapping one
      // side alone would swap the bounds.
      writeSerializable(min)
      writeSerializable(max)
      writeInt(if (hasVariationWithVariablePricing) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Range> = object : Parcelable.Creator<Range> {
        override fun createFromParcel(parcel: Parcel): Range = with(parcel) {
          return Range(
            min = readSerializable() as Money,
            max = readSerializable() as Money,
            hasVariationWithVariablePricing = readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<Range?> = arrayOfNulls(size)
      }
    }
  }

  object Variable : ItemizedLinkPrice() {
    /**
     * Always true, so it is never written to the parcel.
     */
    override val hasVariationWithVariablePricing: Boolean
      get() = true

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) = with(parcel) {
      // This int carries no value; createFromParcel reads and discards it so the read position
      // matches what was written.
      writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Variable> = object : Parcelable.Creator<Variable> {
      override fun createFromParcel(parcel: Parcel): Variable {
        // apply returns the singleton itself once the int is consumed, so every unparcel yields
        // the same instance.
        return Variable.apply { parcel.readInt() }
      }

      override fun newArray(size: Int): Array<Variable?> {
        return arrayOfNulls(size)
      }
    }
  }
}
