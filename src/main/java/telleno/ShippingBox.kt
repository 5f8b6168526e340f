/*
 * Flattens a shipping box into a Parcel and back: the weight unit by its enum name, then the
 * weight, the type, an optional dimensions block and finally the name. A 0/1 int flag comes before
 * the dimensions so the reader knows whether the four dimension fields follow. The creator must
 * read in exactly this order.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable

data class ShippingBox(
    val weightUnit: WeightUnit,
    val weight: Float,
    val type: String,
    val dimensions: Dimensions?,
    val name: String = "",
) : Parcelable {

    data class Dimensions(
        val length: Float,
        val width: Float,
        val height: Float,
        val distanceUnit: String
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(length)
            dest.writeFloat(width)
            dest.writeFloat(height)
            dest.writeString(distanceUnit)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Dimensions> {
                override fun createFromParcel(source: Parcel): Dimensions {
                    return Dimensions(
                        length = source.readFloat(),
                        width = source.readFloat(),
                        height = source.readFloat(),
                        distanceUnit = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Dimensions?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as the constant's name; valueOf on read throws if that name no longer matches a
        // WeightUnit constant.
        parcel.writeString(weightUnit.name)
        parcel.writeFloat(weight)
        parcel.writeString(type)
        // For example, null writes just 0, while present dimensions write 1 followed by three
        // floats and a string.
        if (dimensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dimensions.writeToParcel(parcel, flags)
        }
        // The name is written last, after the dimensions, to match the creator's final read.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingBox> {
        override fun createFromParcel(parcel: Parcel): ShippingBox {
            return ShippingBox(
                WeightUnit.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Dimensions.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ShippingBox?> {
            return arrayOfNulls(size)
        }
    }
}
