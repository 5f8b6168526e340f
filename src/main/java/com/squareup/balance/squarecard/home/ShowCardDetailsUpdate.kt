/*
 * Builds an action that adds showingCardDetails() onto the current state with plus and produces no
 * output.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private fun SquareCardHomeWorkflow.ShowCardDetailsUpdate():
  WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  state = state + showingCardDetails()
}
