package com.squareup.crm.models.util

/**
 * The kinds of data other apps keep on a contact, each under its own key in the contact's app
 * fields.
 */
enum class AppSpecificDataType(val key: String) {
  /** The token of the loyalty account that the contact is enrolled under. */
  LOYALTY_ACCOUNT_TOKEN("loyalty_account_token"),

  /** The token of the phone number that the contact's loyalty account is known by. */
  LOYALTY_ACCOUNT_PHONE_TOKEN("loyalty_account_phone_token"),
}
