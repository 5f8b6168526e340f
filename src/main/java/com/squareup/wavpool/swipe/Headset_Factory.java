/*
 * Creates Headset instances for injection, resolving the HeadsetConnectionListener at once but
 * passing the Headset.Listener provider through unresolved.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Headset_Factory implements Factory<Headset> {
  private final Provider<HeadsetConnectionListener> headsetConnectionListenerProvider;

  private final Provider<Headset.Listener> headsetListenerProvider;

  public Headset_Factory(Provider<HeadsetConnectionListener> headsetConnectionListenerProvider,
      Provider<Headset.Listener> headsetListenerProvider) {
    this.headsetConnectionListenerProvider = headsetConnectionListenerProvider;
    this.headsetListenerProvider = headsetListenerProvider;
  }

  @Override
  public Headset get() {
    // The listener provider is handed over as is because Headset calls get() on it only inside
    // setState when the state really changes. The listener is therefore looked up on each change
    // and need not exist when the Headset is built.
    return newInstance(
        headsetConnectionListenerProvider.get(), headsetListenerProvider);
  }

  public static Headset_Factory create(
      Provider<HeadsetConnectionListener> headsetConnectionListenerProvider,
      Provider<Headset.Listener> headsetListenerProvider) {
    return new Headset_Factory(headsetConnectionListenerProvider, headsetListenerProvider);
  }

  public static Headset newInstance(HeadsetConnectionListener headsetConnectionListener,
      Provider<Headset.Listener> headsetListener) {
    // A new Headset does not listen yet: initialize() must be called to subscribe, and destroy()
    // to dispose that subscription.
    return new Headset(headsetConnectionListener, headsetListener);
  }
}
