/*
 * Holds a postal address as non-null strings plus an optional country, converts it to and from
 * several protocol and server shapes, checks whether it is complete, and travels through Android
 * Parcels. Every factory in the companion passes nullable source fields through the secondary
 * constructor, which turns null into "", so the string fields are never null and the emptiness
 * checks need no null tests. writeToParcel and CREATOR must read and write fields in the same
 * order, including the presence flag for country.
 */
package com.squareup.address

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.CountryCode.FR
import com.squareup.protos.common.address.AddressDetails
import com.squareup.protos.common.address.AddressEntry
import com.squareup.protos.common.countries.Country
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.server.shipping.ShippingBody
import com.squareup.protos.common.address.Address as AddressFe
import com.squareup.protos.connect.v2.resources.Address as ConnectV2Address

/**
 * Being a constructor property of a data class, _ignore takes part in equals, hashCode and copy
 * even though it is private; it is only set through the primary constructor and the parcel.
 */
data class Address(
  val street: String,
  val apartment: String,
  val city: String,
  val state: String,
  val postalCode: String,
  val country: CountryCode?,
  private val _ignore: Boolean
) : Parcelable {

  /**
   * Turns each null into "", so Address(null, "2B", null, null, null, null) has street "" and
   * apartment "2B"; country stays nullable and _ignore is always false here.
   */
  constructor(
    street: String?,
    apartment: String?,
    city: String?,
    state: String?,
    postalCode: String?,
    country: CountryCode?
  ) : this(
      street ?: "",
      apartment ?: "",
      city ?: "",
      state ?: "",
      postalCode ?: "",
      country,
      false
  )

  @JvmOverloads
  fun toShippingBody(
    name: String,
    country: CountryCode? = this.country
  ): ShippingBody {
    return ShippingBody(name, street, apartment, city, state, postalCode, country)
  }

  /**
   * Uses the passed countryCode and ignores this.country; Country.valueOf matches by enum name and
   * throws IllegalArgumentException when no Country constant has that name.
   */
  fun toGlobalAddress(countryCode: CountryCode): GlobalAddress {
    return GlobalAddress.Builder()
        .address_line_1(street)
        .address_line_2(apartment)
        .locality(city)
        .administrative_district_level_1(state)
        .postal_code(postalCode)
        .country_code(Country.valueOf(countryCode.name))
        .build()
  }

  /**
   * This address's own country wins and the merchant country is used only when country is null;
   * lines always holds two entries, so an empty apartment is sent as "".
   */
  fun toAddressFe(merchantCountryCode: CountryCode): AddressFe {
    return AddressFe.Builder()
        .country(country?.name?.let { Country.valueOf(it) }
            ?: Country.valueOf(merchantCountryCode.name)
        )
        .main(AddressEntry(address = AddressDetails(
            lines = listOf(street, apartment),
            locality = city,
            postal_code = postalCode,
            admin_level_1 = state
        )))
        .build()
  }

  // France addresses have no state.
  fun isComplete() = if (country == FR) {
    // State is not checked here, and country needs no null check because it already equals FR.
    street.isNotEmpty()
        && city.isNotEmpty()
        && postalCode.isNotEmpty()
  } else {
    // Apartment is never required; a US address with everything but state filled returns false.
    street.isNotEmpty()
        && city.isNotEmpty()
        && state.isNotEmpty()
        && postalCode.isNotEmpty()
        && country != null
  }

  /**
   * Short-circuits, so PoBoxChecker is only consulted for addresses that are already complete.
   */
  fun isCompleteAndWithoutPoBox() = isComplete() && !PoBoxChecker.isPoBox(this)

  /**
   * Apartment and country are ignored, so an address with only an apartment or only a country
   * still counts as empty.
   */
  fun isEmpty() = street.isEmpty()
      && city.isEmpty()
      && postalCode.isEmpty()
      && state.isEmpty()

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(street)
    out.writeString(apartment)
    out.writeString(city)
    out.writeString(state)
    out.writeString(postalCode)
    // The local copy lets the null check smart-cast, so country.name below needs no safe call.
    val country = country
    if (country == null) {
      // 0 marks an absent country and 1 a present one; createFromParcel reads this flag before
      // deciding whether a country string follows.
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(country.name)
    }
    out.writeInt(if (_ignore) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
      // Reads in the exact order writeToParcel writes; CountryCode.valueOf throws if the written
      // name is not a known constant.
      override fun createFromParcel(parcel: Parcel) =
        Address(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
              if (parcel.readInt() == 0) null
              else CountryCode.valueOf(parcel.readString()),
            parcel.readInt() != 0)

      override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }

    /**
     * All strings empty and country null, so isEmpty is true and isComplete is false.
     */
    @JvmField val EMPTY = Address(
        street = "",
        apartment = "",
        city = "",
        state = "",
        postalCode = "",
        country = null
    )

    @JvmStatic
    fun fromGlobalAddress(address: GlobalAddress): Address {
      // Unlike the other factories, this maps the country with CountryCode.valueOf on the proto
      // name, so an unmatched name throws instead of being parsed.
      return Address(
          address.address_line_1,
          address.address_line_2,
          address.locality,
          address.administrative_district_level_1,
          address.postal_code,
          CountryCode.valueOf(address.country_code.name))
    }

    @JvmStatic
    fun fromConnectV2Address(address: ConnectV2Address): Address {
      // Leaving out _ignore selects the null-tolerant constructor, so any missing Connect field
      // becomes "".
      return Address(
        street = address.address_line_1,
        apartment = address.address_line_2,
        city = address.locality,
        state = address.administrative_district_level_1,
        postalCode = address.postal_code,
        country = CountryCode.parseCountryCode(address.country?.name)
      )
    }

    @JvmStatic
    fun fromAddressFe(address: AddressFe): Address {
      // Only the first two lines are kept, as street and apartment; a missing address or a
      // one-line list leaves the missing fields "".
      return Address(
          address.main.address?.lines?.getOrNull(0),
          address.main.address?.lines?.getOrNull(1),
          address.main.address?.locality,
          address.main.address?.admin_level_1,
          address.main.address?.postal_code,
          CountryCode.parseCountryCode(address.country?.name)
      )
    }

    /**
     * A null country_code yields a null country without calling parseCountryCode.
     */
    @JvmStatic fun from(entity: MerchantProfileResponse.Entity) = Address(
        entity.street1,
        entity.street2,
        entity.city,
        entity.state,
        entity.postal_code,
        entity.country_code?.let { CountryCode.parseCountryCode(it) })
  }
}
