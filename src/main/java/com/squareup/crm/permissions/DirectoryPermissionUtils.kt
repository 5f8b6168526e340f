/*
 * Decides whether each of a contact's phone number, email and address is shown raw or masked. Each
 * public extension builds a display string from the contact's profile and hands it, with the
 * profile's masked counterpart, to one shared private helper. The helper picks the field variant
 * from the contact-info read permission and from which of the two strings are present.
 */
package com.squareup.crm.permissions

import com.squareup.CountryCode
import com.squareup.crm.models.util.RolodexProtoHelper.formatMultiLine
import com.squareup.crm.models.util.RolodexProtoHelper.toAddress
import com.squareup.crm.permissions.RawOrMaskedField.MaskedValueField
import com.squareup.crm.permissions.RawOrMaskedField.RawValueField
import com.squareup.permissions.Permission.CUSTOMER_CONTACT_INFO_READ
import com.squareup.protos.client.rolodex.Contact
import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res

/**
 * Returns the contact's phone number, either raw or masked depending on permissions.
 */
fun Contact.getRawOrMaskedPhone(
  permissionChecker: DirectoryPermissionChecker,
  res: Res,
  phoneHelper: PhoneNumberHelper,
  merchantCountryCode: CountryCode
): RawOrMaskedField {
  // Stays null when the profile or its phone number is missing, which the helper treats the same
  // as a blank raw value.
  val rawPhone = profile?.phone_number?.let {
    with(phoneHelper) {
      val parsedNumber = parseNumber(it)
      // The second argument is true only when the parsed number's country differs from the
      // merchant's country.
      formatNumber(parsedNumber, parsedNumber.countryCode != merchantCountryCode)
    }
  }
  return getRawOrMaskedValue(permissionChecker, res, rawPhone, profile?.masked_phone_number)
}

fun Contact.getRawOrMaskedEmail(
  permissionChecker: DirectoryPermissionChecker,
  res: Res
): RawOrMaskedField {
  val rawEmail = profile?.email_address
  return getRawOrMaskedValue(permissionChecker, res, rawEmail, profile?.masked_email_address)
}

fun Contact.getRawOrMaskedAddress(
  permissionChecker: DirectoryPermissionChecker,
  res: Res,
  merchantCountryCode: CountryCode
): RawOrMaskedField {
  val address = profile?.address
  // Each step is skipped through the null-safe chain, so a profile without an address yields a
  // null raw value rather than an empty formatted one.
  val protoAddress = address?.let { toAddress(it) }

  val rawAddress = protoAddress?.let { formatMultiLine(it, merchantCountryCode, res) }
  return getRawOrMaskedValue(permissionChecker, res, rawAddress, profile?.masked_address)
}

/**
 * Shows the raw value only when contact info may be read and a raw value exists;
 * otherwise falls back to the masked value with an explanation.
 */
private fun getRawOrMaskedValue(
  permissionChecker: DirectoryPermissionChecker,
  res: Res,
  rawValue: String?,
  maskedValue: String?
): RawOrMaskedField {
  return when {
    // When neither value has content, an empty raw field is returned before any permission check
    // runs.
    rawValue.isNullOrBlank() && maskedValue.isNullOrBlank() -> RawValueField("")
    !permissionChecker.isExperimentalPermissionGranted(CUSTOMER_CONTACT_INFO_READ) -> MaskedValueField(
        maskedValue.orEmpty(),
        when (rawValue.isNullOrBlank()) {
          true -> res.getString(R.string.crm_field_masked_for_uncertain_reason)
          false -> res.getString(R.string.crm_field_user_lacks_view_permission)
        }
    )

    // Reached only when the permission is granted, so a blank raw value here is masked for an
    // uncertain reason.
    rawValue.isNullOrBlank() -> MaskedValueField(
        maskedValue.orEmpty(), res.getString(
        R.string.crm_field_masked_for_uncertain_reason
    )
    )

    else -> RawValueField(rawValue.orEmpty())
  }
}
