package com.squareup.calculator.kmp

/**
 * Class to represent any Exception scenarios which might arise during Calculator calculations.
 */
internal abstract class CalculationException(
  message: String,
  cause: Throwable? = null
) : Exception(message, cause)
