/*
 * The two results a PIN-confirmation step reports: setting the PIN is incomplete, or it succeeded.
 */
package com.squareup.balance.squarecard.activate.pin

sealed class ConfirmSquareCardPinOutput {
  object SettingPinIncomplete : ConfirmSquareCardPinOutput()
  object SettingPinSucceeded : ConfirmSquareCardPinOutput()
}
