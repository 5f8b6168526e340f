package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.ui.main.RegisterTreeKey;

/** Base for the keys shown over an R12 pairing screen: the screen they belong to. */
public abstract class InR12PairingScope extends RegisterTreeKey {
  protected final RegisterTreeKey parentKey;

  protected InR12PairingScope(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }
}
