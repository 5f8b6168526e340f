/*
 * Parcelable money value made of a Long amount and a currency string.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable

data class AmountCurrency(
  val amount: Long,
  val currency: String
) : Parcelable {
  /**
   * Writes amount first and currency second; createFromParcel must read them back in this same
   * order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(amount)
    out.writeString(currency)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AmountCurrency> {
    override fun createFromParcel(parcel: Parcel): AmountCurrency {
      // The !! throws if the parcel held a null string where the currency should be.
      return AmountCurrency(parcel.readLong(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AmountCurrency?> = arrayOfNulls(size)
  }
}
