/*
 * Defines the results an amount-or-percent entry can report: closed with no value, an entered
 * money amount, or an entered percentage. Each case implements Parcelable by hand, with a CREATOR
 * that reads back exactly what its writeToParcel wrote. The amount and the percentage go through
 * Java serialization, while Closed writes one placeholder int.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.util.Percentage

sealed class AmountOrPercentEntryOutput : Parcelable {
  object Closed : AmountOrPercentEntryOutput() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Closed> {
      override fun createFromParcel(
        parcel: Parcel
      ): Closed {
        // Consumes the placeholder value written by writeToParcel.
        parcel.readInt()
        // Returning the object itself keeps Closed a single instance after unparcelling, so
        // identity checks and when branches still match.
        return Closed
      }

      override fun newArray(
        size: Int
      ): Array<Closed?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // There is no data to store, so a placeholder value is written.
      out.writeInt(1)
    }
  }

  class EnteredAmount(val amount: Money) : AmountOrPercentEntryOutput() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeSerializable(amount)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<EnteredAmount> {
        override fun createFromParcel(
          parcel: Parcel
        ): EnteredAmount {
          // The cast assumes this parcel position holds the Money written above; a null or another
          // type makes it throw.
          return EnteredAmount(parcel.readSerializable() as Money)
        }

        override fun newArray(
          size: Int
        ): Array<EnteredAmount?> = arrayOfNulls(size)
      }
    }
  }

  class EnteredPercent(val percent: Percentage) : AmountOrPercentEntryOutput() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeSerializable(percent)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<EnteredPercent> {
        override fun createFromParcel(
          parcel: Parcel
        ): EnteredPercent {
          // As with EnteredAmount, a missing or mistyped value here makes the cast throw.
          return EnteredPercent(parcel.readSerializable() as Percentage)
        }

        override fun newArray(
          size: Int
        ): Array<EnteredPercent?> = arrayOfNulls(size)
      }
    }
  }
}
