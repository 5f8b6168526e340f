// Stand-in for the workflow library before 1.0 (com.squareup.workflow): RenderContext, what a
// workflow's render uses to render children, run workers and make event handlers; backed by a
// workflow1 render context.
package com.squareup.workflow

import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.runningWorker
import kotlin.reflect.typeOf

/** Receives values: the workflow1 Sink serves both. */
typealias Sink<T> = com.squareup.workflow1.Sink<T>

/**
 * Given to a workflow's render. Children and workers asked for run for as long as later renders
 * keep asking for them under the same key.
 */
interface RenderContext<StateT, in OutputT> {

  /** Sends actions to this workflow: each is applied to its state, one at a time. */
  val actionSink: Sink<WorkflowAction<StateT, @UnsafeVariance OutputT>>

  /** A handler for an event of the rendering: sends the action [handler] makes of the event. */
  fun <EventT : Any> onEvent(
    handler: (EventT) -> WorkflowAction<StateT, @UnsafeVariance OutputT>
  ): (EventT) -> Unit

  /**
   * Renders [child] with [input] and returns its rendering; its output goes through [handler] to
   * an action of this workflow.
   */
  fun <ChildInputT, ChildOutputT, ChildRenderingT> renderChild(
    child: com.squareup.workflow1.Workflow<ChildInputT, ChildOutputT, ChildRenderingT>,
    input: ChildInputT,
    key: String = "",
    handler: (ChildOutputT) -> WorkflowAction<StateT, @UnsafeVariance OutputT>
  ): ChildRenderingT

  /**
   * Runs [worker] while this workflow keeps rendering it under [key]; each value it emits goes
   * through [handler] to an action of this workflow.
   */
  fun <T> runningWorker(
    worker: Worker<T>,
    key: String = "",
    handler: (T) -> WorkflowAction<StateT, @UnsafeVariance OutputT>
  )
}

/** Renders [child], which takes no input. */
fun <StateT, OutputT, ChildOutputT, ChildRenderingT> RenderContext<StateT, OutputT>.renderChild(
  child: com.squareup.workflow1.Workflow<Unit, ChildOutputT, ChildRenderingT>,
  key: String = "",
  handler: (ChildOutputT) -> WorkflowAction<StateT, OutputT>
): ChildRenderingT = renderChild(child, Unit, key, handler)

/** Renders [child], which emits no output. */
fun <StateT, OutputT, ChildInputT, ChildRenderingT> RenderContext<StateT, OutputT>.renderChild(
  child: com.squareup.workflow1.Workflow<ChildInputT, Nothing, ChildRenderingT>,
  input: ChildInputT,
  key: String = ""
): ChildRenderingT = renderChild(child, input, key) { WorkflowAction.noAction() }

/** Runs [worker], which emits nothing, while this workflow keeps rendering it. */
fun <StateT, OutputT> RenderContext<StateT, OutputT>.runningWorker(
  worker: Worker<Nothing>,
  key: String = ""
) = runningWorker(worker, key) { WorkflowAction.noAction() }

/** This action as a workflow1 action of a workflow with any props. */
internal fun <PropsT, StateT, OutputT> WorkflowAction<StateT, OutputT>.toWorkflow1Action():
  com.squareup.workflow1.WorkflowAction<PropsT, StateT, OutputT> {
  val legacy = this
  return object : com.squareup.workflow1.WorkflowAction<PropsT, StateT, OutputT>() {
    override fun Updater.apply() {
      val (newState, output) = legacy.applyTo(state)
      state = newState
      output?.let { setOutput(it.value) }
    }

    override val debuggingName: String get() = legacy.toString()
  }
}

/** The [RenderContext] over a workflow1 render context. */
internal class RealRenderContext<PropsT, StateT, OutputT>(
  private val baseContext: BaseRenderContext<PropsT, StateT, OutputT>
) : RenderContext<StateT, OutputT> {

  override val actionSink: Sink<WorkflowAction<StateT, OutputT>> =
    Sink { action -> baseContext.actionSink.send(action.toWorkflow1Action()) }

  override fun <EventT : Any> onEvent(
    handler: (EventT) -> WorkflowAction<StateT, OutputT>
  ): (EventT) -> Unit = { event -> actionSink.send(handler(event)) }

  override fun <ChildInputT, ChildOutputT, ChildRenderingT> renderChild(
    child: com.squareup.workflow1.Workflow<ChildInputT, ChildOutputT, ChildRenderingT>,
    input: ChildInputT,
    key: String,
    handler: (ChildOutputT) -> WorkflowAction<StateT, OutputT>
  ): ChildRenderingT =
    baseContext.renderChild(child, input, key) { output -> handler(output).toWorkflow1Action() }

  override fun <T> runningWorker(
    worker: Worker<T>,
    key: String,
    handler: (T) -> WorkflowAction<StateT, OutputT>
  ) {
    // Workers are told apart by their class and key; one rendered again that does other work
    // than the running one replaces it.
    baseContext.runningWorker(worker, typeOf<Worker<*>>(), "${worker::class.java.name}/$key") {
      handler(it).toWorkflow1Action()
    }
  }
}
