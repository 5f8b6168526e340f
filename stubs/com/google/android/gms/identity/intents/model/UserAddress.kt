// Stand-in for Google Play services' postal address model (com.google.android.gms.identity.intents.model,
// from play-services-identity, which no registry here serves), as the Tap and Pay SDK's requests carry it.
package com.google.android.gms.identity.intents.model

/**
 * Play services' UserAddress also has further fields, such as address3 to address5, a sorting code
 * and an email address, which this stub neither keeps nor exposes.
 */
class UserAddress private constructor(
  val name: String?,
  val address1: String?,
  val address2: String?,
  val administrativeArea: String?,
  val countryCode: String?,
  val locality: String?,
  val postalCode: String?,
  val phoneNumber: String?
) {
  class Builder internal constructor() {
    private var name: String? = null
    private var address1: String? = null
    private var address2: String? = null
    private var administrativeArea: String? = null
    private var countryCode: String? = null
    private var locality: String? = null
    private var postalCode: String? = null
    private var phoneNumber: String? = null

    fun setName(name: String) = apply { this.name = name }

    fun setAddress1(address1: String) = apply { this.address1 = address1 }

    fun setAddress2(address2: String) = apply { this.address2 = address2 }

    fun setAdministrativeArea(administrativeArea: String) = apply { this.administrativeArea = administrativeArea }

    fun setCountryCode(countryCode: String) = apply { this.countryCode = countryCode }

    fun setLocality(locality: String) = apply { this.locality = locality }

    fun setPostalCode(postalCode: String) = apply { this.postalCode = postalCode }

    fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

    fun build() = UserAddress(
      name, address1, address2, administrativeArea, countryCode, locality, postalCode, phoneNumber
    )
  }

  companion object {
    @JvmStatic
    fun newBuilder() = Builder()
  }
}
