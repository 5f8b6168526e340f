/*
 * Dagger factory for Headset. On each get it resolves the connection listener but hands the
 * Headset.Listener over still wrapped in its provider. It then builds a new Headset through the
 * module. Nothing is cached, so every get constructs a separate Headset.
 */
package com.squareup.cardreader;

import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalHeadsetModule_ProvideHeadsetFactory implements Factory<Headset> {
  private final GlobalHeadsetModule module;

  private final Provider<HeadsetConnectionListener> headsetConnectionListenerProvider;

  /**
   * This is kept as a Provider, not resolved, and is passed straight through to the Headset
   * constructor.
   */
  private final Provider<Headset.Listener> headsetListenerProvider;

  public GlobalHeadsetModule_ProvideHeadsetFactory(
      GlobalHeadsetModule module,
      Provider<HeadsetConnectionListener> headsetConnectionListenerProvider,
      Provider<Headset.Listener> headsetListenerProvider) {
    this.module = module;
    this.headsetConnectionListenerProvider = headsetConnectionListenerProvider;
    this.headsetListenerProvider = headsetListenerProvider;
  }

  @Override
  public Headset get() {
    // Only the connection listener is resolved here. The Headset.Listener is created only when
    // Headset itself calls get on the provider.
    return provideHeadset(
        module, headsetConnectionListenerProvider.get(), headsetListenerProvider);
  }

  public static GlobalHeadsetModule_ProvideHeadsetFactory create(
      GlobalHeadsetModule module,
      Provider<HeadsetConnectionListener> headsetConnectionListenerProvider,
      Provider<Headset.Listener> headsetListenerProvider) {
    return new GlobalHeadsetModule_ProvideHeadsetFactory(
        module, headsetConnectionListenerProvider, headsetListenerProvider);
  }

  public static Headset provideHeadset(
      GlobalHeadsetModule instance,
      HeadsetConnectionListener connectionListener,
      Provider<Headset.Listener> listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeadset(connectionListener, listener));
  }
}
