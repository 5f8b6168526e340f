/*
 * Builds an action that adds the state derived by googlePayResponseState from a Google Pay add
 * result onto the current state.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private fun SquareCardHomeWorkflow.GooglePayResponseUpdate(result: SquareCardAddToGooglePayResult):
  WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> =
  action {
    state = state + googlePayResponseState(result)
  }
