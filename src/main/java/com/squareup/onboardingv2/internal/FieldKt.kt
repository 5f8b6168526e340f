@file:JvmName("FieldKt")

package com.squareup.onboardingv2.internal

import com.squareup.CountryCode
import com.squareup.protos.onboarding.StatusResponse
import com.squareup.text.PhoneNumberHelper
import com.squareup.time.CurrentTime
import com.squareup.ui.model.resources.ResourceString
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter

/**
 * Each server error maps to one entry, in order. A field "zip" becomes ZIP_ERROR; a missing field
 * or a name with no matching constant becomes OTHER_ERROR.
 */
internal fun StatusResponse.toServerFieldErrors(): List<ServerFieldError> = error.map { error ->
  error.field_?.let { field ->
    try {
      // Locale.US keeps upper-casing independent of the device locale, so a Turkish dotted i
      // cannot break the lookup.
      ServerFieldError.valueOf("${field.uppercase(Locale.US)}_ERROR")
    } catch (e: IllegalArgumentException) {
      ServerFieldError.OTHER_ERROR
    }
  } ?: ServerFieldError.OTHER_ERROR
}

/**
 * Returns this [FieldState] with an error message set if the text is not a valid personal identity number.
 */
internal fun FieldState.toValidatedIdentityNumberFieldState(
  errorMessageRes: Int,
  length: Int,
  identityNumberOptional: Boolean
): FieldState {
  // An empty number passes when it is optional; otherwise it must be exactly [length] characters.
  val hasErrors = PersonalIdentityNumberField(
      input = text,
      length = length,
      required = !identityNumberOptional
  ).validate() is ValidationResult.HasErrors
  // When valid, takeIf yields null, so copy clears any earlier error rather than keeping it.
  return copy(
      errorMessage = errorMessageRes.takeIf { hasErrors }?.let(::ResourceString)
  )
}

/**
 * Returns this [FieldState] with an error message set if the text is not a valid "legal name".
 */
internal fun FieldState.toValidatedLegalNameFieldState(): FieldState {
  val hasErrors = NameField(
      input = text
  ).validate() is ValidationResult.HasErrors
  return copy(
      errorMessage = R.string.onboarding_field_error_legal_name.takeIf { hasErrors }?.let(::ResourceString)
  )
}

/**
 * Returns this [FieldState] with an error message set if the text is not a valid phone number.
 */
internal fun FieldState.toValidatedPhoneFieldState(
  phoneNumberHelper: PhoneNumberHelper
): FieldState {
  val hasErrors = PhoneNumberField(
      input = text,
      phoneNumberHelper = phoneNumberHelper
  ).validate() is ValidationResult.HasErrors
  return copy(
      errorMessage = R.string.onboarding_field_error_phone_number.takeIf { hasErrors }?.let(::ResourceString)
  )
}

/**
 * Returns this [FieldState] with an error message set if the text is not a valid date of birth.
 */
internal fun FieldState.toValidatedDateOfBirthFieldState(
  dateFormat: DateTimeFormatter,
  currentTime: CurrentTime
): FieldState {
  val hasErrors = DateOfBirthField(
      input = parseTextAsDate(dateFormat),
      currentTime = currentTime
  ).validate() is ValidationResult.HasErrors
  return copy(
      errorMessage = R.string.onboarding_field_error_date_of_birth.takeIf { hasErrors }?.let(::ResourceString)
  )
}

/**
 * Returns this [FieldState] with an error message set if the text is not a valid address line.
 */
internal fun FieldState.toValidatedAddressStreetFieldState(errorMessageRes: Int): FieldState {
  return toValidatedAddressLineFieldState(errorMessageRes)
}

/**
 * Returns this [FieldState] with an error message set if the text is not a valid postal code.
 */
internal fun FieldState.toValidatedAddressZipFieldState(
  countryCode: CountryCode,
  errorMessageRes: Int
): FieldState {
  val hasErrors = PostalCodeField(
      countryCode = countryCode,
      input = text
  ).validate() is ValidationResult.HasErrors
  return copy(
      errorMessage = errorMessageRes.takeIf { hasErrors }?.let(::ResourceString)
  )
}

/**
 * Returns this [FieldState] with an error message set if the text is not a valid address line.
 */
internal fun FieldState.toValidatedAddressCityFieldState(errorMessageRes: Int): FieldState {
  return toValidatedAddressLineFieldState(errorMessageRes)
}

/**
 * Street and city share this check and differ only in the error message passed in.
 */
private fun FieldState.toValidatedAddressLineFieldState(errorMessageRes: Int): FieldState {
  val hasErrors = AddressLineField(
      input = text
  ).validate() is ValidationResult.HasErrors
  return copy(
      errorMessage = errorMessageRes.takeIf { hasErrors }?.let(::ResourceString)
  )
}
