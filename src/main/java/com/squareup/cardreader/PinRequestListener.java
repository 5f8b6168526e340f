package com.squareup.cardreader;

import com.squareup.securetouch.SecureTouchPinRequestData;

/** Hears the reader ask for the cardholder's PIN, on the phone's screen or on secure touch. */
public interface PinRequestListener {
  void onSoftwarePinRequested(CardReaderInfo cardReaderInfo, PinRequestData pinRequestData);

  void onHardwarePinRequested(CardReaderInfo cardReaderInfo,
      SecureTouchPinRequestData secureTouchPinRequestData);
}
