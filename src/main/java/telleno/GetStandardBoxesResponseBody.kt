/*
 * Models a list of standard boxes, each of which can be written to and rebuilt from an Android
 * Parcel field by field in a fixed order. The carrier is stored by its enum name.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable

data class GetStandardBoxesResponseBody(
    val data: List<StandardBoxInfo>
) {
    data class StandardBoxInfo(
        val token: String,
        val name: String,
        val depth: Float,
        val width: Float,
        val height: Float,
        val distanceUnit: String,
        val inputRequired: Boolean,
        val carrier: ShippingCarrier
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            parcel.writeString(name)
            parcel.writeFloat(depth)
            parcel.writeFloat(width)
            parcel.writeFloat(height)
            parcel.writeString(distanceUnit)
            // The flag is encoded as 1 or 0, and reading treats any nonzero int as true.
            parcel.writeInt(if (inputRequired) 1 else 0)
            parcel.writeString(carrier.name)
        }

        companion object CREATOR : Parcelable.Creator<StandardBoxInfo> {
            override fun createFromParcel(parcel: Parcel): StandardBoxInfo {
                // Reads must mirror writeToParcel's order exactly. The string fields use !!, so a
                // null read throws NullPointerException, and an unknown carrier name makes valueOf
                // throw IllegalArgumentException.
                return StandardBoxInfo(
                    token = parcel.readString()!!,
                    name = parcel.readString()!!,
                    depth = parcel.readFloat(),
                    width = parcel.readFloat(),
                    height = parcel.readFloat(),
                    distanceUnit = parcel.readString()!!,
                    inputRequired = parcel.readInt() != 0,
                    carrier = ShippingCarrier.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<StandardBoxInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
