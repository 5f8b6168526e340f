/*
 * Models an account's withholding state: no withholding, auto-saving at a set percentage, or
 * target reached.
 */
package com.squareup.balance.savings.data

import com.squareup.util.Percentage

sealed class SavingsWithholdingState {
  object None : SavingsWithholdingState()
  data class AutoSaving(val percentage: Percentage) : SavingsWithholdingState()
  object TargetReached : SavingsWithholdingState()
}
