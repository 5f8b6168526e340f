/*
 * Error workflow outputs: Retry from the retry button, Exit from back.
 */
package com.squareup.balance.activity.ui.detail.noho.error

sealed class BalanceActivityDetailsErrorResult {
  object Retry : BalanceActivityDetailsErrorResult()
  object Exit : BalanceActivityDetailsErrorResult()
}
