package com.squareup.consent.status

/**
 * The kinds of data use a user can consent to, each with the id the consent service gives the
 * category.
 */
enum class ConsentCategory(val categoryId: String) {
  /** Needed for the app to work at all. */
  STRICTLY_NECESSARY("C0001"),

  /** Measuring how the app performs and is used. */
  PERFORMANCE_AND_ANALYTICS("C0002"),

  /** Advertising and attribution. */
  ADVERTISING("C0004")
}
