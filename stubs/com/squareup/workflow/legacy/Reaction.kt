// Stand-in for the legacy workflow library (com.squareup.workflow.legacy): Reaction, what a
// reactor does next, and Worker, one asynchronous call.
package com.squareup.workflow.legacy

/** What a workflow does after an event or worker result: enter a state, or finish. */
sealed class Reaction<out S : Any, out O : Any>

/** Moves the workflow to [state]. */
data class EnterState<out S : Any>(val state: S) : Reaction<S, Nothing>()

/** Ends the workflow with [result]. */
data class FinishWith<out O : Any>(val result: O) : Reaction<Nothing, O>()

/** One asynchronous call from [I] to [O], run through a [WorkflowPool]. */
interface Worker<in I : Any, out O : Any> {
  suspend fun call(input: I): O
}
