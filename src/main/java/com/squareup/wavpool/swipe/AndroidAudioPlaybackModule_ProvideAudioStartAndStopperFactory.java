/*
 * Binds AudioStartAndStopper from eleven providers, which the constructor stores unchanged. On
 * each get() seven of them are resolved to values. isRunning, headset, recorder and resumer are
 * handed on as providers, matching the module method's parameter types. The static
 * provideAudioStartAndStopper forwards its arguments in the same order to
 * AndroidAudioPlaybackModule and rejects a null result. create only calls the constructor.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioManager;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.R6CardReaderAwakener;
import com.squareup.cardreader.loader.LibraryLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidAudioPlaybackModule_ProvideAudioStartAndStopperFactory
    implements Factory<AudioStartAndStopper> {
  private final Provider<BadBus> busProvider;

  /**
   * Never resolved in this class, so the reader running state is read later by whoever holds this
   * provider.
   */
  private final Provider<Boolean> isRunningProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<CardReaderInfo> cardReaderInfoProvider;

  private final Provider<HeadsetConnectionState> headsetProvider;

  private final Provider<Recorder> recorderProvider;

  private final Provider<LibraryLoader> libraryLoaderProvider;

  /**
   * Forwarded unresolved as the module method's LcrBackend provider.
   */
  private final Provider<LcrBackend> resumerProvider;

  private final Provider<R6CardReaderAwakener> r6CardReaderAwakenerProvider;

  private final Provider<Float> audioVolumeProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  public AndroidAudioPlaybackModule_ProvideAudioStartAndStopperFactory(
      Provider<BadBus> busProvider,
      Provider<Boolean> isRunningProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<HeadsetConnectionState> headsetProvider,
      Provider<Recorder> recorderProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<LcrBackend> resumerProvider,
      Provider<R6CardReaderAwakener> r6CardReaderAwakenerProvider,
      Provider<Float> audioVolumeProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    this.busProvider = busProvider;
    this.isRunningProvider = isRunningProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.cardReaderInfoProvider = cardReaderInfoProvider;
    this.headsetProvider = headsetProvider;
    this.recorderProvider = recorderProvider;
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.resumerProvider = resumerProvider;
    this.r6CardReaderAwakenerProvider = r6CardReaderAwakenerProvider;
    this.audioVolumeProvider = audioVolumeProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
  }

  @Override
  public AudioStartAndStopper get() {
    // Arguments are evaluated left to right, so bus is obtained before audioManager and so on. A
    // provider that throws stops the build before any later provider is asked.
    return provideAudioStartAndStopper(
        busProvider.get(),
        isRunningProvider,
        audioManagerProvider.get(),
        cardReaderInfoProvider.get(),
        headsetProvider,
        recorderProvider,
        libraryLoaderProvider.get(),
        resumerProvider,
        r6CardReaderAwakenerProvider.get(),
        audioVolumeProvider.get().floatValue(),
        cardReaderListenersProvider.get());
  }

  /**
   * Does no resolving. It only wraps the given providers, so the binding can be created without
   * naming the constructor.
   */
  public static AndroidAudioPlaybackModule_ProvideAudioStartAndStopperFactory create(
      Provider<BadBus> busProvider,
      Provider<Boolean> isRunningProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<HeadsetConnectionState> headsetProvider,
      Provider<Recorder> recorderProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<LcrBackend> resumerProvider,
      Provider<R6CardReaderAwakener> r6CardReaderAwakenerProvider,
      Provider<Float> audioVolumeProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    return new AndroidAudioPlaybackModule_ProvideAudioStartAndStopperFactory(
        busProvider,
        isRunningProvider,
        audioManagerProvider,
        cardReaderInfoProvider,
        headsetProvider,
        recorderProvider,
        libraryLoaderProvider,
        resumerProvider,
        r6CardReaderAwakenerProvider,
        audioVolumeProvider,
        cardReaderListenersProvider);
  }

  /**
   * Can be called without a factory instance, with values the caller has already resolved. The
   * parameters match the module method one to one.
   */
  public static AudioStartAndStopper provideAudioStartAndStopper(
      BadBus bus,
      Provider<Boolean> isRunning,
      AudioManager audioManager,
      CardReaderInfo cardReaderInfo,
      Provider<HeadsetConnectionState> headset,
      Provider<Recorder> recorder,
      LibraryLoader libraryLoader,
      Provider<LcrBackend> resumer,
      R6CardReaderAwakener r6CardReaderAwakener,
      float audioVolume,
      CardReaderListeners cardReaderListeners) {
    // Throws a NullPointerException if the module method returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(
        AndroidAudioPlaybackModule.provideAudioStartAndStopper(
            bus,
            isRunning,
            audioManager,
            cardReaderInfo,
            headset,
            recorder,
            libraryLoader,
            resumer,
            r6CardReaderAwakener,
            audioVolume,
            cardReaderListeners));
  }
}
