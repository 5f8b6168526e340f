package com.squareup.balance.squarecard.home

import com.squareup.protos.client.bizbank.ListCardsResponse.CardData

/**
 * Logs the start of the activation flow for [cardData]: a card waiting for its two-factor check
 * logs the finish-activation click, every other card the activate-card click.
 */
internal fun SquareCardHomeAnalytics.logSquareCardActivationScreen(cardData: CardData) {
  if (cardData.card_state == CardData.CardState.ACTIVE_PENDING_2FA) {
    logFinishActivationClick()
  } else {
    logActivateCardClick()
  }
}
