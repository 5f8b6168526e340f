/*
 * Builds an action that moves the screen to showing card details by adding showingCardDetails() to
 * the current state.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private fun SquareCardHomeWorkflow.ShowCardDetailsRetryUpdate():
  WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  state = state + showingCardDetails()
}
