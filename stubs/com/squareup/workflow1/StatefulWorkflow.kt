// Stand-in for the workflow library (com.squareup.workflow1): StatefulWorkflow and
// StatelessWorkflow, the two kinds of workflow that the code extends.
package com.squareup.workflow1

/**
 * A workflow with its own [StateT]: the state starts from [initialState] (restored from a
 * [Snapshot] when there is one), follows props changes through [onPropsChanged], is changed by
 * actions, and is saved by [snapshotState].
 */
@Suppress("TYPE_VARIANCE_CONFLICT_ERROR")
abstract class StatefulWorkflow<in PropsT, StateT, out OutputT, out RenderingT> :
  Workflow<PropsT, OutputT, RenderingT> {

  /** The [BaseRenderContext] handed to [render], typed for this workflow. */
  inner class RenderContext internal constructor(
    baseContext: BaseRenderContext<PropsT, StateT, OutputT>
  ) : BaseRenderContext<@UnsafeVariance PropsT, StateT, @UnsafeVariance OutputT> by baseContext

  abstract fun initialState(props: PropsT, snapshot: Snapshot?): StateT

  open fun onPropsChanged(old: PropsT, new: PropsT, state: StateT): StateT = state

  abstract fun render(
    renderProps: PropsT,
    renderState: StateT,
    context: RenderContext
  ): RenderingT

  abstract fun snapshotState(state: StateT): Snapshot?

  final override fun asStatefulWorkflow(): StatefulWorkflow<PropsT, StateT, OutputT, RenderingT> = this
}

/** A workflow that renders from its props alone. */
@Suppress("TYPE_VARIANCE_CONFLICT_ERROR")
abstract class StatelessWorkflow<in PropsT, out OutputT, out RenderingT> :
  Workflow<PropsT, OutputT, RenderingT> {

  /** The [BaseRenderContext] handed to [render]: its actions have no state to change. */
  @Suppress("UNCHECKED_CAST")
  inner class RenderContext internal constructor(
    baseContext: BaseRenderContext<PropsT, *, OutputT>
  ) : BaseRenderContext<@UnsafeVariance PropsT, Nothing, @UnsafeVariance OutputT> by
    baseContext as BaseRenderContext<PropsT, Nothing, OutputT>

  abstract fun render(renderProps: PropsT, context: RenderContext): RenderingT

  private val statefulWorkflow: StatefulWorkflow<PropsT, Unit, OutputT, RenderingT> by lazy {
    val stateless = this
    object : StatefulWorkflow<PropsT, Unit, OutputT, RenderingT>(), ImpostorWorkflow {
      override val realIdentifier: WorkflowIdentifier get() = stateless.identifier

      override fun initialState(props: PropsT, snapshot: Snapshot?) = Unit

      override fun render(
        renderProps: PropsT,
        renderState: Unit,
        context: RenderContext
      ): RenderingT = stateless.render(renderProps, stateless.RenderContext(context))

      override fun snapshotState(state: Unit): Snapshot? = null

      override fun toString(): String = stateless.toString()
    }
  }

  final override fun asStatefulWorkflow(): StatefulWorkflow<PropsT, *, OutputT, RenderingT> =
    statefulWorkflow
}

/** An action of this workflow, applied to its state when it is sent to its sink. */
fun <PropsT, StateT, OutputT> StatefulWorkflow<PropsT, StateT, OutputT, *>.action(
  name: String = "",
  update: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
): WorkflowAction<PropsT, StateT, OutputT> = namedAction(name, update)

/** An action of this stateless workflow: it may only emit output. */
fun <PropsT, OutputT> StatelessWorkflow<PropsT, OutputT, *>.action(
  name: String = "",
  update: WorkflowAction<PropsT, Nothing, OutputT>.Updater.() -> Unit
): WorkflowAction<PropsT, Nothing, OutputT> = namedAction(name, update)
