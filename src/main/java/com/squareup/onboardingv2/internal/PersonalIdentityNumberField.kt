package com.squareup.onboardingv2.internal

/**
 * Validates that a personal identity number has exactly [length] characters,
 * unless it is empty and not [required].
 */
internal class PersonalIdentityNumberField(
  private val input: String,
  private val length: Int,
  private val required: Boolean
) : Field {
  override fun validate(): ValidationResult =
      Validator(input = input)
          .run {
            // An empty optional number skips the check; otherwise exactly [length] characters are
            // needed, e.g. 9 rejects 8 or 10.
            if (required || input.length > 0) {
              validateLength(minLength = length, maxLength = length)
            } else {
              this
            }
          }
          .validate()
}
