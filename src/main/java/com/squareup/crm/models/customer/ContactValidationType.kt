package com.squareup.crm.models.customer

/** What a new or edited customer must have before it can be saved. */
enum class ContactValidationType {
  /** Any one field (a name, an email, a phone number...) is enough. */
  REQUIRE_AT_LEAST_ONE_FIELD,

  /** First and last name and an email (a customer an invoice is emailed to). */
  REQUIRE_FIRST_LAST_EMAIL,

  /** First and last name, and an email or a phone number (a customer an invoice is sent to). */
  REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE,
}

/** The number this type is parcelled as; [toContactValidationType] reads it back. */
fun ContactValidationType.toInt(): Int = ordinal

/** The type parcelled as [this] by [toInt]. */
fun Int.toContactValidationType(): ContactValidationType = ContactValidationType.values()[this]
