/*
 * Builds an action that replaces the screen with showingCardDetails() by adding it to the current
 * state through plus.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private fun SquareCardHomeWorkflow.CardShowCardDetailsUpdate():
  WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  state = state + showingCardDetails()
}
