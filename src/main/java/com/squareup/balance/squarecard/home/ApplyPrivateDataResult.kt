/*
 * Builds a workflow action that folds a private card data result into the home state.
 */
package com.squareup.balance.squarecard.home

import com.squareup.balance.squarecard.carddetails.SquareCardPrivateCardDetailsDataStore
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private fun SquareCardHomeWorkflow.ApplyPrivateDataResult(
  result: SquareCardPrivateCardDetailsDataStore.SquareCardPrivateDataResult
): WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  // toNextState receives both the result and the current state, so the new state can depend on
  // what was already there.
  state = toNextState(result, state)
}
