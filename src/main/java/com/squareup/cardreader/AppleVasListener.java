package com.squareup.cardreader;

import com.squareup.dipper.events.AppleVasEvent;

/** Hears the value-added-service (loyalty pass) data a tap read. */
public interface AppleVasListener {
  void onAppleVasResponse(AppleVasEvent appleVasEvent);
}
