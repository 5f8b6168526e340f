// Stand-in for the workflow library (com.squareup.workflow1): BaseRenderContext, what a workflow's
// render uses to render children, run workers and side effects, and make event handlers.
package com.squareup.workflow1

import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

/**
 * Given to a workflow's render. What a render asks for (children, workers, side effects) runs for
 * as long as later renders keep asking for it under the same key, and stops after the first
 * render that doesn't.
 */
interface BaseRenderContext<out PropsT, StateT, in OutputT> {

  /** Sends actions to this workflow: each is applied to its state, one at a time. */
  val actionSink: Sink<WorkflowAction<@UnsafeVariance PropsT, StateT, @UnsafeVariance OutputT>>

  /**
   * Renders [child] with [props] and returns its rendering. The child is kept, with its state,
   * across renders that render it again with the same [key]; its output goes through [handler] to
   * an action of this workflow.
   */
  fun <ChildPropsT, ChildOutputT, ChildRenderingT> renderChild(
    child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
    props: ChildPropsT,
    key: String = "",
    handler: (ChildOutputT) -> WorkflowAction<@UnsafeVariance PropsT, StateT, @UnsafeVariance OutputT>
  ): ChildRenderingT

  /** Starts [sideEffect] the first time it is asked for under [key], cancels it once it isn't. */
  fun runningSideEffect(
    key: String,
    sideEffect: suspend CoroutineScope.() -> Unit
  )

  /** A handler for an event of the rendering: sends the action made by [update] when called. */
  fun eventHandler(
    name: String = "",
    update: WorkflowAction<@UnsafeVariance PropsT, StateT, @UnsafeVariance OutputT>.Updater.() -> Unit
  ): () -> Unit = { actionSink.send(namedAction(name, update)) }

  fun <E> eventHandler(
    name: String = "",
    update: WorkflowAction<@UnsafeVariance PropsT, StateT, @UnsafeVariance OutputT>.Updater.(E) -> Unit
  ): (E) -> Unit = { e -> actionSink.send(namedAction(name) { update(e) }) }

  fun <E1, E2> eventHandler(
    name: String = "",
    update: WorkflowAction<@UnsafeVariance PropsT, StateT, @UnsafeVariance OutputT>.Updater.(E1, E2) -> Unit
  ): (E1, E2) -> Unit = { e1, e2 -> actionSink.send(namedAction(name) { update(e1, e2) }) }

  fun <E1, E2, E3> eventHandler(
    name: String = "",
    update: WorkflowAction<@UnsafeVariance PropsT, StateT, @UnsafeVariance OutputT>.Updater.(E1, E2, E3) -> Unit
  ): (E1, E2, E3) -> Unit = { e1, e2, e3 ->
    actionSink.send(namedAction(name) { update(e1, e2, e3) })
  }

  fun <E1, E2, E3, E4> eventHandler(
    name: String = "",
    update: WorkflowAction<@UnsafeVariance PropsT, StateT, @UnsafeVariance OutputT>.Updater.(E1, E2, E3, E4) -> Unit
  ): (E1, E2, E3, E4) -> Unit = { e1, e2, e3, e4 ->
    actionSink.send(namedAction(name) { update(e1, e2, e3, e4) })
  }
}

fun <PropsT, StateT, OutputT, ChildPropsT, ChildRenderingT>
  BaseRenderContext<PropsT, StateT, OutputT>.renderChild(
  child: Workflow<ChildPropsT, Nothing, ChildRenderingT>,
  props: ChildPropsT,
  key: String = ""
): ChildRenderingT = renderChild(child, props, key) { WorkflowAction.noAction() }

fun <PropsT, StateT, OutputT, ChildOutputT, ChildRenderingT>
  BaseRenderContext<PropsT, StateT, OutputT>.renderChild(
  child: Workflow<Unit, ChildOutputT, ChildRenderingT>,
  key: String = "",
  handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
): ChildRenderingT = renderChild(child, Unit, key, handler)

fun <PropsT, StateT, OutputT, ChildRenderingT>
  BaseRenderContext<PropsT, StateT, OutputT>.renderChild(
  child: Workflow<Unit, Nothing, ChildRenderingT>,
  key: String = ""
): ChildRenderingT = renderChild(child, Unit, key) { WorkflowAction.noAction() }

/** Runs [worker], which emits nothing, while this workflow keeps rendering it. */
inline fun <reified W : Worker<Nothing>, PropsT, StateT, OutputT>
  BaseRenderContext<PropsT, StateT, OutputT>.runningWorker(
  worker: W,
  key: String = ""
) {
  runningWorker(worker, typeOf<W>(), key) { WorkflowAction.noAction() }
}

/**
 * Runs [worker] while this workflow keeps rendering it (workers are told apart by their type and
 * [key]); each value it emits goes through [handler] to an action of this workflow.
 */
inline fun <T, reified W : Worker<T>, PropsT, StateT, OutputT>
  BaseRenderContext<PropsT, StateT, OutputT>.runningWorker(
  worker: W,
  key: String = "",
  noinline handler: (T) -> WorkflowAction<PropsT, StateT, OutputT>
) {
  runningWorker(worker, typeOf<W>(), key, handler)
}

@PublishedApi
internal fun <T, PropsT, StateT, OutputT> BaseRenderContext<PropsT, StateT, OutputT>.runningWorker(
  worker: Worker<T>,
  workerType: KType,
  key: String,
  handler: (T) -> WorkflowAction<PropsT, StateT, OutputT>
) {
  @Suppress("UNCHECKED_CAST")
  val workerWorkflow = WorkerWorkflow as Workflow<Worker<T>, T, Unit>
  renderChild(workerWorkflow, worker, "$workerType/$key", handler)
}

/**
 * The workflow that runs a worker: its props are the worker, its state counts the workers that
 * did other work than the one before, and each count runs its worker in a side effect.
 */
private object WorkerWorkflow : StatefulWorkflow<Worker<Any?>, Int, Any?, Unit>() {
  override fun initialState(props: Worker<Any?>, snapshot: Snapshot?): Int = 0

  override fun onPropsChanged(old: Worker<Any?>, new: Worker<Any?>, state: Int): Int =
    if (old.doesSameWorkAs(new)) state else state + 1

  override fun render(renderProps: Worker<Any?>, renderState: Int, context: RenderContext) {
    context.runningSideEffect(renderState.toString()) {
      renderProps.run().collect { value ->
        context.actionSink.send(action { setOutput(value) })
      }
    }
  }

  override fun snapshotState(state: Int): Snapshot? = null
}

/**
 * The top-level name that callers import; a call on a context resolves to the member
 * [BaseRenderContext.eventHandler], which this does the same as.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <PropsT, StateT, OutputT> BaseRenderContext<PropsT, StateT, OutputT>.eventHandler(
  name: String = "",
  update: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
): () -> Unit = { actionSink.send(namedAction(name, update)) }
