package com.squareup.text.phone.number

import com.squareup.CountryCode
import com.squareup.text.PhoneNumber
import com.squareup.text.PhoneNumberHelper
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/** The app's [PhoneNumberHelper]: numbers without a calling code are read as the locale country's. */
class DefaultPhoneNumberHelper @Inject constructor(
  localeProvider: Provider<Locale>
) : PhoneNumberHelper by CountryPhoneNumberHelper({
  CountryCode.parseCountryCode(localeProvider.get().country)
})
