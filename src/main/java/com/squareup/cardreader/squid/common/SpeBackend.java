/*
 * Backend for an RPC-connected reader: initialize hands the configured timer and the feature
 * object to the native RPC initializer and wraps the returned handle in a CardReaderPointer. The
 * reset, power-on, resume and initialized callbacks do nothing.
 */
package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.CardReaderFeatureLegacy;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.TimerApiLegacy;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;

public class SpeBackend implements LcrBackend {
  private final CardreaderNativeInterface cardreaderNative;
  public SpeBackend(CardreaderNativeInterface cardreaderNative) {
    this.cardreaderNative = cardreaderNative;
  }

  @Override public CardReaderPointer initialize(TimerApiLegacy.TimerConfig timerConfig,
      CardReaderFeatureLegacy.CardReaderFeatureListener listener,
      CardReaderFeatureLegacy cardReaderFeature) {
    // Only timerConfig.timer is read from the config.
    return new CardReaderPointer(
        cardreaderNative.cardreader_initialize_rpc(timerConfig.timer, cardReaderFeature));
  }

  @Override public void resetBackend() {
  }

  @Override public void powerOnReader() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void cardReaderInitialized() {
  }
}
