/*
 * Supplies WarningScreenData for injection by passing a Res from its provider to
 * SwipeDipTapEmvWarningScreen.Module.provideInitialViewData. get() and the static
 * provideInitialViewData follow one path, and the static form lets callers pass values directly
 * instead of providers.
 */
package com.squareup.ui.buyer.error;

import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwipeDipTapEmvWarningScreen_Module_ProvideInitialViewDataFactory implements Factory<WarningScreenData> {
  private final SwipeDipTapEmvWarningScreen.Module module;

  private final Provider<Res> resProvider;

  public SwipeDipTapEmvWarningScreen_Module_ProvideInitialViewDataFactory(SwipeDipTapEmvWarningScreen.Module module,
      Provider<Res> resProvider) {
    this.module = module;
    this.resProvider = resProvider;
  }

  @Override
  public WarningScreenData get() {
    return provideInitialViewData(module, resProvider.get());
  }

  public static SwipeDipTapEmvWarningScreen_Module_ProvideInitialViewDataFactory create(
      SwipeDipTapEmvWarningScreen.Module module, Provider<Res> resProvider) {
    return new SwipeDipTapEmvWarningScreen_Module_ProvideInitialViewDataFactory(module, resProvider);
  }

  public static WarningScreenData provideInitialViewData(SwipeDipTapEmvWarningScreen.Module instance,
      Res res) {
    // checkNotNullFromProvides turns a null return from the module method into an exception here
    // instead of handing it to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialViewData(res));
  }
}
