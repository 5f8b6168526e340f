package com.squareup.balance.squarecard.home

import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * Replaces the card and clears the block-access dialog flag on [screenState],
 * keeping the rest of the current state.
 */
private fun ShowCardDetailsWithNewCard(
  newCard: ListCardsResponse.CardData,
  screenState: SquareCardHomeState.ScreenState
): WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  // Uses the passed screenState, not state.screenState; the cast throws ClassCastException at
  // apply time if it is not ShowingCardDetails.
  state = state.copy(
      card = newCard,
      screenState = (screenState as SquareCardHomeState.ScreenState.ShowingCardDetails)
        .copy(isBlockAccessDialogShown = false)
  )
}
