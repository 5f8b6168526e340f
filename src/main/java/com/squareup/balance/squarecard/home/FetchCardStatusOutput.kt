/*
 * A shared action that leaves state untouched and only emits the FetchCardStatus output to the
 * parent workflow.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private val FetchCardStatusOutput:
  WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> = action {
  setOutput(SquareCardHomeOutput.FetchCardStatus)
}
