/*
 * Models a card's status as one of four Parcelable cases: activated, ordered, being ordered, or
 * failed. Each case writes its fields to a Parcel in a fixed order, and its CREATOR reads them
 * back in that same order. The writer and reader of a case must therefore change together.
 */
package com.squareup.balance.squarecard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData

sealed class CardStatus(): Parcelable {
  data class Activated(val cardData: CardData): CardStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeParcelable(cardData, flags)

    companion object {

      @JvmField val CREATOR: Parcelable.Creator<Activated> =
          object: Parcelable.Creator<Activated> {
            // The !! makes a parcel that holds a null card fail at once, since cardData cannot be
            // null.
            override fun createFromParcel(source: Parcel) =
                Activated(source.readParcelable(Activated::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<Activated>(size)
          }
    }
  }

  data class Ordered(
    val cardData: CardData,
    val isStoredBalance: Boolean
  ): CardStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeParcelable(cardData, flags)
      // The boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as true.
      dest.writeInt(if (isStoredBalance) 1 else 0)
    }

    companion object {

      @JvmField val CREATOR: Parcelable.Creator<Ordered> =
          object: Parcelable.Creator<Ordered> {
            override fun createFromParcel(source: Parcel) =
                Ordered(
                    source.readParcelable(Ordered::class.java.classLoader)!!,
                    source.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<Ordered>(size)
          }
    }
  }

  data class Ordering(
    val previousCard: CardData?,
    val isStoredBalance: Boolean
  ): CardStatus() {
    /**
     * Derived from previousCard and not written to the parcel, so it is recomputed after a round
     * trip.
     */
    val previouslyHadCard = previousCard != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // previousCard may be null here; writeParcelable records that null so the reader gets it
      // back.
      dest.writeParcelable(previousCard, flags)
      dest.writeInt(if (isStoredBalance) 1 else 0)
    }

    companion object {

      @JvmField val CREATOR: Parcelable.Creator<Ordering> =
          object: Parcelable.Creator<Ordering> {
            // Unlike the other cases, there is no !!, so a missing previous card comes back as
            // null.
            override fun createFromParcel(source: Parcel) =
                Ordering(
                    source.readParcelable(Ordering::class.java.classLoader),
                    source.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<Ordering>(size)
          }
    }
  }

  object Failure: CardStatus() {
    override fun describeContents(): Int = 0

    /**
     * Failure has no fields but still writes one int, which its creator reads and drops so reads
     * and writes stay matched.
     */
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(1)

    @JvmField val CREATOR: Parcelable.Creator<Failure> =
        object: Parcelable.Creator<Failure> {
          // Returns the single Failure object, so identity checks still hold after unparceling.
          override fun createFromParcel(source: Parcel): Failure {
            source.readInt() // unused
            return Failure
          }

          override fun newArray(size: Int) = arrayOfNulls<Failure>(size)
        }
  }
}
