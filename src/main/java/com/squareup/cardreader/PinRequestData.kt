package com.squareup.cardreader

/**
 * What the reader tells the app when it asks for the buyer's PIN.
 *
 * @property cardInfo the card the PIN is for
 * @property canSkip whether the buyer may skip PIN entry
 * @property finalPinAttempt whether a wrong PIN now blocks the card
 */
data class PinRequestData(
  val cardInfo: CardInfo,
  val canSkip: Boolean,
  val finalPinAttempt: Boolean
)
