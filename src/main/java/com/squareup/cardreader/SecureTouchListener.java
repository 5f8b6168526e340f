package com.squareup.cardreader;

/** Hears secure touch PIN entry being canceled and its accessibility instructions shown. */
public interface SecureTouchListener {
  void onSecureTouchCanceled();

  void onPinAccessibilityInstructionsDisplayed();

  void onPinAccessibilityInstructionsDismissed();
}
