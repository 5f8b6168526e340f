/*
 * Models a shipping-rate response whose optional list of rates, each carrying notices, can be
 * flattened into an Android Parcel and rebuilt. Each rate writes its fields in a fixed order, and
 * its creator reads them back in that same order. The two amounts are handled by AmountCurrency
 * and each notice by Notice's own creator.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable

data class GetShippingRatesResponseBody(
    val data: List<ShippingRate>?
) {
    data class ShippingRate(
        val businessDaysInTransit: Int,
        val negotiatedRate: AmountCurrency,
        val notices: List<Notice>,
        val serviceLevel: String,
        val shippingPartner: ShippingCarrier,
        val standardRate: AmountCurrency,
        val serviceLevelTranslation: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Field order here is the parcel format: createFromParcel reads in exactly this order, so
         * reordering or adding a field on one side alone misaligns every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(businessDaysInTransit)
            negotiatedRate.writeToParcel(parcel, flags)
            // The count goes first so the reader can size the list; for example, two notices give
            // 2 followed by two code and description string pairs.
            parcel.writeInt(notices.size)
            notices.forEach { notice -> notice.writeToParcel(parcel, flags) }
            parcel.writeString(serviceLevel)
            // The carrier is stored by its enum constant name, and valueOf on read throws
            // IllegalArgumentException if that name is not a constant.
            parcel.writeString(shippingPartner.name)
            standardRate.writeToParcel(parcel, flags)
            parcel.writeString(serviceLevelTranslation)
        }

        companion object CREATOR : Parcelable.Creator<ShippingRate> {
            override fun createFromParcel(parcel: Parcel): ShippingRate {
                return ShippingRate(
                    businessDaysInTransit = parcel.readInt(),
                    negotiatedRate = AmountCurrency.CREATOR.createFromParcel(parcel),
                    notices = List<Notice>(parcel.readInt()) { Notice.CREATOR.createFromParcel(parcel) },
                    serviceLevel = parcel.readString()!!,
                    shippingPartner = ShippingCarrier.valueOf(parcel.readString()!!),
                    standardRate = AmountCurrency.CREATOR.createFromParcel(parcel),
                    serviceLevelTranslation = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShippingRate?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Notice(
        val code: String,
        val description: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Notice> {
            override fun createFromParcel(parcel: Parcel): Notice {
                return Notice(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Notice?> {
                return arrayOfNulls(size)
            }
        }
    }

}
