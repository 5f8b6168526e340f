package com.squareup.securetouch;

/** Hears the reader's secure touch feature: PIN requests, key events, and the feature on or off. */
public interface SecureTouchFeatureNativeListener {
  void hardwarePinRequested(SecureTouchPinRequestData secureTouchPinRequestData);

  void secureTouchFeatureEvent(SecureTouchFeatureEvent secureTouchFeatureEvent);

  void secureTouchEnabled();

  void secureTouchDisabled();
}
