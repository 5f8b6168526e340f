package com.squareup.balance.squarecard.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.mailorderv2.CompanionData
import com.squareup.protos.client.bizbank.ListCardsResponse

data class CanImmediatelyAddToWallet(
  val isAllowed: Boolean,
  val cardData: ListCardsResponse.CardData?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The Boolean is written as an int. createFromParcel reads the fields back in this same order,
    // so the writes and reads must change together.
    parcel.writeInt(if (isAllowed) 1 else 0)
    parcel.writeParcelable(cardData, flags)
  }

  /**
   * Helper to convert a [CanImmediatelyAddToWallet] object into [CompanionData], stored under
   * a fixed key.
   */
  fun toCompanionData(): CompanionData =
      CompanionData(mapOf(COMPANION_DATA_KEY to this))

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<CanImmediatelyAddToWallet> {
      override fun createFromParcel(parcel: Parcel) = CanImmediatelyAddToWallet(
          parcel.readInt() != 0,
          parcel.readParcelable(CanImmediatelyAddToWallet::class.java.classLoader)
      )

      override fun newArray(size: Int): Array<CanImmediatelyAddToWallet?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Helper to convert a [CompanionData] object into a [CanImmediatelyAddToWallet] object,
     * falling back to a disallowed one without card data when none is stored.
     */
    fun CompanionData.toCanImmediatelyAddToWallet(): CanImmediatelyAddToWallet =
        (this[COMPANION_DATA_KEY] ?: CanImmediatelyAddToWallet(false, null)) as CanImmediatelyAddToWallet

    // Both converters use this key. A map without it reads back as a disallowed value with no card
    // data.
    private const val COMPANION_DATA_KEY = "CanImmediatelyAddToWallet"
  }
}
