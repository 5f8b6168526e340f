@file:JvmName("RealContactListWorkflowKt")

package com.squareup.crm.customers.list

import com.squareup.crm.models.R
import com.squareup.crm.models.customer.LiteContact
import com.squareup.util.Res
import com.squareup.util.Strings

/**
 * Returns the text that should appear in the first line of the row for this contact data:
 * - The default display name if the display name is blank
 * - The display name if the given name or surname is not blank
 * - Otherwise the first one that is not blank of email address, phone number and the default
 *   display name
 */
fun LiteContact<*>.getPrimaryDisplayContent(res: Res): String {
  // Order matters here. A blank display name yields the default name even when an email or phone
  // exists.
  return when {
    displayName.isBlank() -> res.getString(R.string.crm_contact_default_display_name)
    // With no given name or surname, the raw email wins over the raw phone. The default name is
    // used only when both are blank.
    givenName.isBlank() && surname.isBlank() -> {
      val email = emailAddress
      val phone = phoneNumber
      when {
        !email.isBlank() -> emailAddress
        !phone.isBlank() -> phoneNumber
        else -> res.getString(R.string.crm_contact_default_display_name)
      }
    }
    else -> displayName
  }
}

/**
 * Returns the text that should appear on the second line of the row for this contact data. This is
 * different from the logic in [getPrimaryDisplayContent] because here we will only ever display
 * both an email and a phone number if the primary display content is the contact's name or the
 * default display name. Blank email and phone values fall back to their masked forms.
 *
 * - If the primary content is the contact's name or the default display name:
 *   - Return both email and phone number if both are present
 *   - Return email or phone if one or the other are present, email first
 *   - Return null if neither the email nor phone number are present
 * - If the primary content is the contact's email:
 *   - Return the contact's phone if it is present
 *   - Return null if is not present
 * - If the primary content is the contact's phone:
 *   - Return null
 */
fun LiteContact<*>.getSecondaryDisplayContent(
  res: Res
): String? {
  // Masked forms are used only in this line. The primary line and the flags below test the raw
  // values.
  val unmaskedEmailAddress = Strings.nullIfBlank(emailAddress) ?: maskedEmailAddress
  val unmaskedPhoneNumber = Strings.nullIfBlank(phoneNumber) ?: maskedPhoneNumber

  // These flags follow the primary line's precedence (name, then email, then phone) but do not
  // consult displayName.
  val secondaryContentIsContact = givenName.isNotBlank() || surname.isNotBlank()
  val secondaryContentIsEmail = !secondaryContentIsContact && emailAddress.isNotBlank()
  val secondaryContentIsPhone = !secondaryContentIsContact && !secondaryContentIsEmail && phoneNumber.isNotBlank()
  // Primary content is the name or the default display name.
  val showContactInfo = !secondaryContentIsEmail && !secondaryContentIsPhone

  return when {
    // Suppose names are set, the raw email is present, and the phone is blank but its masked form
    // is not. Then one formatted string carries both values.
    showContactInfo && unmaskedEmailAddress.isNotBlank() && unmaskedPhoneNumber.isNotBlank() ->
      res.phrase(com.squareup.crm.R.string.customer_unit_contact_info_format)
        .put("phone", unmaskedPhoneNumber)
        .put("email", unmaskedEmailAddress)
        .format()
        .toString()

    showContactInfo && unmaskedEmailAddress.isNotBlank() -> unmaskedEmailAddress
    showContactInfo && unmaskedPhoneNumber.isNotBlank() -> unmaskedPhoneNumber
    secondaryContentIsEmail && unmaskedPhoneNumber.isNotBlank() -> unmaskedPhoneNumber
    // This branch is reached only when the phone, masked form included, is blank, so it yields
    // null.
    secondaryContentIsEmail -> Strings.nullIfBlank(unmaskedPhoneNumber)
    // When the primary line is the phone, there is no second line.
    secondaryContentIsPhone -> null
    else -> null
  }
}
