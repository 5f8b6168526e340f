// Stand-in for the workflow library before 1.0 (com.squareup.workflow): WorkflowAction, a change to
// a workflow's state that may emit one output, and the action factories.
package com.squareup.workflow

import com.squareup.workflow1.WorkflowOutput

/**
 * A change to a workflow's [StateT], possibly emitting one [OutputT] to its parent. It runs in
 * [apply] against an [Updater] holding the state when the action is applied.
 */
interface WorkflowAction<StateT, out OutputT> {

  /** The state to change and the output to emit. */
  class Updater<S, in O>(var nextState: S) {
    /** The output set by [setOutput], if any. */
    @PublishedApi internal var output: WorkflowOutput<@UnsafeVariance O>? = null
      private set

    /** Emits [output] to the parent once the action has been applied; the last call wins. */
    fun setOutput(output: O) {
      this.output = WorkflowOutput(output)
    }
  }

  fun Updater<StateT, @UnsafeVariance OutputT>.apply()

  companion object {
    /** An action that changes nothing and emits nothing. */
    fun <StateT, OutputT> noAction(): WorkflowAction<StateT, OutputT> =
      action("noAction") { }

    /** An action that leaves the state as it is and emits [output]. */
    fun <StateT, OutputT> emitOutput(output: OutputT): WorkflowAction<StateT, OutputT> =
      action("emitOutput") { setOutput(output) }

    /** An action that moves to [newState] and emits nothing. */
    fun <StateT, OutputT> enterState(newState: StateT): WorkflowAction<StateT, OutputT> =
      action("enterState") { nextState = newState }
  }
}

/** An action that runs [apply] on its [WorkflowAction.Updater]. */
fun <StateT, OutputT> action(
  name: String = "",
  apply: WorkflowAction.Updater<StateT, OutputT>.() -> Unit
): WorkflowAction<StateT, OutputT> = object : WorkflowAction<StateT, OutputT> {
  override fun WorkflowAction.Updater<StateT, OutputT>.apply() = apply.invoke(this)

  override fun toString(): String = "WorkflowAction(${name.ifEmpty { "action" }})"
}

/** Applies this action to [state]: the new state, and the output if one was set. */
fun <StateT, OutputT> WorkflowAction<StateT, OutputT>.applyTo(
  state: StateT
): Pair<StateT, WorkflowOutput<OutputT>?> {
  val updater = WorkflowAction.Updater<StateT, OutputT>(state)
  with(this) { updater.apply() }
  return Pair(updater.nextState, updater.output)
}
