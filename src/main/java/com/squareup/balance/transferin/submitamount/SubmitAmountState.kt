/*
 * Models the submit step's states as a sealed, parcelable hierarchy: submitting, one of two
 * failure screens, or a success screen that holds the amount. Each subclass writes its own fields
 * and supplies a CREATOR that reads them back in the same order, so a state can be saved to and
 * restored from a Parcel. Singleton states write one int marker and hand back the same object on
 * read.
 */
package com.squareup.balance.transferin.submitamount

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money

internal sealed class SubmitAmountState : Parcelable {
  object Submitting : SubmitAmountState() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<Submitting> {
      override fun createFromParcel(source: Parcel): Submitting {
        // Consumes the marker int from writeToParcel so the read position matches what was
        // written; its value is ignored.
        source.readInt()
        return Submitting
      }

      override fun newArray(size: Int): Array<Submitting?> = arrayOfNulls(size)
    }
  }

  /**
   * Lets callers match either failure screen as a single case.
   */
  sealed class ShowingFailureScreen : SubmitAmountState() {
    object GenericFailure : ShowingFailureScreen() {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<GenericFailure> {
        override fun createFromParcel(source: Parcel): GenericFailure {
          source.readInt()
          return GenericFailure
        }

        override fun newArray(size: Int): Array<GenericFailure?> = arrayOfNulls(size)
      }
    }

    data class WithMessage(
      val title: String,
      val message: String
    ) : ShowingFailureScreen() {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        // Title goes first because createFromParcel reads the strings back by position in this
        // order.
        dest.writeString(title)
        dest.writeString(message)
      }

      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<WithMessage> {
          override fun createFromParcel(source: Parcel): WithMessage =
            WithMessage(source.readString()!!, source.readString()!!)

          override fun newArray(size: Int): Array<WithMessage?> = arrayOfNulls(size)
        }
      }
    }
  }

  data class ShowingSuccessScreen(val amount: Money) : SubmitAmountState() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Stored with Java serialization; createFromParcel reads it with readSerializable and casts
      // it back to Money.
      dest.writeSerializable(amount)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<ShowingSuccessScreen> {
        override fun createFromParcel(source: Parcel): ShowingSuccessScreen =
          ShowingSuccessScreen(source.readSerializable() as com.squareup.protos.common.Money)

        override fun newArray(size: Int): Array<ShowingSuccessScreen?> = arrayOfNulls(size)
      }
    }
  }
}
