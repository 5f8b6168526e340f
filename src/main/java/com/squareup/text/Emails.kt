package com.squareup.text

/** Rules for email addresses typed by people. */
object Emails {
  private val VALID = Regex("^[^\\s@]+@[^\\s@.]+(\\.[^\\s@.]+)+$")
  private val PARTIAL = Regex("^[^\\s@]*(@[^\\s@]*)?$")

  /** True for an address of the form local@domain.tld, without spaces. */
  @JvmStatic
  fun isValid(email: CharSequence?): Boolean = email != null && VALID.matches(email.trim())

  /** True for a valid address, or for text that could still become one as more is typed. */
  @JvmStatic
  fun isValidOrPartial(email: CharSequence?): Boolean =
    email != null && (isValid(email) || PARTIAL.matches(email))
}
