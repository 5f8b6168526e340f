package com.squareup.settings.server.passcode;

import javax.inject.Inject;

/** Whether the device locks after each sale when neither the device nor the server says. */
public interface TransactionLockModeDefault {
  boolean value();

  /** The device stays unlocked between sales. */
  final class DoNotLockAfterEachSale implements TransactionLockModeDefault {
    @Inject public DoNotLockAfterEachSale() {
    }

    @Override public boolean value() {
      return false;
    }
  }
}
