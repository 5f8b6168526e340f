/*
 * Connects the native card reader comms library to the app's audio path. initialize allocates a
 * native audio backend, registers this object as the target of native callbacks, and returns a
 * pointer to a card reader built on that backend; resetBackend shuts the backend down and frees
 * it. Incoming samples, reader-type changes and transmission-complete notices are queued on the
 * LCR executor and dropped when no backend exists, while audio that native code asks to send goes
 * to the AudioPlayer. The shared state is the audioBackend field, which is null before initialize
 * and after resetBackend; resetBackend uses it unchecked, so it expects initialize to have run.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderFeatureLegacy;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.ReaderEventLogger;
import com.squareup.cardreader.TimerApiLegacy;
import com.squareup.cardreader.lcr.CrCommsRate;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_audio_t;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo;
import com.squareup.squarewave.EventDataListener;
import com.squareup.squarewave.gum.EventData;
import com.squareup.squarewave.gum.Mapping;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.gum.StatsAndMaybePacket;
import com.squareup.squarewave.m1.R4Decoder;

import io.reactivex.disposables.CompositeDisposable;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Audio backend component of the LCR. Produces and consumes samples. Also implements
 * audio transport timing, connection management, and comms rate handling.
 */
public class AudioBackendLegacy implements SampleProcessor, R4Decoder, LcrBackend, AudioBackend {
  /**
   * Holds the transmission-complete subscription made in initialize; resetBackend clears it so a
   * later initialize does not add a second subscriber.
   */
  private final CompositeDisposable subs = new CompositeDisposable();
  /**
   * Read fresh at initialize and again with every batch of samples fed, so the native side is
   * always given the provider's current value.
   */
  private final Provider<Integer> inputSampleRate;
  private final Integer outputSampleRate;
  private final AudioPlayer audioPlayer;
  private final ExecutorService lcrExecutor;
  private final Provider<CardReaderPointer> session;
  private final EventDataListener eventDataListener;
  private final AudioBackendBridge audioBackendBridge;
  private final CardReaderBridge cardReaderBridge;
  /**
   * Set by initialize; the connection-timeout and comms-rate callbacks use it without a null
   * check, so they rely on initialize having run first.
   */
  private CardReaderFeatureLegacy.CardReaderFeatureListener featureListener;
  /**
   * Null until initialize and again after resetBackend; readers copy it into a local first so the
   * null check and the native call see the same value.
   */
  private Session audioBackend;

  public AudioBackendLegacy(Provider<Integer> inputSampleRate,
      Integer outputSampleRate, AudioPlayer audioPlayer,
      ExecutorService lcrExecutor, Provider<CardReaderPointer> session,
      EventDataListener eventDataListener, AudioBackendBridge audioBackendBridge,
      CardReaderBridge cardReaderBridge) {
    this.inputSampleRate = inputSampleRate;
    this.outputSampleRate = outputSampleRate;
    this.audioPlayer = audioPlayer;
    this.lcrExecutor = lcrExecutor;
    this.session = session;
    this.eventDataListener = eventDataListener;
    this.audioBackendBridge = audioBackendBridge;
    this.cardReaderBridge = cardReaderBridge;
  }
  
  /**
   * Stores the listener, allocates the native backend, registers this object for callbacks, hooks
   * player completion events, then builds the card reader on the backend's API; throws
   * IllegalStateException if a backend already exists.
   */
  @Override public CardReaderPointer initialize(
      TimerApiLegacy.TimerConfig timerConfig,
      CardReaderFeatureLegacy.CardReaderFeatureListener featureListener,
      CardReaderFeatureLegacy cardReaderFeature) {
    this.featureListener = featureListener;

    if (audioBackend != null) {
      throw new IllegalStateException("Audio backend already exists!");
    }
    audioBackend = new Session(audioBackendBridge.cr_comms_backend_audio_alloc());

    // Passing this registers the object as the callback target, so native code later calls
    // sendToReader, stopSendingToReader, onConnectionTimeout and onCommsRateUpdated here.
    LcrBackend.BackendSession backendSession =
        new LcrBackend.BackendSession(audioBackendBridge.initialize_backend_audio(inputSampleRate.get(), outputSampleRate, audioBackend.backend, timerConfig.timer, this));

    // Completion events arrive on the player's side; re-posting them to lcrExecutor keeps this
    // native call on the same executor as sample feeding.
    subs.add(audioPlayer.onTransmissionComplete()
        .subscribe(nothing -> lcrExecutor.execute(this::notifyTransmissionComplete)));

    return new CardReaderPointer(cardReaderBridge.cardreader_initialize(backendSession.api,
        timerConfig.timer, cardReaderFeature));
  }

  /**
   * Notifies the native layer that a reader is plugged in, doing nothing while the session
   * provider yields null.
   */
  @Override public void cardReaderInitialized() {
    if (session.get() == null) {
      return;
    }

    cardReaderBridge.cr_cardreader_notify_reader_plugged(session.get().getId());
  }

  /**
   * Clears the subscription before freeing so no new completion notices are queued; tasks already
   * queued find the field null and return. Shutdown must precede free on the same handle.
   */
  @Override public synchronized void resetBackend() {
    subs.clear();
    audioBackendBridge.cr_comms_backend_audio_shutdown(audioBackend.backend);
    audioBackendBridge.cr_comms_backend_audio_free(audioBackend.backend);
    audioBackend = null;
    audioPlayer.reset();
  }

  @Override public void powerOnReader() {
    // Both calls are no-ops when there is no audio backend.
    enableTransmission();
    notifyTransmissionComplete();
  }

  /**
   * Re-sends the transmission-complete notice so native transmission can resume.
   */
  @Override public void onResume() {
    notifyTransmissionComplete();
  }

  /**
   * Feeds samples from the supplied ByteBuffer to the audio backend on the LCR executor.
   * @param samples The buffer from which samples will be drawn.
   * @param bytesRead How many bytes to read from samples.
   */
  @Override public void feedSamples(final ByteBuffer samples, final int bytesRead) {
    // The task reads the field when it runs, not when queued, so samples queued before a reset are
    // dropped instead of reaching a freed backend.
    lcrExecutor.execute(() -> {
      Session audioBackend = this.audioBackend;
      if (audioBackend == null) {
        return;
      }

      audioBackendBridge.feed_audio_samples(audioBackend.backend, samples, bytesRead,
          inputSampleRate.get());
    });
  }

  /**
   * Runs on the caller's thread and uses the card reader session id rather than the audio backend;
   * with no session it returns a null packet with INCOMPLETE demod stats.
   */
  @Override public StatsAndMaybePacket decodeR4Packet(SignalFound.LinkType linkType, short[] data) {
    if (session.get() == null) {
      return new StatsAndMaybePacket(null,
          new SqLinkDemodInfo.Builder().result(SqLinkDemodInfo.DemodResult.INCOMPLETE).build());
    }

    // The cast relies on the bridge returning a StatsAndMaybePacket for this call.
    return (StatsAndMaybePacket) audioBackendBridge.decode_r4_packet(session.get().getId(),
        Mapping.linkTypeToLcrLinkType(linkType), data);
  }

  @Override public void setLegacyReaderType(final SignalFound.ReaderType readerType) {
    lcrExecutor.execute(() -> {
      Session audioBackend = this.audioBackend;
      if (audioBackend == null) {
        return;
      }
      audioBackendBridge.set_legacy_reader_type(audioBackend.backend, Mapping.readerTypeToLcrReaderType(readerType));
    });
  }

  /**
   * Public entry that takes the same path as the native carrier-detect callback.
   */
  public void triggerOnCarrierDetectEvent(EventData eventData) {
    onCarrierDetectEvent(eventData);
  }

  private void enableTransmission() {
    Session audioBackend = this.audioBackend;
    if (audioBackend == null) {
      return;
    }

    audioBackendBridge.cr_comms_backend_audio_enable_tx_for_connection(audioBackend.backend);
  }

  private void notifyTransmissionComplete() {
    Session audioBackend = this.audioBackend;
    if (audioBackend == null) {
      return;
    }
    audioBackendBridge.cr_comms_backend_audio_notify_phy_tx_complete(audioBackend.backend);
  }

  // SWIG CALLBACKS

  @Override public void stopSendingToReader() {
    audioPlayer.stopSendingToReader();
  }

  /**
   * Events are discarded when no listener was supplied.
   */
  @Override public void onCarrierDetectEvent(EventData eventData) {
    if (eventDataListener == null) return;
    eventDataListener.onReceiveEventData(eventData);
  }

  @Override public void sendToReader(boolean loop, short[] samples) {
    audioPlayer.forwardToReader(loop, samples);
  }

  @Override public void onConnectionTimeout() {
    Timber.tag("AudioBackendLegacy").d("Reader connection timeout");
    featureListener.onAudioConnectionTimeout();
  }

  /**
   * Raw rate values are mapped with CrCommsRate.swigToEnum and passed on together with their
   * string forms.
   */
  @Override public void onCommsRateUpdated(int inRateRawValue, String inRateString,
      int outRateRawValue, String outRateString) {
    featureListener.onCommsRateUpdated(new ReaderEventLogger.CommsRate(
        CrCommsRate.swigToEnum(inRateRawValue),
        inRateString,
        CrCommsRate.swigToEnum(outRateRawValue),
        outRateString));
  }

  /**
   * Returns null before initialize or after resetBackend.
   */
  public Session getSession() {
    return audioBackend;
  }

  /**
   * Inner wrapper around the native backend handle that is allocated in initialize and freed in
   * resetBackend.
   */
  public class Session {
    public final SWIGTYPE_p_cr_comms_backend_audio_t backend;

    public Session(SWIGTYPE_p_cr_comms_backend_audio_t srcBackend) {
      backend = srcBackend;
    }
  }
}
