package com.squareup.cardreader;

/**
 * What the reader's native secure touch feature calls back: it takes or gives back the touch
 * screen, shows or hides the PIN pad, and reports PIN pad events.
 */
public interface SecureTouchFeature {
  void disableSquidTouchDriver();

  void enableSquidTouchDriver();

  /** {@code pinTryValue} is a {@code CrSecureTouchPinTry} value. */
  void showSecureTouchPinPad(CardInfo cardInfo, int pinTryValue, boolean byPassAllowed);

  void hideSecureTouchPinPad();

  void onSecureTouchKeepaliveFailed(int keepAliveErrorCode);

  /** {@code pinPadEventId} is a {@code CrsStmPinPadEventId} value. */
  void onSecureTouchPinPadEvent(int pinPadEventId);

  /** {@code accessibilityPinPadType} is a {@code CrsStmAccessibilityPinPadType} value. */
  void onSecureTouchAccessibilityPinPadCenter(int xPresetMax, int yPresetMax,
      int accessibilityPinPadType);
}
