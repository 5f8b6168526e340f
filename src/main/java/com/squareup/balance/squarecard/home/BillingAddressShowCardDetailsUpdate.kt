/*
 * Builds an action that combines the current state with showingCardDetails() through the state's
 * plus operator, leaving output unset.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private fun SquareCardHomeWorkflow.BillingAddressShowCardDetailsUpdate():
  WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  state = state + showingCardDetails()
}
