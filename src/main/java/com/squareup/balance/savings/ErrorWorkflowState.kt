/*
 * Output values of ErrorWorkflow, one for back and one for retry.
 */
package com.squareup.balance.savings

sealed class ErrorWorkflowState {
  object Back: ErrorWorkflowState()
  object Retry: ErrorWorkflowState()
}
