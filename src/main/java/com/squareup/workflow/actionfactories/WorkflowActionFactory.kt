package com.squareup.workflow.actionfactories

import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import logcat.LogPriority
import logcat.logcat

/**
 * Wrapper around [com.squareup.workflow1.action] which provides additional functionality.
 */
open class WorkflowActionFactory<PropsT, StateT : Any, OutputT> {

  /**
   * Wraps an [WorkflowAction.Updater] and exposes its current state as [CastedStateT].
   */
  class SafeUpdater<PropsT, StateT : Any, CastedStateT : StateT, OutputT>(
    private val castedStateType: Class<CastedStateT>,
    updater: WorkflowAction<PropsT, StateT, OutputT>.Updater
  ) {
    private val updater: WorkflowAction<PropsT, StateT, OutputT>.Updater = updater

    val props: PropsT by updater::props

    /**
     * Delegates to the updater, so assigning here replaces the workflow's state directly.
     */
    var state: StateT by updater::state

    /**
     * Unchecked cast: because of generic erasure this never fails here, so read it only inside a
     * block that isSafe() allowed to run.
     */
    val currentState: CastedStateT
      get() = updater.state as CastedStateT

    /**
     * Tests the runtime class of the state when the action is applied, not when the handler was
     * built. Subclasses of CastedStateT pass.
     */
    fun isSafe() =
      castedStateType.isAssignableFrom(updater.state::class.java)

    fun setOutput(output: OutputT) {
      updater.setOutput(output)
    }
  }

  /**
   * [com.squareup.workflow1.RenderContext.eventHandler]
   */
  protected fun eventHandler(
    context: BaseRenderContext<PropsT, StateT, OutputT>,
    name: String = "",
    block: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
  ): () -> Unit = { context.actionSink.send(action(name, block)) }

  /**
   * Similar to [eventHandler], but provides the [currentState] of type [CastedStateT] within its
   * block, and will check and log if the current state is an instance of [CastedStateT] before
   * running [block].
   */
  protected inline fun <reified CastedStateT : StateT> safeEventHandler(
    context: BaseRenderContext<PropsT, StateT, OutputT>,
    name: String = "",
    crossinline block: SafeUpdater<PropsT, StateT, CastedStateT, OutputT>.() -> Unit
  ) = eventHandler(context, name) {
    // CastedStateT must be reified to get its Class at runtime, which is why these functions are
    // inline and the block is crossinline.
    val safeUpdater = SafeUpdater(CastedStateT::class.java, this)
    // The state may have changed between render and the event. On a mismatch the block is skipped,
    // so state and output stay as they were and only a warning is logged.
    if (safeUpdater.isSafe()) {
      safeUpdater.block()
    } else logUnsafeEvent(name, state)
  }

  /**
   * [com.squareup.workflow1.RenderContext.eventHandler]
   */
  protected fun <EventT> eventHandler(
    context: BaseRenderContext<PropsT, StateT, OutputT>,
    name: String = "",
    block: WorkflowAction<PropsT, StateT, OutputT>.Updater.(EventT) -> Unit
  ): (EventT) -> Unit = { event: EventT ->
    context.actionSink.send(action(name) { block(event) })
  }

  /**
   * Similar to [eventHandler], but provides the [currentState] of type [CastedStateT] within its
   * block, and will check and log if the current state is an instance of [CastedStateT] before
   * running [block].
   */
  protected inline fun <reified CastedStateT : StateT, EventT> safeEventHandler(
    context: BaseRenderContext<PropsT, StateT, OutputT>,
    name: String = "",
    crossinline block: SafeUpdater<PropsT, StateT, CastedStateT, OutputT>.(EventT) -> Unit
  ) = eventHandler<EventT>(context, name) { event ->
    val safeUpdater = SafeUpdater(CastedStateT::class.java, this)
    if (safeUpdater.isSafe()) {
      safeUpdater.block(event)
    } else {
      logUnsafeEvent(name, state)
    }
  }

  /**
   * [com.squareup.workflow1.RenderContext.eventHandler]
   */
  protected fun <EventT1, EventT2> eventHandler(
    context: BaseRenderContext<PropsT, StateT, OutputT>,
    name: String = "",
    block: WorkflowAction<PropsT, StateT, OutputT>.Updater.(EventT1, EventT2) -> Unit
  ): (EventT1, EventT2) -> Unit = { eventArg1: EventT1, eventArg2: EventT2 ->
    context.actionSink.send(action(name) { block(eventArg1, eventArg2) })
  }

  /**
   * Similar to [eventHandler], but provides the [currentState] of type [CastedStateT] within its
   * block, and will check and log if the current state is an instance of [CastedStateT] before
   * running [block].
   */
  protected inline fun <reified CastedStateT : StateT, EventT1, EventT2> safeEventHandler(
    context: BaseRenderContext<PropsT, StateT, OutputT>,
    name: String = "",
    crossinline block: SafeUpdater<PropsT, StateT, CastedStateT, OutputT>.(EventT1, EventT2) -> Unit
  ) = eventHandler<EventT1, EventT2>(context, name) { eventArg1, eventArg2 ->
    val safeUpdater = SafeUpdater(CastedStateT::class.java, this)
    if (safeUpdater.isSafe()) {
      safeUpdater.block(eventArg1, eventArg2)
    } else logUnsafeEvent(name, state)
  }

  /**
   * Convenience function that wraps [com.squareup.workflow1.action] to hoist repetitive
   * safety checks in its calling contexts.
   */
  protected fun outputHandler(
    name: String = "",
    block: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
  ): WorkflowAction<PropsT, StateT, OutputT> = action(name, block)

  /**
   * Similar to [outputHandler], but provides the [currentState] of type [CastedStateT] within its
   * block, and will check and log if the current state is an instance of [CastedStateT] before
   * running [block].
   */
  protected inline fun <reified CastedStateT : StateT> safeOutputHandler(
    name: String = "",
    crossinline block: SafeUpdater<PropsT, StateT, CastedStateT, OutputT>.() -> Unit
  ) = outputHandler(name) {
    // No action is sent here; the check runs whenever the caller's returned action is applied.
    val safeUpdater = SafeUpdater(CastedStateT::class.java, this)
    if (safeUpdater.isSafe()) {
      safeUpdater.block()
    } else logUnsafeEvent(name, state)
  }

  /**
   * Public because the protected inline functions above call it, and such functions may only reach
   * public API.
   */
  fun logUnsafeEvent(name: String, state: StateT) {
    logcat(LogPriority.WARN) {
      "$name received an unexpected state that was not safe to cast: $state"
    }
  }
}
