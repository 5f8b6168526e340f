package com.squareup.wavpool.swipe;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class HeadsetModule {
  /** Reads the headset's state at each call. */
  @Provides static HeadsetConnection headsetConnection(final Headset headset) {
    return () -> headset.currentState().isReaderConnected();
  }
}
