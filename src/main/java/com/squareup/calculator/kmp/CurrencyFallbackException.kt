/*
 * Raised when no currency is found for a fallback value; the message points to
 * CalculatorConfig.currencyFallback.
 */
package com.squareup.calculator.kmp

internal class CurrencyFallbackException(
  currencyFallback: Int
) : CalculationException(
    "No currency found for value: $currencyFallback. " +
        "Please supply a valid currency in CalculatorConfig.currencyFallback"
  )
