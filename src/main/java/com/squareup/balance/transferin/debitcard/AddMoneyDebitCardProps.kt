/*
 * Carries the up icon, linked card and allowed amount range for adding money with a debit card,
 * and writes them to a Parcel by hand. writeToParcel and createFromParcel must handle the fields
 * in the same order: icon name, card, minimum, maximum.
 */
package com.squareup.balance.transferin.debitcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.transferin.LinkedCardInfo
import com.squareup.noho.UpIcon
import com.squareup.protos.common.Money

data class AddMoneyDebitCardProps(
  val upIcon: UpIcon,
  val linkedCardInfo: LinkedCardInfo,
  val minAllowedAmount: Money,
  val maxAllowedAmount: Money
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    with(parcel) {
      // Stores only the enum constant's name, which createFromParcel turns back into the constant
      // with valueOf.
      writeString(upIcon.name)
      writeParcelable(linkedCardInfo, flags)
      writeSerializable(minAllowedAmount)
      writeSerializable(maxAllowedAmount)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddMoneyDebitCardProps> = object : Parcelable.Creator<AddMoneyDebitCardProps> {
      override fun createFromParcel(parcel: Parcel): AddMoneyDebitCardProps {
        with(parcel) {
          // Reads back in write order; the string and card are forced non-null, so a missing value
          // throws.
          return AddMoneyDebitCardProps(
              upIcon = UpIcon.valueOf(readString()!!),
              linkedCardInfo = readParcelable(AddMoneyDebitCardProps::class.java.classLoader)!!,
              minAllowedAmount = readSerializable() as Money,
              maxAllowedAmount = readSerializable() as Money
          )
        }
      }

      override fun newArray(size: Int): Array<AddMoneyDebitCardProps?> {
        return arrayOfNulls(size)
      }
    }
  }
}
