/*
 * Dagger factory that builds a RealFilePicker from an ActivityResultHandler and an
 * IntentAvailabilityManager. It holds one Provider per dependency. get() pulls a value from each
 * at call time and hands both to newInstance, which calls the constructor. create() is the static
 * way to wrap two providers in a new factory.
 */
package com.squareup.filepicker;

import com.squareup.intents.IntentAvailabilityManager;
import com.squareup.ui.ActivityResultHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealFilePicker_Factory implements Factory<RealFilePicker> {
  private final Provider<ActivityResultHandler> activityResultHandlerProvider;

  private final Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider;

  public RealFilePicker_Factory(
      Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider) {
    this.activityResultHandlerProvider = activityResultHandlerProvider;
    this.intentAvailabilityManagerProvider = intentAvailabilityManagerProvider;
  }

  /**
   * Calls each provider anew on every get(), so whether two pickers share a handler depends on how
   * those providers are scoped, not on this factory.
   */
  @Override
  public RealFilePicker get() {
    return newInstance(
        activityResultHandlerProvider.get(), intentAvailabilityManagerProvider.get());
  }

  public static RealFilePicker_Factory create(
      Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider) {
    return new RealFilePicker_Factory(
        activityResultHandlerProvider, intentAvailabilityManagerProvider);
  }

  public static RealFilePicker newInstance(
      ActivityResultHandler activityResultHandler,
      IntentAvailabilityManager intentAvailabilityManager) {
    return new RealFilePicker(activityResultHandler, intentAvailabilityManager);
  }
}
