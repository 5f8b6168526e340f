package com.squareup.cardreader;

/**
 * The comms link (audio, Bluetooth or RPC) under a reader's native session: it opens the session,
 * hears when the reader is initialized, resets, powers the reader on and resumes.
 */
public interface LcrBackend {
  CardReaderPointer initialize(TimerApiLegacy.TimerConfig timerConfig,
      CardReaderFeatureLegacy.CardReaderFeatureListener listener,
      CardReaderFeatureLegacy cardReaderFeature);

  void cardReaderInitialized();

  void resetBackend();

  void powerOnReader();

  void onResume();
}
