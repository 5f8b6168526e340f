/*
 * Request body for a package weight query, carrying a location, version, weight unit string and
 * the line items to weigh.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable

data class GetPackageWeightRequestBody(
  val locationId: String,
  val version: Int,
  val weightUnit: String,
  val lineItems: List<LineItem>
) {
  /**
   * Parcelable line item holding an ID and a quantity, written to a parcel as a string followed by
   * an int.
   */
  data class LineItem(
    val lineItemId: String,
    val quantity: Int
  ) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(lineItemId)
      out.writeInt(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LineItem> {
      override fun createFromParcel(parcel: Parcel): LineItem {
        // Reads fields in the order writeToParcel wrote them; the !! throws if the ID was written
        // as null.
        return LineItem(parcel.readString()!!, parcel.readInt())
      }

      override fun newArray(size: Int): Array<LineItem?> = arrayOfNulls(size)
    }
  }
}
