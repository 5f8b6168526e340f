package com.squareup.money;

import android.text.method.DigitsKeyListener;

/** Makes the key listener of a money field, which lets through only what an amount may hold. */
public interface MoneyDigitsKeyListenerFactory {
  /** A listener that also lets through the characters of {@code unitSuffix}, e.g. "/kg". */
  DigitsKeyListener getDigitsKeyListener(String unitSuffix);
}
