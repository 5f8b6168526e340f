/*
 * Dagger factory for RealIntermissionHelper, pairing a NohoDurationPickerRunner with a
 * DurationFormatter. The constructor or create() stores the two providers. Each get() then
 * resolves them in that order and delegates to newInstance, which invokes the helper's
 * constructor.
 */
package com.squareup.intermission;

import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.text.durationformatter.DurationFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealIntermissionHelper_Factory implements Factory<RealIntermissionHelper> {
  private final Provider<NohoDurationPickerRunner> durationPickerRunnerProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public RealIntermissionHelper_Factory(Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    this.durationPickerRunnerProvider = durationPickerRunnerProvider;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  @Override
  public RealIntermissionHelper get() {
    return newInstance(durationPickerRunnerProvider.get(), durationFormatterProvider.get());
  }

  public static RealIntermissionHelper_Factory create(
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    return new RealIntermissionHelper_Factory(durationPickerRunnerProvider, durationFormatterProvider);
  }

  /**
   * Builds the helper from dependencies that are already resolved, for callers that hold both of
   * them.
   */
  public static RealIntermissionHelper newInstance(NohoDurationPickerRunner durationPickerRunner,
      DurationFormatter durationFormatter) {
    return new RealIntermissionHelper(durationPickerRunner, durationFormatter);
  }
}
