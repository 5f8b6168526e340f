/*
 * Dagger factory for HeadsetConnectionState. On each get it resolves a Headset from its provider
 * and returns that headset's currentState through the module. HeadsetStateDispatcher injects this
 * through a Provider, so every call there re-runs this chain.
 */
package com.squareup.cardreader;

import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalHeadsetModule_ProvideHeadsetConnectionStateFactory
    implements Factory<HeadsetConnectionState> {
  private final GlobalHeadsetModule module;

  private final Provider<Headset> headsetProvider;

  public GlobalHeadsetModule_ProvideHeadsetConnectionStateFactory(
      GlobalHeadsetModule module, Provider<Headset> headsetProvider) {
    this.module = module;
    this.headsetProvider = headsetProvider;
  }

  @Override
  public HeadsetConnectionState get() {
    // The state is snapshotted at this call; the returned value does not track later connection
    // changes.
    return provideHeadsetConnectionState(module, headsetProvider.get());
  }

  public static GlobalHeadsetModule_ProvideHeadsetConnectionStateFactory create(
      GlobalHeadsetModule module, Provider<Headset> headsetProvider) {
    return new GlobalHeadsetModule_ProvideHeadsetConnectionStateFactory(module, headsetProvider);
  }

  public static HeadsetConnectionState provideHeadsetConnectionState(
      GlobalHeadsetModule instance, Headset headset) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeadsetConnectionState(headset));
  }
}
