// Stand-in for the workflow library (com.squareup.workflow1): WorkflowAction, the one way a
// workflow's state changes and its output is emitted.
package com.squareup.workflow1

/**
 * A change to a workflow's state, possibly emitting one output to its parent. It runs in
 * [Updater.apply], where [Updater.props] and [Updater.state] are the workflow's when the action
 * is applied (not when it was made).
 */
@Suppress("TYPE_VARIANCE_CONFLICT_ERROR")
abstract class WorkflowAction<in PropsT, StateT, out OutputT> {

  /** The props and the state to change, and the output to emit. */
  inner class Updater(
    val props: @UnsafeVariance PropsT,
    var state: StateT
  ) {
    internal var maybeOutput: WorkflowOutput<@UnsafeVariance OutputT>? = null
      private set

    /** The same as [state]. */
    var nextState: StateT
      get() = state
      set(value) {
        state = value
      }

    /** Emits [output] to the parent once the action has been applied; the last call wins. */
    fun setOutput(output: @UnsafeVariance OutputT) {
      maybeOutput = WorkflowOutput(output)
    }

    /** The output to emit, as a property: setting it is [setOutput]; read before it is set, it throws. */
    var output: @UnsafeVariance OutputT
      @JvmName("output")
      get() = checkNotNull(maybeOutput) { "No output set" }.value
      @JvmName("assignOutput")
      set(value) = setOutput(value)

    /** The same as [setOutput]. */
    fun emitOutput(output: @UnsafeVariance OutputT) = setOutput(output)

    /** The same as setting [state] (Java sees the property's own setter under this name). */
    @JvmName("setStateFromKotlin")
    fun setState(state: StateT) {
      this.state = state
    }
  }

  abstract fun Updater.apply()

  open val debuggingName: String
    get() = this::class.java.name

  override fun toString(): String = "WorkflowAction($debuggingName)"

  companion object {
    private val NO_ACTION = object : WorkflowAction<Any?, Any?, Any?>() {
      override fun Updater.apply() = Unit
      override val debuggingName: String get() = "noAction"
    }

    /** An action that changes nothing and emits nothing. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <PropsT, StateT, OutputT> noAction(): WorkflowAction<PropsT, StateT, OutputT> =
      NO_ACTION as WorkflowAction<PropsT, StateT, OutputT>
  }
}

/** An output of a workflow, boxed so that a null output can be told from none. */
class WorkflowOutput<out OutputT>(val value: OutputT) {
  override fun equals(other: Any?): Boolean = other is WorkflowOutput<*> && other.value == value
  override fun hashCode(): Int = value.hashCode()
  override fun toString(): String = "WorkflowOutput($value)"
}

/** Applies this action to [props] and [state]: the new state and the output, if one was set. */
fun <PropsT, StateT, OutputT> WorkflowAction<PropsT, StateT, OutputT>.applyTo(
  props: PropsT,
  state: StateT
): Pair<StateT, WorkflowOutput<OutputT>?> {
  val updater = Updater(props, state)
  updater.apply()
  return Pair(updater.state, updater.maybeOutput)
}

/** An action that runs [apply] on its [WorkflowAction.Updater]. */
fun <PropsT, StateT, OutputT> action(
  name: String = "",
  apply: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
): WorkflowAction<PropsT, StateT, OutputT> = namedAction(name, apply)

internal fun <PropsT, StateT, OutputT> namedAction(
  name: String,
  apply: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
): WorkflowAction<PropsT, StateT, OutputT> = object : WorkflowAction<PropsT, StateT, OutputT>() {
  override fun Updater.apply() = apply.invoke(this)
  override val debuggingName: String get() = name.ifEmpty { "action" }
}
