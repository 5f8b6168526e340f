package com.squareup.padlock;

import android.os.Vibrator;

/**
 * A keypad listener that enters an amount of money in the currency's smallest unit, as a cash
 * register does: each digit shifts the amount left ("1", "2", "5" gives 125, i.e. $1.25),
 * backspace shifts it right and clear sets it to zero. The amount never exceeds the maximum: a
 * digit that would pass it is ignored.
 */
public abstract class MoneyKeypadListener extends BaseUpdatingKeypadListener {
  private final long maxAmount;

  public MoneyKeypadListener(Padlock padlock, Vibrator vibrator, long maxAmount) {
    super(vibrator, padlock);
    this.maxAmount = maxAmount;
  }

  /** The amount entered so far. */
  public abstract long getAmount();

  /** Takes the new amount (and shows it). */
  public abstract void updateAmount(long amount);

  @Override public void onDigitClicked(int digit) {
    long amount = getAmount();
    // Guards the multiplication as well as the maximum: amount * 10 + digit <= maxAmount.
    if (amount > (maxAmount - digit) / 10) return;
    updateAmount(amount * 10 + digit);
    updateKeyStates();
  }

  @Override public void onBackspaceClicked() {
    updateAmount(getAmount() / 10);
    updateKeyStates();
  }

  @Override public void onClearClicked() {
    updateAmount(0);
    updateKeyStates();
  }

  @Override public void onClearLongpressed() {
    vibrate(50);
    updateAmount(0);
    updateKeyStates();
  }

  /** Enables backspace, clear and submit while there is an amount, digits while one more fits. */
  public void updateKeyStates() {
    updateDigitsState();
    updateBackspaceState();
    updateSubmitState();
    padlock.setClearEnabled(getAmount() > 0);
  }

  @Override protected boolean digitsEnabled() {
    return getAmount() <= maxAmount / 10;
  }

  @Override protected boolean submitEnabled() {
    return getAmount() > 0;
  }

  @Override protected boolean backspaceEnabled() {
    return getAmount() > 0;
  }
}
