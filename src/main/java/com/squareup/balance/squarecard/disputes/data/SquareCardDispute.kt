/*
 * Makes a display-ready dispute Parcelable: writeToParcel emits the id, merchant name, amount and
 * status in that order, and the CREATOR companion reads them back in the same order.
 */
package com.squareup.balance.squarecard.disputes.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.squareup.ui.model.resources.TextModel

/**
 * A transaction dispute filed against a Square Card transaction.
 *
 * @param amount a pre-formatted amount value for display
 */
data class SquareCardDispute(
  val transactionDisputeId: Long,
  val merchantName: TextModel<CharSequence>,
  val amount: CharSequence,
  val status: TextModel<String>?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = with(parcel) {
    writeLong(transactionDisputeId)
    // The cast requires merchantName's concrete type to be Parcelable, or it throws
    // ClassCastException.
    writeParcelable(merchantName as Parcelable, flags)
    // TextUtils keeps the CharSequence's parcelable spans, and CHAR_SEQUENCE_CREATOR reads them
    // back.
    TextUtils.writeToParcel(amount, parcel, flags)
    // A null status is written as a null marker and reads back as null.
    writeParcelable(status as Parcelable?, flags)
  }

  companion object CREATOR : Parcelable.Creator<SquareCardDispute> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      SquareCardDispute(
        transactionDisputeId = readLong(),
        merchantName = readParcelable<Parcelable>(SquareCardDispute::class.java.classLoader)
          as TextModel<CharSequence>,
        amount = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        status = readParcelable<Parcelable>(SquareCardDispute::class.java.classLoader)
          as TextModel<String>?
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<SquareCardDispute>(size)
  }
}
