/*
 * Dagger factory that assembles a RealPlayStoreLauncher from a PlayStoreIntentCreator and an
 * IntentAvailabilityManager. get() resolves both providers, the intent creator first, and passes
 * them to newInstance, which calls the constructor with the same argument order. create() and the
 * public constructor only store the providers.
 */
package com.squareup.intents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPlayStoreLauncher_Factory implements Factory<RealPlayStoreLauncher> {
  private final Provider<PlayStoreIntentCreator> playStoreIntentCreatorProvider;

  private final Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider;

  public RealPlayStoreLauncher_Factory(
      Provider<PlayStoreIntentCreator> playStoreIntentCreatorProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider) {
    this.playStoreIntentCreatorProvider = playStoreIntentCreatorProvider;
    this.intentAvailabilityManagerProvider = intentAvailabilityManagerProvider;
  }

  @Override
  public RealPlayStoreLauncher get() {
    // Both providers are read on every call, so each get() returns a newly constructed launcher.
    return newInstance(playStoreIntentCreatorProvider.get(), intentAvailabilityManagerProvider.get());
  }

  public static RealPlayStoreLauncher_Factory create(
      Provider<PlayStoreIntentCreator> playStoreIntentCreatorProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider) {
    return new RealPlayStoreLauncher_Factory(playStoreIntentCreatorProvider, intentAvailabilityManagerProvider);
  }

  public static RealPlayStoreLauncher newInstance(PlayStoreIntentCreator playStoreIntentCreator,
      IntentAvailabilityManager intentAvailabilityManager) {
    return new RealPlayStoreLauncher(playStoreIntentCreator, intentAvailabilityManager);
  }
}
