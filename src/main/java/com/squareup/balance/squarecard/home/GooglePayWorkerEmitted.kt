/*
 * Handler for a worker typed to emit Nothing; since Nothing has no values, it only throws
 * AssertionError if ever reached.
 */
package com.squareup.balance.squarecard.home

import com.squareup.workflow1.WorkflowAction

private val GooglePayWorkerEmitted:
  (Nothing) -> WorkflowAction<SquareCardHomeProps, SquareCardHomeState, SquareCardHomeOutput> =
  { throw AssertionError("Worker<Nothing> emitted $it") }
