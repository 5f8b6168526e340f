/*
 * Produces SecureTouchAccessibilityPinEntryAudioPlayer for Dagger from a buyer locale override, a
 * SerialExecutor and the Android Application. The constructor and create just hold the three
 * providers. get reads each one and delegates to newInstance, the single point that calls the
 * player's constructor. get builds a new player on each call, and nothing in this class caches it.
 */
package com.squareup.securetouch.accessibility.pinentry;

import android.app.Application;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.thread.executor.SerialExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureTouchAccessibilityPinEntryAudioPlayer_Factory implements Factory<SecureTouchAccessibilityPinEntryAudioPlayer> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  /**
   * Supplies the executor that the player receives as its second constructor argument, named
   * audioExecutor.
   */
  private final Provider<SerialExecutor> audioExecutorProvider;

  private final Provider<Application> applicationProvider;

  public SecureTouchAccessibilityPinEntryAudioPlayer_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<SerialExecutor> audioExecutorProvider, Provider<Application> applicationProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.audioExecutorProvider = audioExecutorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecureTouchAccessibilityPinEntryAudioPlayer get() {
    // Each provider is read on every call. The three values all have different types, so each one
    // can only fit its matching parameter of newInstance.
    return newInstance(buyerLocaleOverrideProvider.get(), audioExecutorProvider.get(), applicationProvider.get());
  }

  public static SecureTouchAccessibilityPinEntryAudioPlayer_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<SerialExecutor> audioExecutorProvider, Provider<Application> applicationProvider) {
    return new SecureTouchAccessibilityPinEntryAudioPlayer_Factory(buyerLocaleOverrideProvider, audioExecutorProvider, applicationProvider);
  }

  public static SecureTouchAccessibilityPinEntryAudioPlayer newInstance(
      BuyerLocaleOverride buyerLocaleOverride, SerialExecutor audioExecutor, Application application) {
    return new SecureTouchAccessibilityPinEntryAudioPlayer(buyerLocaleOverride, audioExecutor, application);
  }
}
