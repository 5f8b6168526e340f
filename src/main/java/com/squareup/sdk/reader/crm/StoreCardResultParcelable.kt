/*
 * Carries a stored-card result inside an Intent by wrapping a Card in a Parcelable under one fixed
 * extra key. writeStoredCardToIntent wraps and stores it, and readStoredCardFromIntent unwraps it.
 * When Android unparcels the extra, CREATOR rebuilds the Card through readStoredCardFromParcel,
 * which must read fields in exactly the order writeToParcel writes them. Absent optional fields
 * travel as sentinels: an empty string for id and name, 0 for month and -1 for year.
 */
package com.squareup.sdk.reader.crm

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.squareup.sdk.reader.checkout.Card

internal class StoreCardResultParcelable private constructor(
  private val result: Card
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(result.brand.name)
    dest.writeString(result.lastFourDigits)
    // A missing id is written as an empty string, and the reader drops empty strings, so an empty
    // id and a missing id both read back as absent.
    dest.writeString(result.id ?: "")
    dest.writeString(result.cardholderName ?: "")
    val monthRange = 1..12
    // Writing throws IllegalStateException unless the month is absent or 1 through 12.
    check(result.expirationMonth == null || result.expirationMonth in monthRange)
    // 0 marks a missing month, because the reader only applies a month greater than 0.
    dest.writeInt(result.expirationMonth ?: 0)
    // -1 marks a missing year, and the reader applies any year of 0 or more, so year 0 still
    // round-trips.
    dest.writeInt(result.expirationYear ?: -1)
  }

  companion object {
    private const val STORE_CARD_RESULT_EXTRA_KEY = "com.squareup.sdk.reader.STORE_CARD_RESULT"

    @JvmField
    val CREATOR: Parcelable.Creator<StoreCardResultParcelable> = object :
      Parcelable.Creator<StoreCardResultParcelable> {
      override fun newArray(size: Int): Array<StoreCardResultParcelable?> = arrayOfNulls(size)

      override fun createFromParcel(source: Parcel): StoreCardResultParcelable {
        return StoreCardResultParcelable(source.readStoredCardFromParcel())
      }
    }

    @JvmStatic
    fun writeStoredCardToIntent(result: Card, intent: Intent) {
      intent.putExtra(
        STORE_CARD_RESULT_EXTRA_KEY,
        StoreCardResultParcelable(result)
      )
    }

    @JvmStatic
    fun readStoredCardFromIntent(intent: Intent): Card {
      val storedCardResultParcelable =
        intent.getParcelableExtra<StoreCardResultParcelable>(STORE_CARD_RESULT_EXTRA_KEY)!!
      return storedCardResultParcelable.result
    }

    private fun Parcel.readStoredCardFromParcel(): Card {
      // valueOf throws IllegalArgumentException if the stored name matches no Card.Brand constant.
      val brand = Card.Brand.valueOf(readString()!!)
      val lastFour = readString()!!

      val id = readString()!!
      val cardholderName = readString()!!
      val expirationMonth = readInt()
      val expirationYear = readInt()

      val builder = Card.newCardBuilder(brand, lastFour)
      if (id.isNotEmpty()) {
        builder.id(id)
      }
      if (cardholderName.isNotEmpty()) {
        builder.cardholderName(cardholderName)
      }
      if (expirationMonth > 0) {
        builder.expirationMonth(expirationMonth)
      }
      if (expirationYear >= 0) {
        builder.expirationYear(expirationYear)
      }
      return builder.build()
    }
  }
}
