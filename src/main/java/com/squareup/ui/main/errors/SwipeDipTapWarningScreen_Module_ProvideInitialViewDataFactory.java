/*
 * Supplies WarningScreenData by calling provideInitialViewData on a given
 * SwipeDipTapWarningScreen.Module, which hands off to that module's screen. Res is taken from its
 * provider on every get(), so each call builds the data again.
 */
package com.squareup.ui.main.errors;

import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwipeDipTapWarningScreen_Module_ProvideInitialViewDataFactory
    implements Factory<WarningScreenData> {
  private final SwipeDipTapWarningScreen.Module module;

  private final Provider<Res> resProvider;

  public SwipeDipTapWarningScreen_Module_ProvideInitialViewDataFactory(
      SwipeDipTapWarningScreen.Module module, Provider<Res> resProvider) {
    this.module = module;
    this.resProvider = resProvider;
  }

  @Override
  public WarningScreenData get() {
    return provideInitialViewData(module, resProvider.get());
  }

  public static SwipeDipTapWarningScreen_Module_ProvideInitialViewDataFactory create(
      SwipeDipTapWarningScreen.Module module, Provider<Res> resProvider) {
    return new SwipeDipTapWarningScreen_Module_ProvideInitialViewDataFactory(module, resProvider);
  }

  public static WarningScreenData provideInitialViewData(SwipeDipTapWarningScreen.Module instance,
      Res res) {
    // checkNotNullFromProvides throws NullPointerException if the screen's getInitialScreenData
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialViewData(res));
  }
}
