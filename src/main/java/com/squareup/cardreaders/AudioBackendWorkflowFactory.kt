/*
 * Builds the backend workflow for a reader in the headset jack. Each create call reads the current
 * input and output sample rates from their providers. It also makes a state logger tagged with the
 * connection's reader identifier and id. These go, with the messenger and the shared audio player,
 * into a new AudioBackendWorkflow.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.squarewave.wav.InputSampleRate
import com.squareup.squarewave.wav.OutputSampleRate
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.ReaderTypeProvider
import javax.inject.Inject
import javax.inject.Provider

/** Creates the [AudioBackendWorkflow] of a reader plugged into the headset jack. */
class AudioBackendWorkflowFactory @Inject constructor(
  private val audioPlayer: AudioPlayer,
  @InputSampleRate private val inputSampleRate: Provider<Int>,
  @OutputSampleRate private val outputSampleRate: Provider<Int>,
  private val loggerFactory: StateLoggerFactory
) : BackendFactory {

  /**
   * The reader type provider and init parameters are not passed on. The sample rates are read at
   * each call, so each connection gets the rates current when it is made.
   */
  override fun create(
    cardreaderMessenger: SingleCardreaderMessenger,
    cardreaderId: CardreaderConnectionId,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): BackendWorkflow = AudioBackendWorkflow(
      cardreaderMessenger,
      audioPlayer,
      inputSampleRate.get(),
      outputSampleRate.get(),
      loggerFactory.create("AudioBackendWorkflow", cardreaderId.cardreaderIdentifier, cardreaderId.id)
  )
}
