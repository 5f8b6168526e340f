/*
 * Holds the saveable state of the dispute detail flow: fetching, fetch error, or showing a list of
 * event rows. The two objects are parcelled by @Parcelize, while ShowingDispute writes the row
 * count followed by each row, and CREATOR reads them back in that same order.
 */
package com.squareup.balance.squarecard.disputes.detail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SquareCardDisputesDetailState : Parcelable {
  @Parcelize
  internal object FetchingDispute : SquareCardDisputesDetailState()

  @Parcelize
  internal object ErrorFetchingDispute : SquareCardDisputesDetailState()

  data class ShowingDispute(
    val disputeEventRows: List<SquareCardDisputeRow>,
  ) : SquareCardDisputesDetailState() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int,
    ) {
      parcel.writeInt(disputeEventRows.size)
      disputeEventRows.forEach {
        parcel.writeParcelable(it, flags)
      }
    }

    companion object CREATOR : Parcelable.Creator<ShowingDispute> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): ShowingDispute {
        // The count written first sizes the list and bounds the loop, so reading must mirror the
        // write order exactly.
        val disputeRowsSize = parcel.readInt()
        val disputeRows = ArrayList<SquareCardDisputeRow?>(disputeRowsSize)
        for (i in 0 until disputeRowsSize) {
          // Each row is read with this class's class loader, which the parcel uses to rebuild the
          // row type.
          disputeRows.add(
            parcel.readParcelable<SquareCardDisputeRow>(ShowingDispute::class.java.classLoader)
          )
        }
        return ShowingDispute(
          disputeRows as List<SquareCardDisputeRow>
        )
      }

      override fun newArray(size: Int): Array<ShowingDispute?> {
        return arrayOfNulls(size)
      }
    }
  }
}
