package com.squareup.wavpool.swipe;

import io.reactivex.Observable;

/** Reports what is plugged into the headset jack. */
public interface HeadsetConnectionListener {
  /** The current state on subscribe, then each change. */
  Observable<HeadsetConnectionState> onHeadsetStateChanged();
}
