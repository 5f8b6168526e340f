/*
 * Builds O1ReminderLauncher instances from four Providers, either through get, which reads each
 * provider once per call, or through the static newInstance with ready values.
 */
package com.squareup.ui.reader_deprecation;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class O1ReminderLauncher_Factory implements Factory<O1ReminderLauncher> {
  private final Provider<SwipeInputTypeTracker> trackerProvider;

  private final Provider<Preference<Long>> dayNumPreferenceProvider;

  private final Provider<BadMaybeSquareDeviceCheck> x2ScreenRunnerProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Stores the providers without reading any of them.
   */
  public O1ReminderLauncher_Factory(
      Provider<SwipeInputTypeTracker> trackerProvider,
      Provider<Preference<Long>> dayNumPreferenceProvider,
      Provider<BadMaybeSquareDeviceCheck> x2ScreenRunnerProvider,
      Provider<Flow> flowProvider) {
    this.trackerProvider = trackerProvider;
    this.dayNumPreferenceProvider = dayNumPreferenceProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.flowProvider = flowProvider;
  }

  /**
   * Each call builds a new launcher and asks every provider again, so whether values are shared
   * depends on how the providers are scoped.
   */
  @Override
  public O1ReminderLauncher get() {
    return newInstance(
        trackerProvider.get(),
        dayNumPreferenceProvider.get(),
        x2ScreenRunnerProvider.get(),
        flowProvider.get());
  }

  /**
   * Only wraps the providers; none of them is read until get is called.
   */
  public static O1ReminderLauncher_Factory create(
      Provider<SwipeInputTypeTracker> trackerProvider,
      Provider<Preference<Long>> dayNumPreferenceProvider,
      Provider<BadMaybeSquareDeviceCheck> x2ScreenRunnerProvider,
      Provider<Flow> flowProvider) {
    return new O1ReminderLauncher_Factory(
        trackerProvider, dayNumPreferenceProvider, x2ScreenRunnerProvider, flowProvider);
  }

  /**
   * Lives in the launcher's package so it can reach the package-private constructor, and its
   * argument order matches that constructor.
   */
  public static O1ReminderLauncher newInstance(
      SwipeInputTypeTracker tracker,
      Preference<Long> dayNumPreference,
      BadMaybeSquareDeviceCheck x2ScreenRunner,
      Flow flow) {
    return new O1ReminderLauncher(tracker, dayNumPreference, x2ScreenRunner, flow);
  }
}
