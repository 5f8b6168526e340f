/*
 * Maps a possibly null GTIN string onto GtinValidationResult. Null or blank input becomes Empty.
 * Any other input is unformatted and checked by the shared catalog engine's validator, and that
 * result's status and error type become Valid or one of the Invalid subtypes.
 */
package com.squareup.gtin

import com.squareup.shared.catalog.engines.GtinError
import com.squareup.shared.catalog.engines.GtinResult

/**
 * Helper for validating Gtin.
 */
object GtinValidator {

  /**
   * Validates a string as a proper Gtin.
   */
  @JvmStatic
  fun validate(
    gtin: String?
  ): GtinValidationResult =
    when {
      // Whitespace-only input also counts as Empty and never reaches the engine; this check also
      // smart-casts gtin to non-null for the else branch.
      gtin.isNullOrBlank() -> GtinValidationResult.Empty
      else -> com.squareup.shared.catalog.engines.GtinValidator.isValidGtin(
          GtinUtils.unformatGtin(gtin)
      )
          .run {
            // Any status other than VALID is mapped by its error type, and an error type outside
            // the three handled here throws NoWhenBranchMatchedException.
            when (status) {
              GtinResult.Status.VALID -> GtinValidationResult.Valid
              else -> when (error.errorType) {
                GtinError.ErrorType.INVALID_LENGTH -> GtinValidationResult.Invalid.InvalidLength
                GtinError.ErrorType.INVALID_CHECKSUM -> GtinValidationResult.Invalid.NonStandard
                GtinError.ErrorType.INVALID_CHARACTER -> GtinValidationResult.Invalid.InvalidCharacter
                else -> throw NoWhenBranchMatchedException()
              }
            }
          }
    }
}
