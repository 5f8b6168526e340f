/*
 * Makes helpers fixed to one given country; the region function returns that code on every call.
 */
package com.squareup.text.phone.number

import com.squareup.CountryCode
import com.squareup.text.PhoneNumberHelper
import com.squareup.text.PhoneNumberHelperFactory
import javax.inject.Inject

class RealPhoneNumberHelperFactory @Inject constructor() : PhoneNumberHelperFactory {
  override fun create(countryCode: CountryCode): PhoneNumberHelper =
    CountryPhoneNumberHelper { countryCode }
}
