/*
 * A purchased shipping label's details, carried between Android components as a Parcelable. It
 * holds the box, the origin and destination addresses, label URLs, rates, carrier and tracking
 * data. writeToParcel flattens each nested object inline by calling its own writeToParcel, so no
 * type markers are written. createFromParcel must therefore call each nested CREATOR in exactly
 * the same order to stay aligned with the stream.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable

data class ShippingLabelResponseBody(
    val id: String,
    val box: ShippingBox,
    val destination: ShippingLabelAddress,
    val labelUrls: List<LabelUrl>,
    val negotiatedRate: AmountCurrency,
    val orderId: String,
    val origin: ShippingLabelAddress,
    val serviceLevel: String,
    val serviceLevelTranslation: String,
    val shipmentOptions: ShipmentOptions,
    val shippingPartner: ShippingCarrier,
    val standardRate: AmountCurrency,
    val trackingNumber: String,
    val trackingUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A label size paired with its URL, both written and read as non-null strings in that order.
     */
    data class LabelUrl(
        val size: String,
        val url: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(size)
            dest.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<LabelUrl> {
            override fun createFromParcel(parcel: Parcel): LabelUrl = LabelUrl(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<LabelUrl?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        box.writeToParcel(dest, flags)
        destination.writeToParcel(dest, flags)
        // The count goes before the items so createFromParcel knows how many LabelUrls to read;
        // two URLs give the int 2, then size, url, size, url.
        dest.writeInt(labelUrls.size)
        labelUrls.forEach {
            it.writeToParcel(dest, flags)
        }
        negotiatedRate.writeToParcel(dest, flags)
        dest.writeString(orderId)
        origin.writeToParcel(dest, flags)
        dest.writeString(serviceLevel)
        dest.writeString(serviceLevelTranslation)
        shipmentOptions.writeToParcel(dest, flags)
        // shippingPartner is stored as its name string and restored with ShippingCarrier.valueOf,
        // so the name must stay one that valueOf accepts.
        dest.writeString(shippingPartner.name)
        standardRate.writeToParcel(dest, flags)
        dest.writeString(trackingNumber)
        dest.writeString(trackingUrl)
    }

    companion object CREATOR : Parcelable.Creator<ShippingLabelResponseBody> {
        /**
         * Every nested CREATOR consumes just its own span of the parcel, so changing the write
         * order in any of these classes shifts all later reads.
         */
        override fun createFromParcel(parcel: Parcel): ShippingLabelResponseBody = ShippingLabelResponseBody(
            parcel.readString()!!,
            ShippingBox.CREATOR.createFromParcel(parcel),
            ShippingLabelAddress.CREATOR.createFromParcel(parcel),
            mutableListOf<LabelUrl>().apply {
                // The loop runs once per item in the count read here; a count of 0 gives an empty
                // list.
                repeat(parcel.readInt()) {
                    add(LabelUrl.CREATOR.createFromParcel(parcel))
                }
            },
            AmountCurrency.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            ShippingLabelAddress.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            ShipmentOptions.CREATOR.createFromParcel(parcel),
            ShippingCarrier.valueOf(parcel.readString()!!),
            AmountCurrency.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ShippingLabelResponseBody?> = arrayOfNulls(size)
    }
}
