// Stand-in for the workflow library (com.squareup.workflow1): the runtime, renderWorkflowIn, which
// runs a tree of workflows in a coroutine scope on kotlinx.coroutines.
package com.squareup.workflow1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

/**
 * Runs [workflow] in [scope] until the scope ends: renders it from the latest [props] and its
 * state (restored from [initialSnapshot] when given), and renders it again after each action and
 * each change of props. Returns the renderings, the first made before this returns; each output of
 * the root goes to [onOutput] after the rendering it led to.
 */
fun <PropsT, OutputT, RenderingT> renderWorkflowIn(
  workflow: Workflow<PropsT, OutputT, RenderingT>,
  scope: CoroutineScope,
  props: StateFlow<PropsT>,
  initialSnapshot: TreeSnapshot? = null,
  interceptors: List<WorkflowInterceptor> = emptyList(),
  onOutput: suspend (OutputT) -> Unit
): StateFlow<RenderingAndSnapshot<RenderingT>> {
  val runtime = WorkflowRuntime(scope, interceptors)
  var currentProps = props.value
  @Suppress("UNCHECKED_CAST")
  val stateful = workflow.asStatefulWorkflow() as StatefulWorkflow<PropsT, Any?, OutputT, RenderingT>
  val root = WorkflowNode(
    runtime = runtime,
    workflow = stateful,
    initialProps = currentProps,
    snapshot = initialSnapshot,
    parentScope = scope,
    parent = null,
    renderKey = "",
    emitOutput = { output: OutputT -> WorkflowOutput(output) }
  )

  fun renderAndSnapshot(): RenderingAndSnapshot<RenderingT> {
    val rendering = root.render(stateful, currentProps)
    return RenderingAndSnapshot(rendering, root.snapshot())
  }

  val renderings = MutableStateFlow(renderAndSnapshot())

  scope.launch {
    val propsChanges = props.produceIn(this)
    while (isActive) {
      var output: WorkflowOutput<*>? = null
      val render = select<Boolean> {
        runtime.queue.onReceive { event ->
          output = event() as WorkflowOutput<*>?
          true
        }
        propsChanges.onReceive { newProps ->
          val changed = newProps != currentProps
          currentProps = newProps
          changed
        }
      }
      if (!render) continue
      renderings.value = renderAndSnapshot()
      @Suppress("UNCHECKED_CAST")
      output?.let { onOutput(it.value as OutputT) }
    }
  }
  return renderings
}

/** What the nodes of one running tree share: the queue of events to apply between renders. */
internal class WorkflowRuntime(
  val scope: CoroutineScope,
  val interceptors: List<WorkflowInterceptor>
) {
  /** Each event applies an action, returning the root's output if it led to one. */
  val queue = Channel<() -> Any?>(Channel.UNLIMITED)

  private var nextSessionId = 0L

  fun newSessionId(): Long = nextSessionId++
}

/**
 * One running workflow: its props and state, the children it rendered (by key), and the side
 * effects it is running (by key).
 */
internal class WorkflowNode<PropsT, StateT, OutputT, RenderingT>(
  private val runtime: WorkflowRuntime,
  workflow: StatefulWorkflow<PropsT, StateT, OutputT, RenderingT>,
  initialProps: PropsT,
  snapshot: TreeSnapshot?,
  parentScope: CoroutineScope,
  override val parent: WorkflowNode<*, *, *, *>?,
  override val renderKey: String,
  private val emitOutput: (OutputT) -> Any?
) : WorkflowInterceptor.WorkflowSession {

  override val identifier: WorkflowIdentifier = workflow.identifier
  override val sessionId: Long = runtime.newSessionId()

  private val scope = CoroutineScope(parentScope.coroutineContext + Job(parentScope.coroutineContext[Job]))
  private var lastWorkflow = workflow
  private var lastProps = initialProps
  private var state: StateT = workflow.initialState(initialProps, snapshot?.workflowSnapshot)
  private var restoredChildren: Map<String, TreeSnapshot> = snapshot?.childTreeSnapshots.orEmpty()

  private var children = LinkedHashMap<String, Child<*, *, *, *>>()
  private var sideEffects = LinkedHashMap<String, Job>()

  private val sink = Sink<WorkflowAction<PropsT, StateT, OutputT>> { action ->
    runtime.queue.trySend { if (isRunning) applyAction(action) else null }
  }

  private val isRunning: Boolean get() = scope.isActive

  init {
    runtime.interceptors.forEach { it.onSessionStarted(scope, this) }
  }

  /** A child: its node and the handler of the render that last rendered it. */
  private class Child<ChildOutputT, PropsT, StateT, OutputT>(
    var handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
  ) {
    lateinit var node: WorkflowNode<*, *, ChildOutputT, *>
  }

  /** Applies [action] to the state; an output goes on to the parent. */
  fun applyAction(action: WorkflowAction<PropsT, StateT, OutputT>): Any? {
    val (newState, output) = action.applyTo(lastProps, state)
    state = newState
    return output?.let { emitOutput(it.value) }
  }

  fun render(
    workflow: StatefulWorkflow<PropsT, StateT, OutputT, RenderingT>,
    props: PropsT
  ): RenderingT {
    lastWorkflow = workflow
    if (props != lastProps) {
      state = workflow.onPropsChanged(lastProps, props, state)
    }
    lastProps = props

    val context = RealRenderContext()
    val rendering = try {
      workflow.render(props, state, workflow.RenderContext(context))
    } finally {
      context.frozen = true
    }

    // What this render didn't ask for again stops.
    children.forEach { (key, child) ->
      if (key !in context.renderedChildren) child.node.stop()
    }
    children = context.renderedChildren
    sideEffects.forEach { (key, job) ->
      if (key !in context.ranSideEffects) job.cancel()
    }
    sideEffects = context.ranSideEffects
    context.newSideEffects.forEach { (key, sideEffect) ->
      sideEffects[key] = scope.launch(block = sideEffect)
    }
    restoredChildren = emptyMap()
    return rendering
  }

  fun snapshot(): TreeSnapshot = TreeSnapshot(
    lastWorkflow.snapshotState(state),
    children.mapValues { (_, child) -> child.node.snapshot() }
  )

  fun stop() {
    scope.cancel()
  }

  private inner class RealRenderContext : BaseRenderContext<PropsT, StateT, OutputT> {
    var frozen = false
    val renderedChildren = LinkedHashMap<String, Child<*, *, *, *>>()
    val ranSideEffects = LinkedHashMap<String, Job>()
    val newSideEffects = LinkedHashMap<String, suspend CoroutineScope.() -> Unit>()

    override val actionSink: Sink<WorkflowAction<PropsT, StateT, OutputT>> get() = sink

    override fun <ChildPropsT, ChildOutputT, ChildRenderingT> renderChild(
      child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
      props: ChildPropsT,
      key: String,
      handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
    ): ChildRenderingT {
      check(!frozen) { "renderChild called after render returned" }
      val childKey = "${child.identifier}/$key"
      require(childKey !in renderedChildren) {
        "Expected keys to be unique for ${child.identifier}: key=\"$key\""
      }
      @Suppress("UNCHECKED_CAST")
      val stateful = child.asStatefulWorkflow() as StatefulWorkflow<ChildPropsT, Any?, ChildOutputT, ChildRenderingT>

      @Suppress("UNCHECKED_CAST")
      val entry = (children[childKey] as Child<ChildOutputT, PropsT, StateT, OutputT>?)
        ?.also { it.handler = handler }
        ?: Child(handler).also { newChild ->
          newChild.node = WorkflowNode(
            runtime = runtime,
            workflow = stateful,
            initialProps = props,
            snapshot = restoredChildren[childKey],
            parentScope = scope,
            parent = this@WorkflowNode,
            renderKey = key,
            emitOutput = { output: ChildOutputT -> applyAction(newChild.handler(output)) }
          )
        }
      renderedChildren[childKey] = entry
      @Suppress("UNCHECKED_CAST")
      val node = entry.node as WorkflowNode<ChildPropsT, Any?, ChildOutputT, ChildRenderingT>
      return node.render(stateful, props)
    }

    override fun runningSideEffect(
      key: String,
      sideEffect: suspend CoroutineScope.() -> Unit
    ) {
      check(!frozen) { "runningSideEffect called after render returned" }
      require(key !in ranSideEffects && key !in newSideEffects) {
        "Expected side effect keys to be unique: \"$key\""
      }
      val running = sideEffects[key]
      if (running != null) ranSideEffects[key] = running else newSideEffects[key] = sideEffect
    }
  }

  override fun toString(): String = "WorkflowNode($identifier, \"$renderKey\")"
}
