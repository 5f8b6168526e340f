/*
 * Holds the latest reader error as workflow state and renders that state as-is. Every render
 * passes the state to the logger. Errors come from the messenger's responses, filtered to error
 * messages, buffered and turned into a flow for a worker.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ReaderErrorReceived
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.TypedWorker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlin.reflect.typeOf
import kotlinx.coroutines.reactive.asFlow

/**
 * Runs a worker for reader errors received from [messenger] and logs each rendered state
 * through [logger].
 */
class ReaderEventWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val logger: StateLogger,
) : StatefulWorkflow<Unit, ReaderEventState, Unit, ReaderEventState>() {
  /**
   * The snapshot is ignored, so the state always starts empty.
   */
  override fun initialState(props: Unit, snapshot: Snapshot?) = ReaderEventState()

  override fun render(
    renderProps: Unit,
    renderState: ReaderEventState,
    context: RenderContext
  ): ReaderEventState {
    // Runs on every render, including re-renders caused by a new error.
    logger.onRendered(renderState)

    // Reacts to errors reported by the reader.
    context.runningWorker(
      TypedWorker(
        typeOf<ReaderErrorReceived>(),
        messenger.responses.ofType(ReaderErrorReceived::class.java)
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
      ),
      handler = {
        action {
          // Each error replaces the whole state rather than adding to earlier ones, and the state
          // change triggers a new render.
          state = ReaderEventState(it)
        }
      }
    )

    return renderState
  }

  /**
   * No snapshot is saved, so the last error is not restored after a restart.
   */
  override fun snapshotState(state: ReaderEventState): Snapshot? = null
}
