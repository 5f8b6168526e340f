/*
 * Outputs of CollectPinWorkflow: leaving the screen, or a submitted PIN string.
 */
package com.squareup.balance.squarecard.activate.pin.collect

sealed class CollectingPinOutput {
  object Back : CollectingPinOutput()
  data class SubmitPinData(val pin: String) : CollectingPinOutput()
}
