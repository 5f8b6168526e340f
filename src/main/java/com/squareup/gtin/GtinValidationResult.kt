package com.squareup.gtin

/**
 * Represents the result of gtin validation check.
 */
sealed class GtinValidationResult {
  /**
   * Gtin was valid against standard
   */
  object Valid : GtinValidationResult()

  /**
   * Gtin was invalid
   */
  sealed class Invalid private constructor(val errorResId: Int) : GtinValidationResult() {
    /**
     * Gtin contained an invalid character.
     */
    object InvalidCharacter : Invalid(R.string.gtin_validation_error_character)

    /**
     * Gtin contained invalid checksum
     */
    object NonStandard : Invalid(R.string.gtin_validation_error_checksum)

    /**
     * Gtin did not have a valid length
     */
    object InvalidLength : Invalid(R.string.gtin_validation_error_length)
  }

  /**
   * Gtin was empty
   */
  object Empty : GtinValidationResult()
}
