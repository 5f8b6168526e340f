/*
 * Builds HeadsetStateDispatcher instances for dependency injection from six providers. The headset
 * connection state is handed over as its Provider, so the dispatcher receives it unresolved and
 * can read it later. The other five providers are resolved at the moment get() runs. create()
 * stores providers in a new factory, and newInstance() is the plain constructor call that get()
 * delegates to; it can also be used directly when the values are already at hand.
 */
package com.squareup.cardreader;

import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.settings.server.Features;
import com.squareup.wavpool.swipe.HeadsetConnectionState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadsetStateDispatcher_Factory implements Factory<HeadsetStateDispatcher> {
  /**
   * Never called in this class; get() passes the Provider itself to newInstance, so resolving it
   * is left to the dispatcher.
   */
  private final Provider<HeadsetConnectionState> headsetConnectionStateProvider;

  private final Provider<LibraryLoader> libraryLoaderProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<CardReaderFactory> cardReaderFactoryProvider;

  /**
   * Named for the root bus but typed as BadEventSink; its value reaches the dispatcher as the
   * rootBus argument.
   */
  private final Provider<BadEventSink> rootBusProvider;

  private final Provider<Features> featuresProvider;

  public HeadsetStateDispatcher_Factory(
      Provider<HeadsetConnectionState> headsetConnectionStateProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<BadEventSink> rootBusProvider,
      Provider<Features> featuresProvider) {
    this.headsetConnectionStateProvider = headsetConnectionStateProvider;
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.cardReaderFactoryProvider = cardReaderFactoryProvider;
    this.rootBusProvider = rootBusProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each call resolves the five non-headset providers again and constructs a new dispatcher,
   * because nothing here caches an instance.
   */
  @Override
  public HeadsetStateDispatcher get() {
    return newInstance(
        headsetConnectionStateProvider,
        libraryLoaderProvider.get(),
        cardReaderListenersProvider.get(),
        cardReaderFactoryProvider.get(),
        rootBusProvider.get(),
        featuresProvider.get());
  }

  public static HeadsetStateDispatcher_Factory create(
      Provider<HeadsetConnectionState> headsetConnectionStateProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<BadEventSink> rootBusProvider,
      Provider<Features> featuresProvider) {
    return new HeadsetStateDispatcher_Factory(
        headsetConnectionStateProvider,
        libraryLoaderProvider,
        cardReaderListenersProvider,
        cardReaderFactoryProvider,
        rootBusProvider,
        featuresProvider);
  }

  /**
   * Arguments map one to one, in the same order, onto the HeadsetStateDispatcher constructor, so
   * changing either signature means changing both.
   */
  public static HeadsetStateDispatcher newInstance(
      Provider<HeadsetConnectionState> headsetConnectionState,
      LibraryLoader libraryLoader,
      CardReaderListeners cardReaderListeners,
      CardReaderFactory cardReaderFactory,
      BadEventSink rootBus,
      Features features) {
    return new HeadsetStateDispatcher(
        headsetConnectionState,
        libraryLoader,
        cardReaderListeners,
        cardReaderFactory,
        rootBus,
        features);
  }
}
