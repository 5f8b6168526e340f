/*
 * Most states carry no data. SettingPin holds the entered PIN, and SettingPinError records whether
 * the PIN counted as weak.
 */
package com.squareup.balance.squarecard.resetpin

/**
 * States of the reset PIN flow.
 */
sealed class SquareCardResetPinState {
  object StartTwoFactorAuth : SquareCardResetPinState()
  object PromptingForPin : SquareCardResetPinState()
  data class SettingPin(val pin: String) : SquareCardResetPinState()
  data class SettingPinError(val isWeakPassword: Boolean) : SquareCardResetPinState()
  object SettingPinSuccess : SquareCardResetPinState()
}
