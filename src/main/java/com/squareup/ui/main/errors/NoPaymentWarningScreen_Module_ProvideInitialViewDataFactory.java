/*
 * Exposes NoPaymentWarningScreen.Module's provideInitialViewData as a Dagger factory. Each get()
 * resolves a Res and asks the stored module, which is bound to one screen, for its initial
 * WarningScreenData.
 */
package com.squareup.ui.main.errors;

import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoPaymentWarningScreen_Module_ProvideInitialViewDataFactory implements Factory<WarningScreenData> {
  private final NoPaymentWarningScreen.Module module;

  private final Provider<Res> resProvider;

  public NoPaymentWarningScreen_Module_ProvideInitialViewDataFactory(
      NoPaymentWarningScreen.Module module, Provider<Res> resProvider) {
    this.module = module;
    this.resProvider = resProvider;
  }

  @Override
  public WarningScreenData get() {
    return provideInitialViewData(module, resProvider.get());
  }

  public static NoPaymentWarningScreen_Module_ProvideInitialViewDataFactory create(
      NoPaymentWarningScreen.Module module, Provider<Res> resProvider) {
    return new NoPaymentWarningScreen_Module_ProvideInitialViewDataFactory(module, resProvider);
  }

  public static WarningScreenData provideInitialViewData(NoPaymentWarningScreen.Module instance,
      Res res) {
    // checkNotNullFromProvides throws NullPointerException if the screen's getInitialViewData
    // returns null, so a null never reaches the runner's relay.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialViewData(res));
  }
}
