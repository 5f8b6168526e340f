/*
 * Starts or tears down an audio card reader as the headset connection changes. The three entry
 * points (setHeadsetEnabled, onHeadsetConnectionChanged and onLibrariesLoaded) all route to
 * performHeadsetWork. That method checks an enabled flag, then native library errors and load
 * state, then feature flags. It then creates or destroys the reader and posts the event to the
 * bus. While libraries are loading, it registers itself with LibraryLoader and re-runs the work
 * once they load, unregistering on either load outcome. Its only mutable state is headsetEnabled
 * and a single cardReaderContext, so at most one audio reader is held at a time.
 */
package com.squareup.cardreader;

import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.settings.server.Features;
import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionState;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class HeadsetStateDispatcher implements Headset.Listener, LibraryLoader.LibraryLoaderListener {

  /**
   * This is resolved on each use, so calls that carry no event act on the connection state at that
   * moment.
   */
  private final Provider<HeadsetConnectionState> headsetConnectionState;
  private final LibraryLoader libraryLoader;
  private final CardReaderListeners cardReaderListeners;
  private final CardReaderFactory cardReaderFactory;
  private final BadEventSink rootBus;
  private final Features features;
  private boolean headsetEnabled;
  /**
   * This is non-null exactly while an audio reader made by forAudio is live. It stops a second
   * create on repeated connects and a destroy when nothing exists.
   */
  private CardReaderContext cardReaderContext;

  @Inject
  public HeadsetStateDispatcher(Provider<HeadsetConnectionState> headsetConnectionState,
      LibraryLoader libraryLoader,
      CardReaderListeners cardReaderListeners,
      CardReaderFactory cardReaderFactory,
      BadEventSink rootBus,
      Features features) {
    this.headsetConnectionState = headsetConnectionState;
    this.libraryLoader = libraryLoader;
    this.cardReaderListeners = cardReaderListeners;
    this.cardReaderFactory = cardReaderFactory;
    this.rootBus = rootBus;
    this.features = features;
  }

  /**
   * The flag is cleared first and any live reader is destroyed directly. This skips all checks in
   * performHeadsetWork, and no bus event is posted.
   */
  public void reset() {
    headsetEnabled = false;
    onHeadsetDisconnected();
  }

  /**
   * Unboxing a null Boolean here throws. Passing false still calls performHeadsetWork, but that
   * returns at once, so an existing reader stays until reset or a disconnect is handled.
   */
  public void setHeadsetEnabled(Boolean isEnabled) {
    Timber.tag("HeadsetStateDispatcher").d("HeadsetStateDispatcher#setHeadsetEnabled(%s)", isEnabled);
    headsetEnabled = isEnabled;
    performHeadsetWork(headsetConnectionState.get());
  }

  @Override public void onLibrariesLoaded() {
    libraryLoader.removeLibraryLoadedListener(this);
    Timber.tag("HeadsetStateDispatcher").d("HeadsetStateDispatcher: native libraries have been loaded!");
    // In case the connection change happened while the libraries were not yet loaded, we perform
    // the same headset work now.
    performHeadsetWork(headsetConnectionState.get());
  }

  /**
   * This only stops listening; the dispatcher does not retry. Later headset events report the
   * error through the hasLoadError branch when a reader is connected.
   */
  @Override public void onLibrariesFailedToLoad(final String reportedAbi) {
    libraryLoader.removeLibraryLoadedListener(this);
  }

  @Override public void onHeadsetConnectionChanged(final HeadsetConnectionState event) {
    Timber.tag("HeadsetStateDispatcher").d("HeadsetStateDispatcher: headset connection changed: %s",
        event);
    performHeadsetWork(event);
  }

  private void performHeadsetWork(HeadsetConnectionState event) {
    if (!headsetEnabled) {
      // Only do work when the headset is enabled
      return;
    }

    // The error is reported only when a reader is actually connected; a load error with no reader
    // connected falls through to the following checks.
    if (libraryLoader.hasLoadError() && event.isReaderConnected()) {
      // For the rare cases where the device didn't load libraries.
      externalListener().onLibrariesFailedToLoad();
      return;
    }

    if (!libraryLoader.isLoaded()) {
      // Events arriving during loading are not queued. onLibrariesLoaded re-reads the current
      // state, so only the latest connection state is acted on.
      libraryLoader.addLibraryLoadedListener(this);
      Timber.tag("HeadsetStateDispatcher").d("Native libs are not yet loaded - ignoring headset info for now.");
      return;
    }

    // Either magstripe being disabled or the account not being eligible stops here. Nothing
    // changes on the reader and nothing is posted, so a reader created earlier stays alive.
    if (features.isEnabled(Features.Feature.DISABLE_MAGSTRIPE_PROCESSING)
        || !features.isEnabled(Features.Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING)) {
      Timber.tag("HeadsetStateDispatcher").d("Ignoring audio data - magstripe disabled by feature flag");
      return;
    }

    if (event.isReaderConnected()) {
      onHeadsetConnected();
    } else {
      onHeadsetDisconnected();
    }
    // The event reaches the bus only after every check has passed and the reader has been created
    // or destroyed.
    rootBus.post(event);
  }

  private void onHeadsetConnected() {
    // Repeated connected events reuse the existing context, so forAudio runs once per connection.
    if (cardReaderContext == null) {
      cardReaderContext = cardReaderFactory.forAudio();
    }
  }

  private void onHeadsetDisconnected() {
    if (cardReaderContext != null) {
      // The reader is destroyed by its id before the field is cleared, so the next connect builds
      // a new context.
      cardReaderFactory.destroy(cardReaderContext.cardReaderId);
      cardReaderContext = null;
    }
  }

  private LibraryLoadErrorListener externalListener() {
    return cardReaderListeners.getLibraryLoadErrorListener();
  }
}
