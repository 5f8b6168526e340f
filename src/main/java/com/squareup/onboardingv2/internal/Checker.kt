package com.squareup.onboardingv2.internal

/**
 * [Checker] is responsible for checking if an important information is valid, the type of
 * information depends on [T].
 */
abstract class Checker<T>(val error: CheckerError) {
  /**
   * A false result is reported as this checker's [error].
   */
  abstract fun isValid(input: T): Boolean
}
