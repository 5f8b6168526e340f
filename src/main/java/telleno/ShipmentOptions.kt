/*
 * Lets shipment options pass through an Android Parcel. Each boolean is written as the int 1 or 0,
 * and the nested declared value writes its two strings between them. Reading must consume fields
 * in the same order as writing, so the creator reads an int, then the declared value, then an int.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable

data class ShipmentOptions(
    val confirmDeliveryWithSignature: Boolean,
    val declaredValue: DeclaredValue,
    val residentialDelivery: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (confirmDeliveryWithSignature) 1 else 0)
        // Writes the declared value inline rather than through writeParcelable, so the reader
        // calls DeclaredValue.CREATOR directly, with no class name or null marker to skip.
        declaredValue.writeToParcel(dest, flags)
        dest.writeInt(if (residentialDelivery) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShipmentOptions> {
        override fun createFromParcel(parcel: Parcel): ShipmentOptions {
            // Any nonzero int reads as true; for example, 1 gives true and 0 gives false.
            return ShipmentOptions(
                if (parcel.readInt() == 0) false else true,
                DeclaredValue.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) false else true,
            )
        }

        override fun newArray(size: Int): Array<ShipmentOptions?> {
            return arrayOfNulls(size)
        }
    }

    data class DeclaredValue(val amount: String, val currency: String) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(amount)
            dest.writeString(currency)
        }

        companion object CREATOR : Parcelable.Creator<DeclaredValue> {
            override fun createFromParcel(parcel: Parcel): DeclaredValue {
                // The non-null assertion throws if a string slot held null; writeToParcel puts
                // both non-null fields here in order, amount then currency.
                return DeclaredValue(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<DeclaredValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
