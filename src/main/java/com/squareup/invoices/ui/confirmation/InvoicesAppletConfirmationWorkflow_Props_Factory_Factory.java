/*
 * Builds InvoicesAppletConfirmationWorkflow.Props.Factory objects for Dagger from a Res and a
 * FailureMessageFactory. The factory stores the two providers rather than resolved values. On
 * every get call it asks each provider for a value and hands both to newInstance, and it never
 * caches the Props.Factory it returns.
 */
package com.squareup.invoices.ui.confirmation;

import com.squareup.receiving.FailureMessageFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesAppletConfirmationWorkflow_Props_Factory_Factory implements Factory<InvoicesAppletConfirmationWorkflow.Props.Factory> {
  private final Provider<Res> resProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  public InvoicesAppletConfirmationWorkflow_Props_Factory_Factory(Provider<Res> resProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    this.resProvider = resProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
  }

  @Override
  public InvoicesAppletConfirmationWorkflow.Props.Factory get() {
    // Arguments go res first, then failureMessageFactory, matching the Props.Factory constructor;
    // swapping the providers would not compile because their types differ.
    return newInstance(resProvider.get(), failureMessageFactoryProvider.get());
  }

  public static InvoicesAppletConfirmationWorkflow_Props_Factory_Factory create(
      Provider<Res> resProvider, Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    return new InvoicesAppletConfirmationWorkflow_Props_Factory_Factory(resProvider, failureMessageFactoryProvider);
  }

  public static InvoicesAppletConfirmationWorkflow.Props.Factory newInstance(Res res,
      FailureMessageFactory failureMessageFactory) {
    return new InvoicesAppletConfirmationWorkflow.Props.Factory(res, failureMessageFactory);
  }
}
