package com.squareup.address

/** What started an address check; its name is logged as the check's trigger. */
enum class AddressValidationTrigger {
  /** The merchant saved the address. */
  SAVE,

  /** The merchant left the address field. */
  FIELD_EXIT,
}
