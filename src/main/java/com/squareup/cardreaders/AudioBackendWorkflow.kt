/*
 * Runs as a workflow with no props and no rendering. Each render starts three workers under fixed
 * keys, and the runtime keeps them alive across renders instead of restarting them. So the init
 * message goes out once, backend outputs are handled as they arrive, and each finished playback is
 * reported back. State leaves Initializing only for Ready, on the backend's init reply, or for
 * Failed, on a connection timeout. Each change is emitted to the parent.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single

/**
 * The audio transport: sets up the native audio backend with the device's sample rates, plays
 * what the backend sends to the reader and tells it when playing is done. Ready once the backend
 * is initialized and the reader powered on.
 */
internal class AudioBackendWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
  private val audioPlayer: AudioPlayer,
  private val inputSampleRate: Int,
  private val outputSampleRate: Int,
  private val stateLogger: StateLogger
) : StatefulWorkflow<Unit, AudioBackendWorkflow.AudioBackendState, BackendOutput, Unit>(),
  BackendWorkflow {

  override fun featureCreationMessage(): CreateFeatures = CreateFeatures.CreateAudioFeatures

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): AudioBackendState = AudioBackendState.Initializing

  override fun render(
    renderProps: Unit,
    renderState: AudioBackendState,
    context: RenderContext
  ) {
    stateLogger.onRendered(renderState)
    // A single-value worker under a stable key sends InitializeAudioBackend once for this
    // workflow's life and changes no state.
    context.runningWorker(Single.just(Unit).asWorker(), "initialize") {
      readerMessenger.send(
          AudioBackendMessage.InitializeAudioBackend(inputSampleRate, outputSampleRate)
      )
      WorkflowAction.noAction()
    }
    context.runningWorker(
        readerMessenger.responses.ofType(AudioBackendOutput::class.java).asWorker(), "outputs"
    ) { output -> onBackendOutput(output) }
    context.runningWorker(audioPlayer.onTransmissionComplete().asWorker(), "transmission") {
      readerMessenger.send(AudioBackendMessage.NotifyTransmissionComplete)
      WorkflowAction.noAction()
    }
  }

  private fun onBackendOutput(
    output: AudioBackendOutput
  ): WorkflowAction<Unit, AudioBackendState, BackendOutput> = when (output) {
    AudioBackendOutput.OnAudioBackendInitialized -> action {
      // Ignores a repeat init reply once Ready or Failed, so PowerOnReader is sent and Ready
      // emitted at most once.
      if (state == AudioBackendState.Initializing) {
        readerMessenger.send(AudioBackendMessage.PowerOnReader)
        state = AudioBackendState.Ready
        setOutput(BackendOutput.Ready)
      }
    }
    is AudioBackendOutput.SendToReader -> action {
      // Samples are converted to a ShortArray for the player, and loop is passed through as given.
      audioPlayer.forwardToReader(output.loop, output.samples.toShortArray())
    }
    AudioBackendOutput.StopSendingToReader -> action {
      audioPlayer.stopSendingToReader()
    }
    AudioBackendOutput.OnConnectionTimeout -> action {
      // Unlike init, the timeout is not guarded: it moves Ready to Failed too, and emits Failed on
      // every timeout.
      state = AudioBackendState.Failed
      setOutput(BackendOutput.Failed)
    }
    else -> WorkflowAction.noAction()
  }

  /**
   * Returning null restores no state, so a restart begins again at Initializing and sends the init
   * message anew.
   */
  override fun snapshotState(state: AudioBackendState): Snapshot? = null

  sealed class AudioBackendState {
    object Initializing : AudioBackendState()
    object Ready : AudioBackendState()
    object Failed : AudioBackendState()
  }
}
