/*
 * Sets the runner and currentTime fields of a LegacyNohoDatePickerView from two Providers when
 * Dagger injects the view's members. injectMembers calls the static injectors in order, runner
 * first and then current time.
 */
package com.squareup.register.widgets;

import com.squareup.time.CurrentTime;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LegacyNohoDatePickerView_MembersInjector
    implements MembersInjector<LegacyNohoDatePickerView> {
  private final Provider<LegacyNohoDatePickerRunner> runnerProvider;
  private final Provider<CurrentTime> currentTimeProvider;

  public LegacyNohoDatePickerView_MembersInjector(
      Provider<LegacyNohoDatePickerRunner> runnerProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.runnerProvider = runnerProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  public static MembersInjector<LegacyNohoDatePickerView> create(
      Provider<LegacyNohoDatePickerRunner> runnerProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new LegacyNohoDatePickerView_MembersInjector(runnerProvider, currentTimeProvider);
  }

  /**
   * Both providers are queried on every call, so injecting the same view twice replaces both
   * fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(LegacyNohoDatePickerView instance) {
    injectRunner(instance, runnerProvider.get());
    injectCurrentTime(instance, currentTimeProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes.
   */
  @InjectedFieldSignature("com.squareup.register.widgets.LegacyNohoDatePickerView.runner")
  public static void injectRunner(LegacyNohoDatePickerView instance,
      LegacyNohoDatePickerRunner runner) {
    instance.runner = runner;
  }

  /**
   * Same pattern for currentTime: a plain assignment with no null check.
   */
  @InjectedFieldSignature("com.squareup.register.widgets.LegacyNohoDatePickerView.currentTime")
  public static void injectCurrentTime(LegacyNohoDatePickerView instance, CurrentTime currentTime) {
    instance.currentTime = currentTime;
  }
}
