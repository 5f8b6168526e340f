package com.squareup.checkoutflow.core.tip

import com.squareup.protos.common.Money
import com.squareup.util.Percentage

/** How the tip screen ends. */
sealed class TipOutput {
  /** The buyer chose a tip ([percentage] null for a custom amount). */
  data class TipEntered(
    val amount: Money,
    val percentage: Percentage?
  ) : TipOutput()

  /** The buyer left the tip screen without a tip. */
  object ExitTip : TipOutput()

  /** The buyer asked to change the language. */
  object SelectingLanguage : TipOutput()
}
