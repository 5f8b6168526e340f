/*
 * Represents a balance activity list state as either a loaded list or a loading placeholder, each
 * parcelled by hand. Success writes the item count followed by each item, and its creator reads
 * them back in that same order; Loading writes a single int that its creator consumes before
 * returning the shared object.
 */
package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcel
import android.os.Parcelable

internal sealed class UiBalanceActivityResult : Parcelable {

  internal data class Success(val activity: List<UiBalanceActivity>) : UiBalanceActivityResult() {
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.run {
      writeInt(activity.size)
      activity.forEach { writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
      return 0
    }

    internal companion object {
      @JvmField val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
          // The count written first sizes the list and bounds the loop, so a count of 0 gives an
          // empty Success.
          val count = readInt()
          val activity = ArrayList<UiBalanceActivity>(count)
          for (i in 0 until count) {
            activity += readParcelable<UiBalanceActivity>(Success::class.java.classLoader)
          }
          Success(activity)
        }

        override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
      }
    }
  }

  internal object Loading : UiBalanceActivityResult() {
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // This marker int is the only data Loading writes, and createFromParcel must read it back so
      // the parcel position stays aligned.
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }

    @JvmField val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
      override fun createFromParcel(parcel: Parcel): Loading {
        parcel.readInt()
        // Returning the singleton keeps a restored Loading identical to the original object.
        return Loading
      }

      override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
    }
  }
}
