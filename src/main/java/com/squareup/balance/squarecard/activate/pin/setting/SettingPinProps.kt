package com.squareup.balance.squarecard.activate.pin.setting

import com.squareup.protos.client.bizbank.ListCardsResponse

/**
 * Provide the required data for the screen. It contains the card on which to set the pin and the
 * desired pin.
 *
 */
data class SettingPinProps(
  val card: ListCardsResponse.CardData,
  val desiredPin: String
)
