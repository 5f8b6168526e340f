package com.squareup.wavpool.swipe;

import io.reactivex.Observable;
import kotlin.Unit;

/** Plays the tones the audio backend sends to the reader through the headset jack. */
public interface AudioPlayer {
  /** Drops the queued tones and stops the one playing. */
  void reset();

  /** Queues {@code samples}; with {@code subsequentCommands} the tone loops until stopped. */
  void forwardToReader(boolean subsequentCommands, short[] samples);

  void stopSendingToReader();

  /** Emits each time a tone finished playing. */
  Observable<Unit> onTransmissionComplete();

  /** Where a player reports that the system gave it no audio track. */
  interface Logger {
    void logAudioTrackNotCreated(int attempt, int trackState, int numSamples);
  }
}
