/*
 * Runs a legacy workflow from its starter as the one child of a stateless workflow that takes Unit
 * props and passes the child's outputs on. Subclasses call sendEvent, which queues each event in
 * an unlimited channel, and a worker reads the queue and hands each event to the legacy workflow's
 * input. Each rendering is the screens by layer, persisting only when the child's snapshot is not
 * empty.
 */
package com.squareup.container

import com.squareup.workflow.Workflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.asWorker
import com.squareup.workflow.pos.ScreenState
import com.squareup.workflow.pos.asV2Workflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacyintegration.LegacyWorkflowAdapter
import com.squareup.workflow.pos.rx2.RxWorkflowHost
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow.renderChild

import flow.History

import io.reactivex.Observable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

abstract class AbstractPosReactorRunner<E : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosWorkflowRunner<Unit, O, Map<PosLayering, Screen<*, *>>>(
    serviceName,
    nextHistory,
    true,
    mainDispatcher
) {

  init {
    // Props are set here so that ensureWorkflow can start the workflow at once.
    setProps(Unit)
  }

  /** Starter of the legacy workflow that this runner renders. */
  abstract val starter: PosWorkflowStarter<E, O>

  final override fun renderingToLayering(rendering: Map<PosLayering, Screen<*, *>>): Map<PosLayering, Screen<*, *>> =
    rendering

  /**
   * The adapter is built on first use, after the subclass has set up its starter, and then kept
   * for later starts.
   */
  private val workflowAdapter: LegacyWorkflowAdapter<Unit, ScreenState<Map<PosLayering, Screen<*, *>>>, E, O, ScreenState<Map<PosLayering, Screen<*, *>>>> by lazy { starter.asV2Workflow() }

  private var eventsChannel: Channel<E>? = null

  final override val workflow: Workflow<Unit, O, Map<PosLayering, Screen<*, *>>> get() {
    // The channel is created in getWorkflow so we know we'll have a channel in sendEvent.
    @Suppress("UNCHECKED_CAST")
    val eventsWorker =
      (Channel<E>(Channel.UNLIMITED).also { eventsChannel = it } as ReceiveChannel<Any>).asWorker()

    return Workflow.stateless { _: Unit, context ->
      val rendering = context.renderChild(workflowAdapter, handler = {
        WorkflowAction.emitOutput(it)
      })

      // Each queued event goes to the legacy workflow's input and changes no state here.
      context.runningWorker(eventsWorker) {
        @Suppress("UNCHECKED_CAST")
        rendering.input.sendEvent(it as E)

        WorkflowAction.noAction()
      }

      (rendering.rendering?.screen ?: emptyMap()).withPersistence(!rendering.isSnapshotEmpty)
    }
  }

  protected fun sendEvent(event: E) {
    check(isRunning) { "Workflow must be running to receive events." }
    // The channel is unlimited, so the send does not wait for the event to be read.
    checkNotNull(eventsChannel) { "Expected eventsChannel to be set." }
        .trySend(event)
  }

  final override fun <O : Any, R> RxWorkflowHost<O, R>.dedupForLegacyWorkflows(): RxWorkflowHost<O, R> {
    val host = this

    return object : RxWorkflowHost<O, R> {
      /**
       * A rendering equal to the one before it is dropped.
       */
      override val renderingsAndSnapshots =
        host.renderingsAndSnapshots.distinctUntilChanged()
      override val outputs get() = host.outputs

      override fun cancel() {
        host.cancel()
      }
    }
  }
}
