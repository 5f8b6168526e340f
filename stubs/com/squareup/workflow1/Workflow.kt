// Stand-in for the workflow library (com.squareup.workflow1): the Workflow interface, its
// identifier and the small factories and wrappers built on it.
package com.squareup.workflow1

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClass

/**
 * A composable unit of state and behaviour: from props it produces renderings, and it may emit
 * output to its parent. Every workflow is run as a [StatefulWorkflow].
 */
interface Workflow<in PropsT, out OutputT, out RenderingT> {
  fun asStatefulWorkflow(): StatefulWorkflow<PropsT, *, OutputT, RenderingT>

  companion object
}

/**
 * A workflow that only renders, from its props. Inline, so that each call site makes its own class
 * of workflow, with its own [identifier].
 */
inline fun <PropsT, OutputT, RenderingT> Workflow.Companion.stateless(
  crossinline render: BaseRenderContext<PropsT, Nothing, OutputT>.(props: PropsT) -> RenderingT
): Workflow<PropsT, OutputT, RenderingT> =
  object : StatelessWorkflow<PropsT, OutputT, RenderingT>() {
    override fun render(
      renderProps: PropsT,
      context: RenderContext
    ): RenderingT = render(context, renderProps)
  }

/**
 * A workflow with state (not snapshotted) made from [initialState] and [render]; like [stateless],
 * each call site makes its own class.
 */
inline fun <StateT, OutputT, RenderingT> Workflow.Companion.stateful(
  initialState: StateT,
  crossinline render: BaseRenderContext<Unit, StateT, OutputT>.(state: StateT) -> RenderingT
): StatefulWorkflow<Unit, StateT, OutputT, RenderingT> =
  object : StatefulWorkflow<Unit, StateT, OutputT, RenderingT>() {
    override fun initialState(props: Unit, snapshot: Snapshot?): StateT = initialState

    override fun render(
      renderProps: Unit,
      renderState: StateT,
      context: RenderContext
    ): RenderingT = render(context, renderState)

    override fun snapshotState(state: StateT): Snapshot? = null
  }

/**
 * A workflow with state (not snapshotted) starting at [initialState], rendered by [render] from its
 * props and state; like [stateless], each call site makes its own class.
 */
inline fun <PropsT, StateT, OutputT, RenderingT> Workflow.Companion.stateful(
  initialState: StateT,
  crossinline render: BaseRenderContext<PropsT, StateT, OutputT>.(props: PropsT, state: StateT) -> RenderingT
): StatefulWorkflow<PropsT, StateT, OutputT, RenderingT> =
  object : StatefulWorkflow<PropsT, StateT, OutputT, RenderingT>() {
    override fun initialState(props: PropsT, snapshot: Snapshot?): StateT = initialState

    override fun render(
      renderProps: PropsT,
      renderState: StateT,
      context: RenderContext
    ): RenderingT = render(context, renderProps, renderState)

    override fun snapshotState(state: StateT): Snapshot? = null
  }

/**
 * A workflow with state (not snapshotted) whose first state [initialState] makes from the props,
 * rendered by [render] from its props and state.
 */
inline fun <PropsT, StateT, OutputT, RenderingT> Workflow.Companion.stateful(
  crossinline initialState: (PropsT) -> StateT,
  crossinline render: BaseRenderContext<PropsT, StateT, OutputT>.(props: PropsT, state: StateT) -> RenderingT
): StatefulWorkflow<PropsT, StateT, OutputT, RenderingT> =
  object : StatefulWorkflow<PropsT, StateT, OutputT, RenderingT>() {
    override fun initialState(props: PropsT, snapshot: Snapshot?): StateT = initialState(props)

    override fun render(
      renderProps: PropsT,
      renderState: StateT,
      context: RenderContext
    ): RenderingT = render(context, renderProps, renderState)

    override fun snapshotState(state: StateT): Snapshot? = null
  }

/** This workflow with each of its renderings passed through [transform]. */
fun <PropsT, OutputT, FromRenderingT, ToRenderingT>
  Workflow<PropsT, OutputT, FromRenderingT>.mapRendering(
  transform: (FromRenderingT) -> ToRenderingT
): Workflow<PropsT, OutputT, ToRenderingT> {
  val wrapped = this
  return object : StatelessWorkflow<PropsT, OutputT, ToRenderingT>(), ImpostorWorkflow {
    override val realIdentifier: WorkflowIdentifier get() = wrapped.identifier

    override fun render(
      renderProps: PropsT,
      context: RenderContext
    ): ToRenderingT = transform(context.renderChild(wrapped, renderProps) { output ->
      action { setOutput(output) }
    })

    override fun toString(): String = "mapRendering($wrapped)"
  }
}

/**
 * A workflow that wraps another and stands for it in [identifier]s, e.g. a decorator that should be
 * seen as the workflow it decorates.
 */
interface ImpostorWorkflow {
  val realIdentifier: WorkflowIdentifier
}

/**
 * Says which workflow a node runs: the workflow's class, and for an [ImpostorWorkflow] the
 * identifier of the workflow it stands for. Two workflows of one identifier rendered with the same
 * key are the same child.
 */
class WorkflowIdentifier internal constructor(
  private val type: KClass<*>,
  private val proxiedIdentifier: WorkflowIdentifier? = null
) {
  /** The type of the innermost real workflow: a [KClass] here. */
  val realIdentifierType: KAnnotatedElement
    get() = proxiedIdentifier?.realIdentifierType ?: type

  override fun equals(other: Any?): Boolean =
    other is WorkflowIdentifier && other.type == type && other.proxiedIdentifier == proxiedIdentifier

  override fun hashCode(): Int = type.hashCode() * 31 + (proxiedIdentifier?.hashCode() ?: 0)

  override fun toString(): String {
    val name = type.java.name
    return if (proxiedIdentifier == null) name else "$name($proxiedIdentifier)"
  }
}

val Workflow<*, *, *>.identifier: WorkflowIdentifier
  get() = WorkflowIdentifier(this::class, (this as? ImpostorWorkflow)?.realIdentifier)
