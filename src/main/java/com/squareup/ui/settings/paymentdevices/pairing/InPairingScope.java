package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.ui.main.RegisterTreeKey;

/** Base for the keys that live in {@link PairingActivityScope}. */
public abstract class InPairingScope extends RegisterTreeKey {
  @Override public Object getParentKey() {
    return PairingActivityScope.INSTANCE;
  }
}
