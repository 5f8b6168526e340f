package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t;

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

  /** The native comms API that a backend's initialization returns; the reader session opens on it. */
  final class BackendSession {
    public final SWIGTYPE_p_cr_comms_backend_api_t api;

    public BackendSession(SWIGTYPE_p_cr_comms_backend_api_t api) {
      this.api = api;
    }
  }
}
