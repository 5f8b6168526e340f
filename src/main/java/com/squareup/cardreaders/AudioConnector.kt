/*
 * Turns headset jack events into connection statuses for the audio reader. A stream maps each
 * headset change to whether a reader is plugged in and drops repeats. Render keeps that stream
 * running as a worker, and each value moves a two-state machine between Unplugged and PluggedIn.
 * Plugging in emits Connected with empty comms versions and the audio backend factory; pulling out
 * emits an idle Disconnected. State is not snapshotted, so a restored workflow starts Unplugged.
 */
package com.squareup.cardreaders

import com.squareup.wavpool.swipe.HeadsetConnectionListener
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker

/**
 * Connects the audio (headset jack) reader: connected while a reader is plugged into the jack,
 * disconnected when it is pulled out.
 */
internal class AudioConnector(
  private val connectionListener: HeadsetConnectionListener,
  private val audioBackendWorkflowFactory: AudioBackendWorkflowFactory,
  private val stateLogger: StateLogger
) : StatefulWorkflow<CardreaderConnectionId, AudioConnector.AudioConnectorState,
    CardreaderConnectionStatus, Unit>(), CardreaderConnector {

  private val readerPluggedIn = connectionListener.onHeadsetStateChanged()
      .map { it.isReaderConnected }
      .distinctUntilChanged()

  override fun initialState(
    props: CardreaderConnectionId,
    snapshot: Snapshot?
  ): AudioConnectorState = AudioConnectorState.Unplugged

  override fun render(
    renderProps: CardreaderConnectionId,
    renderState: AudioConnectorState,
    context: RenderContext
  ) {
    stateLogger.onRendered(renderState)
    // The fixed key keeps one subscription across renders instead of restarting it each time.
    context.runningWorker(readerPluggedIn.asWorker(), "headset") { pluggedIn ->
      action {
        // Output is emitted only on a real change. A plug-in while already PluggedIn, or a removal
        // while Unplugged, leaves both state and output untouched.
        if (pluggedIn && state == AudioConnectorState.Unplugged) {
          state = AudioConnectorState.PluggedIn
          setOutput(
              CardreaderConnectionStatus.Connected(
                  CardreaderConnectionStatus.EMPTY_COMMS_VERSION,
                  audioBackendWorkflowFactory
              )
          )
        } else if (!pluggedIn && state == AudioConnectorState.PluggedIn) {
          state = AudioConnectorState.Unplugged
          setOutput(CardreaderConnectionStatus.Disconnected.Idle())
        }
      }
    }
  }

  override fun snapshotState(state: AudioConnectorState): Snapshot? = null

  sealed class AudioConnectorState {
    object Unplugged : AudioConnectorState()
    object PluggedIn : AudioConnectorState()
  }
}
