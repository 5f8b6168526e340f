/*
 * Describes how a payment is completed once it succeeds, either right away or deferred by an
 * optional delay in milliseconds, and lets the setting pass through an Android Parcel. Each case
 * writes its own fields, and its CREATOR reads the same fields back in the same order.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentCompletionSetting : Parcelable {
  object CompletePayment : PaymentCompletionSetting() {
    @JvmField val CREATOR: Parcelable.Creator<CompletePayment> =
        object : Parcelable.Creator<CompletePayment> {
          override fun createFromParcel(parcel: Parcel): CompletePayment {
            // The single int written by writeToParcel is still read so that the parcel position
            // moves past it. Its value is ignored and the singleton is returned.
            parcel.readInt()
            return CompletePayment
          }

          override fun newArray(size: Int): Array<CompletePayment?> {
            return arrayOfNulls(size)
          }
        }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }

  data class DelayCompletePayment(val delayDurationMs: Long? = null) :
      PaymentCompletionSetting() {
    companion object {
      @JvmField val CREATOR: Parcelable.Creator<DelayCompletePayment> =
          object : Parcelable.Creator<DelayCompletePayment> {
            override fun createFromParcel(parcel: Parcel): DelayCompletePayment {
              // Mirrors writeToParcel by reading the flag first and the long only when the flag is
              // not 0. For example, a delay of 500 is written as 1 then 500 and read back as
              // DelayCompletePayment(500), while a null delay is written as just 0.
              return DelayCompletePayment(
                  if (parcel.readInt() == 0) null else parcel.readLong()
              )
            }

            override fun newArray(size: Int): Array<DelayCompletePayment?> {
              return arrayOfNulls(size)
            }
          }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // A leading 0 marks a missing delay, 1 is followed by the delay value.
      if (delayDurationMs == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeLong(delayDurationMs)
      }
    }
  }
}
