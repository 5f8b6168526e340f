package com.squareup.balance.squarecard

import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData.CardState
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature

object CardDataExtensions {
  /**
   * States in which a PIN can be set; a card in any other state yields false.
   */
  private val ELIGIBLE_STATES = setOf(
      CardState.ACTIVE,
      CardState.DISABLED,
      CardState.ISSUED,
      CardState.SHIPPED,
      CardState.ACTIVE_PENDING_2FA)

  /** Returns true iff setting the pin in the order flow is enabled and [this] has an eligible state. */
  fun ListCardsResponse.CardData.canSetPin(features: Features): Boolean {
    // With the feature flag off this is false whatever the card state.
    return features.isEnabled(Feature.BIZBANK_SET_PIN_IN_ORDER_FLOW) && ELIGIBLE_STATES.contains(card_state)
  }
}
