/*
 * Serializes a checkout result field by field into an Intent extra and rebuilds it on the other
 * side. writeToParcel writes the result's fixed fields, then a tender count, then each tender.
 * CREATOR hands the parcel to readCheckoutResult, whose reads must mirror those writes one for
 * one, so adding, removing or reordering a field means changing both sides together. Money travels
 * as an amount plus a currency name, enums travel by name, and a missing card expiry is sent as
 * sentinel values.
 */
package com.squareup.sdk.reader.checkout

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Wraps a CheckoutResult so it can be carried as a Parcelable extra in an Intent. Optional values
 * are written behind a presence flag; the read side takes the fields back in the same order.
 */
internal class CheckoutResultParcelable private constructor(
  private val result: CheckoutResult
) : Parcelable {
  /**
   * Zero, because nothing written here is a file descriptor.
   */
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(result.locationId)
    dest.writeMoney(result.totalMoney)
    dest.writeString(result.transactionClientId)
    dest.writeOptionalString(result.transactionId)
    dest.writeMoney(result.totalTipMoney)
    dest.writeLong(result.createdAt.time)
    // The count tells the read side how many times to call readTender.
    dest.writeInt(result.tenders.size)
    for (tender in result.tenders) {
      dest.writeTender(tender)
    }
  }

  companion object {
    private const val CHECKOUT_RESULT_EXTRA_KEY = "com.squareup.sdk.reader.CHECKOUT_RESULT"

    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutResultParcelable> = object :
      Parcelable.Creator<CheckoutResultParcelable> {
      override fun newArray(size: Int): Array<CheckoutResultParcelable?> = arrayOfNulls(size)

      // Each !! in the readers throws when a required string is missing, and valueOf throws
      // IllegalArgumentException on an unknown enum name, so a parcel not written by writeToParcel
      // fails here.
      override fun createFromParcel(source: Parcel): CheckoutResultParcelable =
        CheckoutResultParcelable(source.readCheckoutResult())
    }

    @JvmStatic
    fun writeCheckoutResultToIntent(result: CheckoutResult, intent: Intent) {
      intent.putExtra(CHECKOUT_RESULT_EXTRA_KEY, CheckoutResultParcelable(result))
    }

    private fun Parcel.writeMoney(money: Money) {
      writeLong(money.amount)
      writeString(money.currencyCode.name)
    }

    /**
     * The currency must be one of CurrencyCode's names, as writeMoney wrote it.
     */
    private fun Parcel.readMoney(): Money =
      Money(readLong(), CurrencyCode.valueOf(readString()!!))

    private fun Parcel.writeOptionalString(value: String?) {
      writeInt(if (value != null) 1 else 0)
      if (value != null) writeString(value)
    }

    /**
     * Reads the flag first; when it is 0 no string follows, so nothing more is read.
     */
    private fun Parcel.readOptionalString(): String? = if (readInt() == 1) readString() else null

    private fun Parcel.writeTender(tender: Tender) {
      writeString(tender.type.name)
      writeMoney(tender.totalMoney)
      writeMoney(tender.tipMoney)
      writeLong(tender.createdAt.time)
      // Only card and cash tenders write further fields; OTHER adds none, and readTender branches
      // on the same type to read them back.
      when (tender.type) {
        Tender.Type.CARD -> {
          writeString(tender.tenderId)
          val details = tender.cardDetails
          val card = details.card
          writeString(card.brand.name)
          writeString(card.lastFourDigits)
          writeOptionalString(card.id)
          writeOptionalString(card.cardholderName)
          // A missing expiry is sent as month 0 and year -1; readTender keeps a month only when it
          // is above 0 and a year only when it is 0 or more, so a year of 0 survives but a month
          // of 0 is dropped.
          writeInt(card.expirationMonth ?: 0)
          writeInt(card.expirationYear ?: -1)
          writeString(details.entryMethod.name)
          val receipt = details.cardReceiptDetails
          // Presence flag for the receipt, followed by its three optional strings in this order.
          writeInt(if (receipt != null) 1 else 0)
          if (receipt != null) {
            writeOptionalString(receipt.authorizationCode)
            writeOptionalString(receipt.applicationPreferredName)
            writeOptionalString(receipt.applicationIdentifier)
          }
        }
        Tender.Type.CASH -> {
          writeMoney(tender.cashDetails.buyerTenderedMoney)
          writeMoney(tender.cashDetails.changeBackMoney)
        }
        Tender.Type.OTHER -> Unit
      }
    }

    private fun Parcel.readTender(): Tender {
      val type = Tender.Type.valueOf(readString()!!)
      val totalMoney = readMoney()
      val tipMoney = readMoney()
      val createdAt = Date(readLong())
      val builder = when (type) {
        Tender.Type.CARD -> {
          val tenderId = readString()!!
          val cardBuilder = Card.newCardBuilder(Card.Brand.valueOf(readString()!!), readString()!!)
          readOptionalString()?.let { cardBuilder.id(it) }
          readOptionalString()?.let { cardBuilder.cardholderName(it) }
          val expirationMonth = readInt()
          val expirationYear = readInt()
          if (expirationMonth > 0) cardBuilder.expirationMonth(expirationMonth)
          if (expirationYear >= 0) cardBuilder.expirationYear(expirationYear)
          val entryMethod = TenderCardDetails.EntryMethod.valueOf(readString()!!)
          val receipt = if (readInt() == 1) {
            CardReceiptDetails(readOptionalString(), readOptionalString(), readOptionalString())
          } else {
            null
          }
          Tender.newCardTenderBuilder(
              tenderId, totalMoney,
              TenderCardDetails.newBuilder(cardBuilder.build(), entryMethod, receipt).build()
          )
        }
        Tender.Type.CASH -> {
          val tendered = readMoney()
          val change = readMoney()
          Tender.newCashTenderBuilder(
              totalMoney,
              TenderCashDetails.newBuilder(tendered).changeBackMoney(change).build()
          )
        }
        Tender.Type.OTHER -> Tender.newOtherTenderBuilder(totalMoney)
      }
      // Tip and creation time are set on whichever builder the type chose, after the type-specific
      // fields.
      return builder.tipMoney(tipMoney)
          .createdAt(createdAt)
          .build()
    }

    private fun Parcel.readCheckoutResult(): CheckoutResult {
      val locationId = readString()!!
      val totalMoney = readMoney()
      val transactionClientId = readString()!!
      val builder = CheckoutResult.newBuilder(locationId, totalMoney, transactionClientId)
      readOptionalString()?.let { builder.transactionId(it) }
      builder.totalTipMoney(readMoney())
      builder.createdAt(Date(readLong()))
      repeat(readInt()) { builder.addTender(readTender()) }
      return builder.build()
    }
  }
}
