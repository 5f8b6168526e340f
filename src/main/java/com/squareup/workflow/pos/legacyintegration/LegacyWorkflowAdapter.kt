package com.squareup.workflow.pos.legacyintegration

import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.legacy.Renderer
import com.squareup.workflow.legacy.Workflow
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.legacy.rx2.Reactor
import com.squareup.workflow.rx2.asWorker
import com.squareup.workflow1.Snapshot as Snapshot1

/**
 * Runs a legacy workflow (one launched from a state, moving through states and ending with a
 * result) as a workflow of the newer API. The props are the state it is launched from: new props
 * abandon the running one and launch it again from them. Each state it enters is rendered by the
 * legacy renderer; its result is this workflow's output. A snapshot holds the latest state, and
 * the legacy workflow is launched from the restored state when there is one.
 */
class LegacyWorkflowAdapter<PropsT, StateT : Any, EventT : Any, OutputT : Any, RenderingT : Any>(
  private val launch: (StateT, WorkflowPool) -> Workflow<StateT, EventT, OutputT>,
  private val initialStateOf: (PropsT) -> StateT,
  private val renderer: Renderer<StateT, EventT, RenderingT>,
  private val snapshotter: (StateT) -> Snapshot,
  private val restorer: (Snapshot) -> StateT
) : StatefulWorkflow<PropsT, LegacyWorkflowAdapter.State<StateT, EventT, OutputT>, OutputT,
  LegacyWorkflowAdapter.LegacyRendering<EventT, RenderingT>>() {

  /**
   * The running legacy workflow, told apart from the ones before it by [generation], and the
   * latest state it entered (null until it enters one).
   */
  class State<StateT : Any, EventT : Any, OutputT : Any>(
    val workflow: Workflow<StateT, EventT, OutputT>,
    val pool: WorkflowPool,
    val generation: Int,
    val latest: StateT?
  ) {
    internal fun withLatest(state: StateT) = State(workflow, pool, generation, state)
  }

  /**
   * What the legacy workflow shows: its [rendering] (null before it has a state), the [input] its
   * events go to, and whether its state's snapshot is empty (nothing to restore).
   */
  data class LegacyRendering<EventT, out RenderingT>(
    val input: WorkflowInput<EventT>,
    val rendering: RenderingT?,
    val isSnapshotEmpty: Boolean
  )

  override fun initialState(
    input: PropsT,
    snapshot: Snapshot?
  ): State<StateT, EventT, OutputT> {
    val restored = snapshot?.takeIf { it.bytes().size > 0 }?.let(restorer)
    return start(restored ?: initialStateOf(input), 0)
  }

  override fun onInputChanged(
    old: PropsT,
    new: PropsT,
    state: State<StateT, EventT, OutputT>
  ): State<StateT, EventT, OutputT> {
    if (old == new) return state
    state.workflow.abandon()
    return start(initialStateOf(new), state.generation + 1)
  }

  override fun render(
    input: PropsT,
    state: State<StateT, EventT, OutputT>,
    context: RenderContext<State<StateT, EventT, OutputT>, in OutputT>
  ): LegacyRendering<EventT, RenderingT> {
    val current = state
    // The workers carry Any (their type must be known when they are made); each value is of the
    // legacy workflow's own state or output type.
    context.runningWorker(
      current.workflow.state.map<Any> { it }.asWorker(), "state-${current.generation}"
    ) { newState ->
      @Suppress("UNCHECKED_CAST")
      enterState(current, newState as StateT)
    }
    context.runningWorker(
      current.workflow.result.map<Any> { it }.asWorker(), "result-${current.generation}"
    ) { result ->
      @Suppress("UNCHECKED_CAST")
      WorkflowAction.emitOutput(result as OutputT)
    }
    val latest = current.latest
    return LegacyRendering(
      input = current.workflow,
      rendering = latest?.let { renderer.render(it, current.workflow, current.pool) },
      isSnapshotEmpty = latest == null || snapshotter(latest).bytes().size == 0
    )
  }

  override fun snapshotState(state: State<StateT, EventT, OutputT>): Snapshot =
    state.latest?.let(snapshotter) ?: Snapshot1.EMPTY

  private fun start(
    initialState: StateT,
    generation: Int
  ): State<StateT, EventT, OutputT> {
    val pool = WorkflowPool()
    return State(launch(initialState, pool), pool, generation, null)
  }

  /** Takes in [newState] if it comes from the legacy workflow that is still the running one. */
  private fun enterState(
    from: State<StateT, EventT, OutputT>,
    newState: StateT
  ): WorkflowAction<State<StateT, EventT, OutputT>, OutputT> =
    object : WorkflowAction<State<StateT, EventT, OutputT>, OutputT> {
      override fun WorkflowAction.Updater<State<StateT, EventT, OutputT>, OutputT>.apply() {
        if (nextState.generation == from.generation) nextState = nextState.withLatest(newState)
      }
    }
}

/**
 * This reactor as a workflow of the newer API, launched from its props: [renderer] renders its
 * states, [snapshotter] and [restorer] save and restore its state.
 */
fun <StateT : Any, EventT : Any, OutputT : Any, RenderingT : Any> Reactor<StateT, EventT, OutputT>.asV2Workflow(
  renderer: Renderer<StateT, EventT, RenderingT>,
  snapshotter: (StateT) -> Snapshot,
  restorer: (Snapshot) -> StateT
): LegacyWorkflowAdapter<StateT, StateT, EventT, OutputT, RenderingT> =
  LegacyWorkflowAdapter(
    launch = { state, pool -> launch(state, pool) },
    initialStateOf = { it },
    renderer = renderer,
    snapshotter = snapshotter,
    restorer = restorer
  )
