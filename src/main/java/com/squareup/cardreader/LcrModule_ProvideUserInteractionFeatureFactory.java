/*
 * Supplies a UserInteractionFeatureLegacy from LcrModule.provideUserInteractionFeature, given the
 * CardReaderPointer and the native user-interaction interface. The factory holds both providers.
 * get() resolves the native interface and forwards the pointer provider unresolved, leaving that
 * lookup to the module code. A null result from the module is rejected with a
 * NullPointerException.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideUserInteractionFeatureFactory implements Factory<UserInteractionFeatureLegacy> {
  /**
   * Provider of the CardReaderPointer, kept unresolved all the way to the module.
   */
  private final Provider<CardReaderPointer> sessionProvider;

  private final Provider<UserInteractionFeatureNativeInterface> userInteractionFeatureNativeProvider;

  public LcrModule_ProvideUserInteractionFeatureFactory(
      Provider<CardReaderPointer> sessionProvider,
      Provider<UserInteractionFeatureNativeInterface> userInteractionFeatureNativeProvider) {
    this.sessionProvider = sessionProvider;
    this.userInteractionFeatureNativeProvider = userInteractionFeatureNativeProvider;
  }

  @Override
  public UserInteractionFeatureLegacy get() {
    return provideUserInteractionFeature(sessionProvider, userInteractionFeatureNativeProvider.get());
  }

  public static LcrModule_ProvideUserInteractionFeatureFactory create(
      Provider<CardReaderPointer> sessionProvider,
      Provider<UserInteractionFeatureNativeInterface> userInteractionFeatureNativeProvider) {
    return new LcrModule_ProvideUserInteractionFeatureFactory(sessionProvider, userInteractionFeatureNativeProvider);
  }

  /**
   * Callable directly with an already obtained native interface; the pointer still arrives as a
   * Provider.
   */
  public static UserInteractionFeatureLegacy provideUserInteractionFeature(
      Provider<CardReaderPointer> session,
      UserInteractionFeatureNativeInterface userInteractionFeatureNative) {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideUserInteractionFeature(session, userInteractionFeatureNative));
  }
}
