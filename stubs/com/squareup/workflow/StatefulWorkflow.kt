// Stand-in for the workflow library before 1.0 (com.squareup.workflow): StatefulWorkflow, run by
// the workflow1 runtime through a workflow1 StatefulWorkflow that hands each call on to it.
package com.squareup.workflow

import com.squareup.workflow1.WorkflowIdentifier
import com.squareup.workflow1.identifier

/**
 * A workflow with its own [StateT]: the state starts from [initialState] (restored from a
 * [Snapshot] when there is one), follows input changes through [onInputChanged], is changed by
 * actions, and is saved by [snapshotState].
 */
abstract class StatefulWorkflow<in InputT, StateT, out OutputT, out RenderingT> :
  Workflow<InputT, OutputT, RenderingT> {

  abstract fun initialState(input: InputT, snapshot: Snapshot?): StateT

  open fun onInputChanged(old: InputT, new: InputT, state: StateT): StateT = state

  abstract fun render(
    input: InputT,
    state: StateT,
    context: RenderContext<StateT, in OutputT>
  ): RenderingT

  abstract fun snapshotState(state: StateT): Snapshot

  private val workflow1: com.squareup.workflow1.StatefulWorkflow<InputT, *, OutputT, RenderingT> by
    lazy { toWorkflow1() }

  final override fun asStatefulWorkflow():
    com.squareup.workflow1.StatefulWorkflow<InputT, *, OutputT, RenderingT> = workflow1
}

/** The workflow1 workflow that runs this one: each of its calls is handed on to this one. */
private fun <InputT, StateT, OutputT, RenderingT> StatefulWorkflow<InputT, StateT, OutputT, RenderingT>.toWorkflow1():
  com.squareup.workflow1.StatefulWorkflow<InputT, StateT, OutputT, RenderingT> {
  val legacy = this
  return object : com.squareup.workflow1.StatefulWorkflow<InputT, StateT, OutputT, RenderingT>(),
    com.squareup.workflow1.ImpostorWorkflow {
    override val realIdentifier: WorkflowIdentifier get() = legacy.identifier

    override fun initialState(props: InputT, snapshot: Snapshot?): StateT =
      legacy.initialState(props, snapshot)

    override fun onPropsChanged(old: InputT, new: InputT, state: StateT): StateT =
      legacy.onInputChanged(old, new, state)

    override fun render(
      renderProps: InputT,
      renderState: StateT,
      context: RenderContext
    ): RenderingT = legacy.render(renderProps, renderState, RealRenderContext(context))

    override fun snapshotState(state: StateT): Snapshot = legacy.snapshotState(state)

    override fun toString(): String = legacy.toString()
  }
}
