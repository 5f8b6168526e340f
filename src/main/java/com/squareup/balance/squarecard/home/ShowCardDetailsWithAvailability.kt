/*
 * Builds an action that copies a showing-card-details screen state with the given availability and
 * adds it to the current state.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private fun ShowCardDetailsWithAvailability(
  screenState: SquareCardHomeState.ScreenState,
  isAvailable: Boolean
): WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  // The cast throws ClassCastException unless screenState is ShowingCardDetails.
  state = state + (screenState as SquareCardHomeState.ScreenState.ShowingCardDetails)
      .copy(isAvailable = isAvailable)
}
