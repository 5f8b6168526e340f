/*
 * Turns server field error keys into messages the client shows. Name, phone, birth date and
 * ID-number errors resolve to fixed string resources. Address-field errors take their resource IDs
 * from the GlobalAddressConfig that is passed in. OTHER_ERROR has no message.
 */
package com.squareup.onboardingv2.internal

import com.squareup.onboardingv2.internal.countries.address.GlobalAddressConfig
import com.squareup.ui.model.resources.ResourceString

/**
 * Translation layer between serverFieldError key names to i18n strings to display on client.
 */
enum class ServerFieldError {
  FIRST_NAME_ERROR,
  LAST_NAME_ERROR,
  PHONE_NUMBER_ERROR,
  BIRTH_DATE_ERROR,
  LAST_4_SSN_ERROR,
  FULL_SSN_ERROR,
  SOCIAL_INSURANCE_NUMBER_ERROR,
  ADDRESS_LINE_1_ERROR,
  ADDRESS_LINE_2_ERROR,
  CITY_ERROR,
  STATE_ERROR,
  POSTAL_CODE_ERROR,
  OTHER_ERROR;

  internal fun getErrorMessage(globalAddressConfig: GlobalAddressConfig): ResourceString? {
    return when (this) {
      // First and last name errors share one legal-name message, so the user sees the same text
      // for either field.
      FIRST_NAME_ERROR -> ResourceString(R.string.onboarding_field_error_legal_name)
      LAST_NAME_ERROR -> ResourceString(R.string.onboarding_field_error_legal_name)
      PHONE_NUMBER_ERROR -> ResourceString(R.string.onboarding_field_error_phone_number)
      BIRTH_DATE_ERROR -> ResourceString(R.string.onboarding_field_error_date_of_birth)
      LAST_4_SSN_ERROR -> ResourceString(R.string.onboarding_field_error_last_4_ssn)
      FULL_SSN_ERROR -> ResourceString(R.string.onboarding_field_error_full_ssn)
      SOCIAL_INSURANCE_NUMBER_ERROR -> ResourceString(R.string.onboarding_field_error_full_sin)
      // The five address cases read their resource from the config, so the wording follows
      // whichever GlobalAddressConfig the caller supplies.
      ADDRESS_LINE_1_ERROR -> ResourceString(globalAddressConfig.addressLine1Error)
      ADDRESS_LINE_2_ERROR -> ResourceString(globalAddressConfig.addressLine2Error)
      CITY_ERROR -> ResourceString(globalAddressConfig.localityError)
      STATE_ERROR -> ResourceString(globalAddressConfig.administrativeDistrictError)
      POSTAL_CODE_ERROR -> ResourceString(globalAddressConfig.postalCodeError)
      // A null result means there is no field-specific message, and callers must handle that case.
      OTHER_ERROR -> null
    }
  }
}
