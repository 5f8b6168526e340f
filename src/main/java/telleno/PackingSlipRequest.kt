/*
 * Writes one order's packing-slip inputs into an Android Parcel and rebuilds them from it: two
 * optional addresses, location, order id, version and packed line items. A Parcel holds no field
 * names, so writeToParcel and createFromParcel must handle the fields in the same order.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable

data class PackingSlipRequest(
    val destination: ShippingLabelAddress?,
    val origin: ShippingLabelAddress?,
    val locationId: String,
    val orderId: String,
    val orderVersion: Int,
    val lineItemsPacked: List<GetPackageWeightRequestBody.LineItem>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int flag marks whether the address is there. 0 means null and nothing follows;
        // 1 means the address is written next, so the reader knows whether to parse one.
        if (this.destination == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.destination.writeToParcel(out, flags)
        }

        if (this.origin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.origin.writeToParcel(out, flags)
        }
        out.writeString(this.locationId)
        out.writeString(this.orderId)
        out.writeInt(this.orderVersion)

        // The count goes first so the reader can build a list of exactly that many items. An empty
        // list writes only 0.
        out.writeInt(this.lineItemsPacked.size)
        for (lineItem in this.lineItemsPacked) {
            lineItem.writeToParcel(out, flags)
        }
    }

    companion object {
        /** Parcelable interface must also have a static field called CREATOR, which is an object implementing
         * the Parcelable.Creator interface.
         */
        @JvmField val CREATOR: Parcelable.Creator<PackingSlipRequest> =
            object : Parcelable.Creator<PackingSlipRequest> {
                // The reads mirror writeToParcel: a flag and then an address, twice; two strings;
                // the version; then the item count and that many items.
                override fun createFromParcel(parcel: Parcel): PackingSlipRequest = PackingSlipRequest(
                    if (0 == parcel.readInt()) null else ShippingLabelAddress.CREATOR.createFromParcel(parcel),
                    if (0 == parcel.readInt()) null else ShippingLabelAddress.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    List(parcel.readInt()) { GetPackageWeightRequestBody.LineItem.CREATOR.createFromParcel(parcel) }
                )
                override fun newArray(size: Int): Array<PackingSlipRequest?> = arrayOfNulls(size)
            }
    }
}
