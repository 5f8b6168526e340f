/*
 * Turns the remote messenger's stream of connected flags into connection status outputs. The state
 * records what was last reported, so only a change emits output. From Disconnected, a true flag
 * emits Connected with the empty comms version and the remote backend factory; from Connected, a
 * false flag emits Disconnected.Idle. Example: the flags true, true, false give Connected once and
 * then Idle once.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.RemoteCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow

/**
 * Connector for a remote reader backend, driven by the remote messenger's connection state.
 * Reports an empty comms version when connected.
 */
internal class RemoteConnector(
  private val remoteCardreaderMessenger: RemoteCardreaderMessenger,
  private val remoteBackendFactory: RemoteBackendFactory,
  private val logger: StateLogger
) : StatefulWorkflow<CardreaderConnectionId, RemoteConnectionState, CardreaderConnectionStatus,
    Unit>(), CardreaderConnector {

  override fun initialState(
    props: CardreaderConnectionId,
    snapshot: Snapshot?
  ): RemoteConnectionState {
    // Starts disconnected regardless of props or snapshot, so the first true flag reports
    // Connected.
    return RemoteConnectionState.Disconnected
  }

  override fun render(
    renderProps: CardreaderConnectionId,
    renderState: RemoteConnectionState,
    context: RenderContext
  ) {
    logger.onRendered(renderState)
    // The stream is buffered into a Flowable and wrapped as a worker. It counts as the same worker
    // on each render, so the subscription survives state changes.
    context.runningWorker(
        remoteCardreaderMessenger.connected
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker()
    ) { remoteConnected ->
      action {
        when (state) {
          RemoteConnectionState.Disconnected -> {
            if (remoteConnected) {
              state = RemoteConnectionState.Connected
              setOutput(
                  CardreaderConnectionStatus.Connected(
                      CardreaderConnectionStatus.EMPTY_COMMS_VERSION,
                      remoteBackendFactory
                  )
              )
            }
          }
          RemoteConnectionState.Connected -> {
            if (!remoteConnected) {
              state = RemoteConnectionState.Disconnected
              setOutput(CardreaderConnectionStatus.Disconnected.Idle())
            }
          }
          else -> {
            // Do nothing
          }
        }
      }
    }
  }

  override fun snapshotState(state: RemoteConnectionState): Snapshot? = null
}
