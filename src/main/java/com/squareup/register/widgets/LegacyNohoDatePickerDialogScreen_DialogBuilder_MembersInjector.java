/*
 * Fills the runner field of LegacyNohoDatePickerDialogScreen.DialogBuilder from a Provider, under
 * Dagger's MembersInjector contract.
 */
package com.squareup.register.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyNohoDatePickerDialogScreen_DialogBuilder_MembersInjector
    implements MembersInjector<LegacyNohoDatePickerDialogScreen.DialogBuilder> {
  /**
   * Kept as a Provider rather than resolved up front, so each injectMembers call asks for a runner
   * at that moment.
   */
  private final Provider<LegacyNohoDatePickerRunner> runnerProvider;

  public LegacyNohoDatePickerDialogScreen_DialogBuilder_MembersInjector(
      Provider<LegacyNohoDatePickerRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  public static MembersInjector<LegacyNohoDatePickerDialogScreen.DialogBuilder> create(
      Provider<LegacyNohoDatePickerRunner> runnerProvider) {
    return new LegacyNohoDatePickerDialogScreen_DialogBuilder_MembersInjector(runnerProvider);
  }

  @Override
  public void injectMembers(LegacyNohoDatePickerDialogScreen.DialogBuilder instance) {
    injectRunner(instance, runnerProvider.get());
  }

  /**
   * Static so callers can set the field directly; it assigns with no null check.
   */
  public static void injectRunner(
      LegacyNohoDatePickerDialogScreen.DialogBuilder instance,
      LegacyNohoDatePickerRunner runner) {
    instance.runner = runner;
  }
}
