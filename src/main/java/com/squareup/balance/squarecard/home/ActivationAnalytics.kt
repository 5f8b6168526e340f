/*
 * Logs an activation click to analytics, as a finish-activation event only when the card state is
 * ACTIVE_PENDING_2FA, otherwise as an activate-card event.
 */
package com.squareup.balance.squarecard.home

import com.squareup.protos.client.bizbank.ListCardsResponse

private fun logActivationClick(
  renderProps: SquareCardHomeProps,
  workflow: SquareCardHomeWorkflow
) {
  if (renderProps.cardData.card_state == ListCardsResponse.CardData.CardState.ACTIVE_PENDING_2FA) {
    workflow.analytics.logFinishActivationClick()
  } else {
    workflow.analytics.logActivateCardClick()
  }
}
