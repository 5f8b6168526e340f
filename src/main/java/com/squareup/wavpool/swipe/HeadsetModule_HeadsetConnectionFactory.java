/*
 * Produces a HeadsetConnection from a Headset by calling HeadsetModule.headsetConnection,
 * resolving the Headset from its provider on each get().
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeadsetModule_HeadsetConnectionFactory implements Factory<HeadsetConnection> {
  private final Provider<Headset> headsetProvider;

  public HeadsetModule_HeadsetConnectionFactory(Provider<Headset> headsetProvider) {
    this.headsetProvider = headsetProvider;
  }

  @Override
  public HeadsetConnection get() {
    // The Headset is looked up again on every call, so sharing one depends on the provider's
    // scoping.
    return headsetConnection(headsetProvider.get());
  }

  public static HeadsetModule_HeadsetConnectionFactory create(Provider<Headset> headsetProvider) {
    return new HeadsetModule_HeadsetConnectionFactory(headsetProvider);
  }

  /**
   * Proxies {@link HeadsetModule#headsetConnection(Headset)}.
   */
  public static HeadsetConnection headsetConnection(Headset headset) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        HeadsetModule.headsetConnection(headset));
  }
}
