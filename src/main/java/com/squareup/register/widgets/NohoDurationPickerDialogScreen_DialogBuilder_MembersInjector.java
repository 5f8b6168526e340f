/*
 * Injects two fields into NohoDurationPickerDialogScreen.DialogBuilder, its runner and its Res,
 * each drawn from its own Provider.
 */
package com.squareup.register.widgets;

import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NohoDurationPickerDialogScreen_DialogBuilder_MembersInjector
    implements MembersInjector<NohoDurationPickerDialogScreen.DialogBuilder> {
  private final Provider<NohoDurationPickerRunner> runnerProvider;

  private final Provider<Res> resProvider;

  public NohoDurationPickerDialogScreen_DialogBuilder_MembersInjector(
      Provider<NohoDurationPickerRunner> runnerProvider, Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<NohoDurationPickerDialogScreen.DialogBuilder> create(
      Provider<NohoDurationPickerRunner> runnerProvider, Provider<Res> resProvider) {
    return new NohoDurationPickerDialogScreen_DialogBuilder_MembersInjector(
        runnerProvider, resProvider);
  }

  /**
   * Runner is set before res, and each provider is called once per injection, so a builder
   * injected again gets whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(NohoDurationPickerDialogScreen.DialogBuilder instance) {
    injectRunner(instance, runnerProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Static setters let code assign the field directly; unlike the date picker view injector, these
   * carry no field signature annotation.
   */
  public static void injectRunner(
      NohoDurationPickerDialogScreen.DialogBuilder instance, NohoDurationPickerRunner runner) {
    instance.runner = runner;
  }

  /**
   * Plain assignment of the Res handle.
   */
  public static void injectRes(NohoDurationPickerDialogScreen.DialogBuilder instance, Res res) {
    instance.res = res;
  }
}
