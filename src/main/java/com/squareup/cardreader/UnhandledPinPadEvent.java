package com.squareup.cardreader;

/** A secure touch PIN pad event the app does not act on yet; only logged. */
class UnhandledPinPadEvent extends Exception {
  UnhandledPinPadEvent(String message) {
    super(message);
  }
}
