/*
 * A Dagger factory that builds InvoiceActionBottomDialogCoordinator from the dialog's runner and a
 * BottomSheetDialogViewFactory. create stores the two providers without resolving them. get
 * resolves both and goes through newInstance, so each call yields a new coordinator and shares
 * only what the providers themselves share.
 */
package com.squareup.invoices.ui;

import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceActionBottomDialogCoordinator_Factory
    implements Factory<InvoiceActionBottomDialogCoordinator> {
  private final Provider<InvoiceActionBottomDialog.Runner> runnerProvider;
  private final Provider<BottomSheetDialogViewFactory> factoryProvider;

  public InvoiceActionBottomDialogCoordinator_Factory(
      Provider<InvoiceActionBottomDialog.Runner> runnerProvider,
      Provider<BottomSheetDialogViewFactory> factoryProvider) {
    this.runnerProvider = runnerProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public InvoiceActionBottomDialogCoordinator get() {
    // The runner is resolved before the view factory, matching the constructor's parameter order.
    return newInstance(runnerProvider.get(), factoryProvider.get());
  }

  public static InvoiceActionBottomDialogCoordinator_Factory create(
      Provider<InvoiceActionBottomDialog.Runner> runnerProvider,
      Provider<BottomSheetDialogViewFactory> factoryProvider) {
    return new InvoiceActionBottomDialogCoordinator_Factory(runnerProvider, factoryProvider);
  }

  /**
   * Lets callers build a coordinator from values they already hold, bypassing the providers.
   */
  public static InvoiceActionBottomDialogCoordinator newInstance(InvoiceActionBottomDialog.Runner runner,
      BottomSheetDialogViewFactory factory) {
    return new InvoiceActionBottomDialogCoordinator(runner, factory);
  }
}
