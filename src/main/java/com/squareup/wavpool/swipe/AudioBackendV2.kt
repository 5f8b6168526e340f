/*
 * Bridges one reader's native audio comms backend and the POS side. handleMessage takes
 * AudioBackendMessages, drives the native interface and answers each with a ReaderOutput. The
 * AudioBackend callbacks that the native code makes are relayed to POS as AudioBackendOutputs.
 * InitializeAudioBackend must come first: it allocates the native backend that the power, sample
 * and transmission messages use, and until then those messages do nothing. DecodeR4Packet also
 * needs AudioReaderFeatureInitialized to have been seen, and resetIfInitialized clears all of this
 * so initialization can run again.
 */
package com.squareup.wavpool.swipe

import com.squareup.cardreader.BackendPointerProvider
import com.squareup.cardreader.CanReset
import com.squareup.cardreader.CardreaderPointerProvider
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.AudioReaderFeatureInitialized
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.DecodeR4Packet
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.FeedSamples
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.InitializeAudioBackend
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.NotifyTransmissionComplete
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.OnResume
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.PowerOnReader
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.SetLegacyReaderType
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.DecodedR4Packet
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnAudioBackendInitialized
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnCarrierDetectEvent
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnCommsRateUpdated
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnConnectionTimeout
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.SendToReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.StopSendingToReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.ReaderMessageHandler
import com.squareup.cardreader.SendsToPos
import com.squareup.cardreader.TimerPointerProvider
import com.squareup.cardreader.lcr.AudioBackendNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_audio_t
import com.squareup.squarewave.gum.EventData
import com.squareup.squarewave.gum.Mapping

/**
 * The native audio comms backend of one reader: the samples heard from the reader go in through
 * [AudioBackendMessage]s, and what the backend wants played to the reader goes to POS as
 * [AudioBackendOutput]s. Messages are handled with the card reader feature as their context, whose
 * session R4 packets are decoded on.
 */
class AudioBackendV2(
  private val posSender: SendsToPos<AudioBackendOutput>,
  private val timerProvider: TimerPointerProvider,
  private val audioBackendNative: AudioBackendNativeInterface,
) : AudioBackend,
  BackendPointerProvider,
  CanReset,
  ReaderMessageHandler<AudioBackendMessage, CardreaderPointerProvider, ReaderOutput> {

  /**
   * Null means no backend exists; messages that need one are then skipped. It is set by
   * InitializeAudioBackend and freed and cleared by resetIfInitialized.
   */
  private var backend: SWIGTYPE_p_cr_comms_backend_audio_t? = null
  /**
   * Handle returned by the native init call, exposed through backendPointer.
   */
  private var backendApi: SWIGTYPE_p_cr_comms_backend_api_t? = null
  /**
   * Gates DecodeR4Packet; set by AudioReaderFeatureInitialized and cleared on reset.
   */
  private var cardreaderInitialized = false
  /**
   * Input rate from the last InitializeAudioBackend, passed with every FeedSamples call. It stays
   * 0 before initialization, but FeedSamples is skipped then anyway.
   */
  private var inputSampleRate = 0

  override fun handleMessage(
    message: AudioBackendMessage,
    context: CardreaderPointerProvider,
  ): ReaderOutput {
    when (message) {
      is InitializeAudioBackend -> {
        // A second initialize without a reset throws IllegalStateException, so a live native
        // backend is never overwritten.
        check(backend == null) { "Audio backend already exists!" }
        val newBackend = audioBackendNative.cr_comms_backend_audio_alloc()
        backend = newBackend
        inputSampleRate = message.inputSampleRate
        // This object is passed as the callback target, so the native code's calls come back
        // through the AudioBackend methods below.
        backendApi = audioBackendNative.initialize_backend_audio(
          message.inputSampleRate,
          message.outputSampleRate,
          newBackend,
          timerProvider.timerPointer(),
          this
        )
        // POS is told of the new backend only after the native init call has returned.
        posSender.sendResponseToPos(OnAudioBackendInitialized)
      }
      is AudioReaderFeatureInitialized -> cardreaderInitialized = true
      is PowerOnReader -> backend?.let {
        // Enables transmission for the connection, then sends the same transmission-complete
        // notice that OnResume and NotifyTransmissionComplete send.
        audioBackendNative.cr_comms_backend_audio_enable_tx_for_connection(it)
        audioBackendNative.cr_comms_backend_audio_notify_phy_tx_complete(it)
      }
      is OnResume, is NotifyTransmissionComplete -> backend?.let {
        audioBackendNative.cr_comms_backend_audio_notify_phy_tx_complete(it)
      }
      is FeedSamples -> backend?.let {
        // The sample rate comes from the stored initialization value, not from this message.
        audioBackendNative.feed_audio_samples(it, message.samples, message.bytesRead, inputSampleRate)
      }
      is SetLegacyReaderType -> backend?.let {
        // The reader type is mapped to its native enum before the call.
        audioBackendNative.set_legacy_reader_type(it, Mapping.readerTypeToLcrReaderType(message.readerType))
      }
      // Without a reader session there is nothing to decode on.
      is DecodeR4Packet -> return if (!cardreaderInitialized) {
        // NotReady instead of Success lets the caller tell that no decode took place.
        NotReady
      } else {
        // Decodes on the cardreader session taken from the handler context, not on this backend's
        // pointer. The link type is mapped to its native value first.
        DecodedR4Packet(
          audioBackendNative.decode_r4_packet(
            context.cardreaderPointer(),
            Mapping.linkTypeToLcrLinkType(message.linkType),
            message.signal
          )
        )
      }
    }
    // Every message other than DecodeR4Packet gets Success, including those skipped because no
    // backend exists yet.
    return Success(message)
  }

  /** The backend the cardreader session runs on; null until [InitializeAudioBackend]. */
  override fun backendPointer(): SWIGTYPE_p_cr_comms_backend_api_t? = backendApi

  /**
   * Shutdown comes before free, so the native backend stops before its memory is released. With no
   * backend, the native calls are skipped but the fields are still cleared, so a second call
   * changes nothing.
   */
  override fun resetIfInitialized() {
    backend?.let {
      audioBackendNative.cr_comms_backend_audio_shutdown(it)
      audioBackendNative.cr_comms_backend_audio_free(it)
    }
    backend = null
    backendApi = null
    cardreaderInitialized = false
  }

  /**
   * This and the callbacks below are invoked by the native backend; each only relays its event to
   * POS as the matching output.
   */
  override fun stopSendingToReader() {
    posSender.sendResponseToPos(StopSendingToReader)
  }

  override fun onCarrierDetectEvent(eventData: EventData) {
    posSender.sendResponseToPos(OnCarrierDetectEvent(eventData))
  }

  override fun sendToReader(
    loop: Boolean,
    samples: ShortArray
  ) {
    // asList wraps the array without copying, so the output message shares the native side's
    // sample array.
    posSender.sendResponseToPos(SendToReader(loop, samples.asList()))
  }

  override fun onConnectionTimeout() {
    posSender.sendResponseToPos(OnConnectionTimeout)
  }

  override fun onCommsRateUpdated(
    inRateRawValue: Int,
    inRateString: String,
    outRateRawValue: Int,
    outRateString: String
  ) {
    posSender.sendResponseToPos(
      OnCommsRateUpdated(inRateRawValue, inRateString, outRateRawValue, outRateString)
    )
  }
}
