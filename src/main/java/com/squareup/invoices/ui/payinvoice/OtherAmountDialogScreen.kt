/*
 * Holds what the other-amount dialog needs: the prefilled text, the maximum amount, and callbacks
 * for saving and cancelling. `KEY` registers this rendering as a legacy screen.
 */
package com.squareup.invoices.ui.payinvoice

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class OtherAmountDialogScreen(
  val amount: String,
  val maxAmount: Money,
  val onSave: (Money) -> Unit,
  val onCancel: () -> Unit
) : LayerRendering {
  companion object {
    val KEY: Screen.Key<*, *> = OtherAmountDialogScreen::class.asLegacyScreenKey()
  }
}
