// Stand-in for the legacy workflow library (com.squareup.workflow.legacy): WorkflowInputs, the
// Java callers' way to make a WorkflowInput from a lambda.
package com.squareup.workflow.legacy

import io.reactivex.functions.Consumer

object WorkflowInputs {
  /** A [WorkflowInput] that hands each event to [handler]. */
  @JvmStatic
  fun <E> forJava(handler: Consumer<E>): WorkflowInput<E> = object : WorkflowInput<E> {
    override fun sendEvent(event: E) = handler.accept(event)
  }
}
