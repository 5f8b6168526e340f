/*
 * Signals an unrecognized calculation phase string, with the message built by invalidMessage.
 */
package com.squareup.calculator.kmp

internal class InvalidCalculationPhaseException(
  calculationPhase: String
) : CalculationException(
    message = invalidMessage("calculation phase", calculationPhase)
  )
