/*
 * Results sent upward: the user exited, or chose to pay with a card.
 */
package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.Card

sealed class ManualCardEntryOutput {
  object ExitSelected : ManualCardEntryOutput()
  data class PayWithCard(val card: Card) : ManualCardEntryOutput()
}
