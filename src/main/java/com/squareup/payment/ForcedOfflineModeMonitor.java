package com.squareup.payment;

import io.reactivex.Observable;

/** Tells whether a server asks the app to go into offline mode while the device is connected. */
public interface ForcedOfflineModeMonitor {
  /** Emits, at each check, whether offline mode is to be forced. */
  Observable<Boolean> shouldForceOffline();
}
