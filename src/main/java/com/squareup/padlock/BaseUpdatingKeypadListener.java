package com.squareup.padlock;

import android.os.Vibrator;

/**
 * A key press listener that keeps the keypad's keys enabled as its entry allows: subclasses say
 * whether the digits, submit and backspace may be pressed now, and the update methods apply that.
 */
public abstract class BaseUpdatingKeypadListener implements Padlock.OnKeyPressListener {
  private final Vibrator vibrator;
  protected final Padlock padlock;

  protected BaseUpdatingKeypadListener(Vibrator vibrator, Padlock padlock) {
    this.vibrator = vibrator;
    this.padlock = padlock;
  }

  protected abstract boolean digitsEnabled();

  protected abstract boolean submitEnabled();

  protected abstract boolean backspaceEnabled();

  public void updateDigitsState() {
    padlock.setDigitsEnabled(digitsEnabled());
  }

  public void updateSubmitState() {
    padlock.setSubmitEnabled(submitEnabled());
  }

  public void updateBackspaceState() {
    padlock.setBackspaceEnabled(backspaceEnabled());
  }

  /** Vibrates for {@code millis}, where the device can. */
  protected void vibrate(long millis) {
    if (vibrator != null && vibrator.hasVibrator()) {
      vibrator.vibrate(millis);
    }
  }

  @Override public void onDecimalClicked() {
  }

  @Override public void onSkipClicked() {
  }

  @Override public void onCancelClicked() {
  }

  @Override public void onSubmitClicked() {
  }

  @Override public void onPinDigitEntered(float x, float y) {
  }
}
