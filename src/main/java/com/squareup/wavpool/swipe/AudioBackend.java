package com.squareup.wavpool.swipe;

import com.squareup.squarewave.gum.EventData;

/**
 * The calls that the native audio comms backend makes back into the app: the samples to play to
 * the reader, carrier detection, connection timeouts and the communication rates in use.
 */
public interface AudioBackend {
  void stopSendingToReader();

  void onCarrierDetectEvent(EventData eventData);

  void sendToReader(boolean loop, short[] samples);

  void onConnectionTimeout();

  void onCommsRateUpdated(int inRateRawValue, String inRateString, int outRateRawValue,
      String outRateString);
}
