/*
 * Runs each added checker against one fixed input. It returns the errors of every failing checker
 * in the order the checkers were added, or Valid when none fail or none were added.
 */
package com.squareup.onboardingv2.internal

class Validator<T>(private val input: T) {
  private val checkers = mutableListOf<Checker<T>>()

  fun validate(): ValidationResult {
    val invalidInputs = checkers.filter { checker -> !checker.isValid(input) }
    return invalidInputs.map { it.error }
        .takeIf { it.isNotEmpty() }
        ?.let { ValidationResult.HasErrors(it) }
        ?: ValidationResult.Valid
  }

  /**
   * This returns the validator itself, so checker calls can be chained.
   */
  fun addChecker(checker: Checker<T>) = apply {
    checkers += checker
  }
}
