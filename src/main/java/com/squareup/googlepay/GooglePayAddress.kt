package com.squareup.googlepay

/**
 * Address information sent to Google Pay when push tokenizing a card.
 */
data class GooglePayAddress(
  val name: String = "",
  val addressLine1: String = "",
  val addressLine2: String = "",
  val postalCode: String = "",
  val locality: String = "",
  val administrativeArea: String = "",
  val countryCode: String = "",
  val phoneNumber: String = ""
) {
  /**
   * Data class equality compares every field, so one non-empty field makes this false.
   */
  fun isEmpty(): Boolean = EMPTY == this

  companion object {
    val EMPTY = GooglePayAddress()
  }
}
