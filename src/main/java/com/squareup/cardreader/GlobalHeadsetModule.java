/*
 * Dagger module that builds a new Headset for each injection from a connection listener and an
 * unresolved Headset.Listener provider. It also exposes that headset's current connection state as
 * an injectable value.
 */
package com.squareup.cardreader;

import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionListener;
import com.squareup.wavpool.swipe.HeadsetConnectionState;

import dagger.Provides;

import javax.inject.Provider;

@dagger.Module
public class GlobalHeadsetModule {
  @Provides Headset provideHeadset(HeadsetConnectionListener connectionListener,
      Provider<Headset.Listener> listener) {
    return new Headset(connectionListener, listener);
  }

  /**
   * Headset is unscoped, so each injected HeadsetConnectionState is read from a freshly built
   * Headset.
   */
  @Provides HeadsetConnectionState provideHeadsetConnectionState(Headset headset) {
    return headset.currentState();
  }
}
