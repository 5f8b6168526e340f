/*
 * Builds the confirmation screen's ScreenData.Factory from a Res provider and a
 * FailureMessageFactory provider. Both are stored at construction and read only inside get(),
 * which fetches one of each and forwards them to newInstance in that order. The resulting type is
 * the one InvoicesAppletScopeRunner_Factory takes as its confirmationScreenDataFactory dependency,
 * and that factory also takes these same two dependency types directly.
 */
package com.squareup.invoices.ui;

import com.squareup.receiving.FailureMessageFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesAppletConfirmationScreen_ScreenData_Factory_Factory implements Factory<InvoicesAppletConfirmationScreen.ScreenData.Factory> {
  private final Provider<Res> resProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  public InvoicesAppletConfirmationScreen_ScreenData_Factory_Factory(
      Provider<Res> resProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    this.resProvider = resProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
  }

  @Override
  public InvoicesAppletConfirmationScreen.ScreenData.Factory get() {
    return newInstance(resProvider.get(), failureMessageFactoryProvider.get());
  }

  public static InvoicesAppletConfirmationScreen_ScreenData_Factory_Factory create(
      Provider<Res> resProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    return new InvoicesAppletConfirmationScreen_ScreenData_Factory_Factory(resProvider, failureMessageFactoryProvider);
  }

  /**
   * Each call constructs a new ScreenData.Factory from the given values and bypasses the providers
   * entirely.
   */
  public static InvoicesAppletConfirmationScreen.ScreenData.Factory newInstance(Res res,
      FailureMessageFactory failureMessageFactory) {
    return new InvoicesAppletConfirmationScreen.ScreenData.Factory(res, failureMessageFactory);
  }
}
