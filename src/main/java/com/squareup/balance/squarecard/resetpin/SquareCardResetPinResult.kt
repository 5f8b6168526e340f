/*
 * The flow ends with one of two outcomes: going back, or a successful PIN reset.
 */
package com.squareup.balance.squarecard.resetpin

sealed class SquareCardResetPinResult {
  object Back: SquareCardResetPinResult()
  object ResetPinSuccess: SquareCardResetPinResult()
}
