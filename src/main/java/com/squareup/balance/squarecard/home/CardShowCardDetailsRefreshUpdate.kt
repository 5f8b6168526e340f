/*
 * Builds an action that adds the showingCardDetails() screen state onto the current state with
 * plus, emitting no output.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private fun SquareCardHomeWorkflow.CardShowCardDetailsRefreshUpdate():
  WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  state = state + showingCardDetails()
}
