/*
 * A shipping address that Gson fills from snake_case JSON keys through @SerializedName, and that
 * Android can pass between components as a Parcelable. writeToParcel writes the eight fields as
 * strings in declaration order, and CREATOR reads them back positionally in that same order, so
 * the two lists must always change together.
 */
package telleno

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShippingLabelAddress(
    @SerializedName("address_line_1") val addressLine1: String,
    @SerializedName("address_line_2") val addressLine2: String?,
    @SerializedName("administrative_district_level_1") val administrativeDistrictLevel1: String,
    val country: String,
    val locality: String,
    @SerializedName("postal_code") val postalCode: String,
    val name: String?,
    @SerializedName("phone_number") val phoneNumber: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(administrativeDistrictLevel1)
        dest.writeString(country)
        dest.writeString(locality)
        dest.writeString(postalCode)
        dest.writeString(name)
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<ShippingLabelAddress> {
        /**
         * The strings for addressLine1, the district, country, locality and postalCode must be
         * non-null or !! throws NullPointerException, while a null for addressLine2, name or
         * phoneNumber comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ShippingLabelAddress = ShippingLabelAddress(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ShippingLabelAddress?> = arrayOfNulls(size)
    }
}
