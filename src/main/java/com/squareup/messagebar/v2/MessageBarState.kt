/*
 * Holds the message bar's displayed data and writes its Parcelable form by hand. writeToParcel and
 * createFromParcel must stay in lockstep: three nullable text blocks, then a status count followed
 * by that many statuses, then the priority's enum name, and finally visibility as 1 or 0.
 */
package com.squareup.messagebar.v2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.Loggable
import com.squareup.features.connected.peripheral.monitoring.EventPriority

data class MessageBarState(
  val businessName: MessageBarTextBlock? = null,
  val takeoverText: MessageBarTextBlock? = null,
  val takeoverIssueCount: MessageBarTextBlock? = null,
  val peripheralStatuses: List<MessageBarTextBlock> = emptyList(),
  val warningLevel: EventPriority = EventPriority.INFO,
  val isVisible: Boolean = false
) : Parcelable, Loggable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) = let {
    out.writeParcelable(businessName, flags)
    out.writeParcelable(takeoverText, flags)
    out.writeParcelable(takeoverIssueCount, flags)
    // Size first, then each status.
    out.writeInt(peripheralStatuses.size)
    for (status in peripheralStatuses) {
      out.writeParcelable(status, flags)
    }
    // The priority is stored by name, so renaming an EventPriority constant breaks reading older
    // parcels, because valueOf throws on an unknown name.
    out.writeString(warningLevel.name)
    // When read back, any nonzero int becomes true.
    out.writeInt(if (isVisible) 1 else 0)
    Unit
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
   */
  companion object CREATOR : Parcelable.Creator<MessageBarState> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      val businessName: MessageBarTextBlock? = readParcelable(MessageBarState::class.java.classLoader)
      val takeoverText: MessageBarTextBlock? = readParcelable(MessageBarState::class.java.classLoader)
      val takeoverIssueCount: MessageBarTextBlock? = readParcelable(MessageBarState::class.java.classLoader)
      val count = readInt()
      // The capacity comes straight from the parcel's count, so a negative count throws.
      val statuses = ArrayList<MessageBarTextBlock?>(count)
      for (i in 0 until count) {
        statuses.add(readParcelable(MessageBarState::class.java.classLoader))
      }
      @Suppress("UNCHECKED_CAST")
      MessageBarState(
        businessName,
        takeoverText,
        takeoverIssueCount,
        statuses as List<MessageBarTextBlock>,
        EventPriority.valueOf(readString()!!),
        readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<MessageBarState?> = arrayOfNulls(size)
  }
}
