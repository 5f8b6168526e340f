/*
 * Holds the title, body and cancel callback for a payment schedule error dialog layer.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class PaymentScheduleErrorDialogScreen(
  val title: String,
  val body: String,
  val onCancel: () -> Unit
) : LayerRendering {
  companion object {
    /**
     * Derived from the class, so every instance shares one legacy screen key.
     */
    val KEY: Screen.Key<*, *> = PaymentScheduleErrorDialogScreen::class.asLegacyScreenKey()
  }
}
