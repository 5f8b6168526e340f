/*
 * Inputs to the Square Card home flow: the card to show, one flag to skip the stored balance info
 * screen, and flags that turn single features on or off.
 */
package com.squareup.balance.squarecard.home

import com.squareup.protos.client.bizbank.ListCardsResponse

data class SquareCardHomeProps(
  val cardData: ListCardsResponse.CardData,
  val skipStoredBalanceInfoScreen: Boolean,
  val isCardDetailsFeatureEnabled: Boolean,
  val isToggleCardFeatureEnabled: Boolean,
  val isResetCardPinEnabled: Boolean,
  val isNotificationPreferencesEnabled: Boolean,
  val isGooglePayFeatureEnabled: Boolean,
  val isBillingAddressEnabled: Boolean
)
