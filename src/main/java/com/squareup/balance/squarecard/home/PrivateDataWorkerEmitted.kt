/*
 * Output handler for a Nothing-typed worker; Nothing has no instances, so any call throws
 * AssertionError.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction

private val PrivateDataWorkerEmitted:
  (Nothing) -> WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> =
  { throw AssertionError("Worker<Nothing> emitted $it") }
