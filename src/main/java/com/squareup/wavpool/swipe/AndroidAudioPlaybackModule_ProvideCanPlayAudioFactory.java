/*
 * Binds the can-play-audio Boolean. It hands the headset and running-state providers, plus the
 * resolved reader info and accessibility manager, to
 * AndroidAudioPlaybackModule.provideCanPlayAudio.
 */
package com.squareup.wavpool.swipe;

import android.view.accessibility.AccessibilityManager;

import com.squareup.cardreader.CardReaderInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidAudioPlaybackModule_ProvideCanPlayAudioFactory
    implements Factory<Boolean> {
  /**
   * Passed unresolved, so the headset state is read inside the module's condition on each get()
   * call.
   */
  private final Provider<HeadsetConnectionState> headsetProvider;

  private final Provider<CardReaderInfo> cardReaderinfoProvider;

  private final Provider<Boolean> isRunningProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  public AndroidAudioPlaybackModule_ProvideCanPlayAudioFactory(
      Provider<HeadsetConnectionState> headsetProvider,
      Provider<CardReaderInfo> cardReaderinfoProvider,
      Provider<Boolean> isRunningProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider) {
    this.headsetProvider = headsetProvider;
    this.cardReaderinfoProvider = cardReaderinfoProvider;
    this.isRunningProvider = isRunningProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
  }

  @Override
  public Boolean get() {
    // cardReaderinfo and accessibilityManager are resolved before the module method runs, even
    // when its condition stops early because no reader is connected. headset and isRunning are
    // read only inside that condition.
    return provideCanPlayAudio(
        headsetProvider, cardReaderinfoProvider.get(), isRunningProvider,
        accessibilityManagerProvider.get());
  }

  public static AndroidAudioPlaybackModule_ProvideCanPlayAudioFactory create(
      Provider<HeadsetConnectionState> headsetProvider,
      Provider<CardReaderInfo> cardReaderinfoProvider,
      Provider<Boolean> isRunningProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider) {
    return new AndroidAudioPlaybackModule_ProvideCanPlayAudioFactory(
        headsetProvider, cardReaderinfoProvider, isRunningProvider, accessibilityManagerProvider);
  }

  /**
   * Returns a primitive boolean, so unlike the other bindings there is no null check, and get()
   * autoboxes the result into a Boolean.
   */
  public static boolean provideCanPlayAudio(
      Provider<HeadsetConnectionState> headset,
      CardReaderInfo cardReaderinfo,
      Provider<Boolean> isRunning,
      AccessibilityManager accessibilityManager) {
    return AndroidAudioPlaybackModule.provideCanPlayAudio(
        headset, cardReaderinfo, isRunning, accessibilityManager);
  }
}
