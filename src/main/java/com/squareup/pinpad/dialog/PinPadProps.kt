package com.squareup.pinpad.dialog

import com.squareup.cardreader.CardInfo

/**
 * What the PIN pad is opened with: the card the PIN is for, whether the buyer may skip the PIN,
 * whether this is the last attempt, and whether a PIN was already submitted (so this is a retry).
 */
data class PinPadProps(
  val cardInfo: CardInfo?,
  val canSkip: Boolean,
  val finalPinAttempt: Boolean,
  val isPinSubmitted: Boolean
)
