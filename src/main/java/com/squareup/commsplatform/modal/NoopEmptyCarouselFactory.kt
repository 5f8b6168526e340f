/*
 * Supplies the carousel used when no modal content exists: emptyCarousel() always returns the one
 * shared EMPTY instance, whose remove and mark-read operations hand back the same object
 * unchanged.
 */
package com.squareup.commsplatform.modal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.messageservice.service.MessageUnit
import javax.inject.Inject

class NoopEmptyCarouselFactory @Inject constructor() : EmptyCarouselFactory {
  override fun emptyCarousel(): ModalCarousel = EMPTY

  data class EmptyCarousel(
    override val messageUnits: List<MessageUnit> = listOf()
  ) : ModalCarousel, Parcelable {

    override fun withRemoved(messageUnitTokens: Set<String>) = this

    override fun withMarkedRead(messageUnitTokens: Set<String>) = this

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Writes the count first so createFromParcel knows how many serializable units follow; for
      // example, two units write 2, then each unit in list order.
      parcel.writeInt(messageUnits.size)
      messageUnits.forEach { parcel.writeSerializable(it) }
    }

    companion object CREATOR : Parcelable.Creator<EmptyCarousel> {
      override fun createFromParcel(parcel: Parcel): EmptyCarousel {
        val size = parcel.readInt()
        val objects = ArrayList<MessageUnit>(size)
        repeat(size) {
          // The cast throws if the parcel holds other data at this position.
          objects.add(parcel.readSerializable() as MessageUnit)
        }
        return EmptyCarousel(objects)
      }

      override fun newArray(size: Int): Array<EmptyCarousel?> = kotlin.arrayOfNulls(size)
    }
  }

  companion object {
    val EMPTY = EmptyCarousel()
  }
}
