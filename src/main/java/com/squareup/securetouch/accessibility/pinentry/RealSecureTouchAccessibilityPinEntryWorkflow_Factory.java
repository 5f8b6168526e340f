/*
 * Creates RealSecureTouchAccessibilityPinEntryWorkflow for Dagger from three providers: a
 * SecureTouchFeature, the pin-entry audio player and a main-thread Scheduler. The constructor and
 * create only hold the providers. get reads them and forwards to newInstance, which constructs the
 * workflow. The audio player has the type that SecureTouchAccessibilityPinEntryAudioPlayer_Factory
 * produces.
 */
package com.squareup.securetouch.accessibility.pinentry;

import com.squareup.securetouch.SecureTouchFeature;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealSecureTouchAccessibilityPinEntryWorkflow_Factory implements Factory<RealSecureTouchAccessibilityPinEntryWorkflow> {
  /**
   * Supplies the SecureTouchFeature that becomes the workflow's first constructor argument, which
   * is named cardreader.
   */
  private final Provider<SecureTouchFeature> cardreaderProvider;

  private final Provider<SecureTouchAccessibilityPinEntryAudioPlayer> audioPlayerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public RealSecureTouchAccessibilityPinEntryWorkflow_Factory(
      Provider<SecureTouchFeature> cardreaderProvider,
      Provider<SecureTouchAccessibilityPinEntryAudioPlayer> audioPlayerProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.cardreaderProvider = cardreaderProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public RealSecureTouchAccessibilityPinEntryWorkflow get() {
    // The values are passed in newInstance's parameter order: feature, audio player, then
    // scheduler. A new workflow is built on every call.
    return newInstance(cardreaderProvider.get(), audioPlayerProvider.get(), mainThreadProvider.get());
  }

  public static RealSecureTouchAccessibilityPinEntryWorkflow_Factory create(
      Provider<SecureTouchFeature> cardreaderProvider,
      Provider<SecureTouchAccessibilityPinEntryAudioPlayer> audioPlayerProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new RealSecureTouchAccessibilityPinEntryWorkflow_Factory(cardreaderProvider, audioPlayerProvider, mainThreadProvider);
  }

  public static RealSecureTouchAccessibilityPinEntryWorkflow newInstance(
      SecureTouchFeature cardreader, SecureTouchAccessibilityPinEntryAudioPlayer audioPlayer,
      Scheduler mainThread) {
    return new RealSecureTouchAccessibilityPinEntryWorkflow(cardreader, audioPlayer, mainThread);
  }
}
