/*
 * Supplies EditEstimateOverflowCoordinator objects to Dagger by pulling a runner and a
 * bottom-sheet view factory from their providers and passing both to the constructor. create only
 * wraps the two providers in this factory, and get resolves them and calls newInstance, the one
 * place here where the coordinator constructor is invoked.
 */
package com.squareup.estimates.edit.overflow;

import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateOverflowCoordinator_Factory implements Factory<EditEstimateOverflowCoordinator> {
  private final Provider<EditEstimateOverflowDialog.Runner> runnerProvider;

  private final Provider<BottomSheetDialogViewFactory> factoryProvider;

  public EditEstimateOverflowCoordinator_Factory(
      Provider<EditEstimateOverflowDialog.Runner> runnerProvider,
      Provider<BottomSheetDialogViewFactory> factoryProvider) {
    this.runnerProvider = runnerProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EditEstimateOverflowCoordinator get() {
    // Both providers are queried on every call, so each get returns a new coordinator built from
    // whatever the providers hand out at that moment.
    return newInstance(runnerProvider.get(), factoryProvider.get());
  }

  public static EditEstimateOverflowCoordinator_Factory create(
      Provider<EditEstimateOverflowDialog.Runner> runnerProvider,
      Provider<BottomSheetDialogViewFactory> factoryProvider) {
    return new EditEstimateOverflowCoordinator_Factory(runnerProvider, factoryProvider);
  }

  public static EditEstimateOverflowCoordinator newInstance(EditEstimateOverflowDialog.Runner runner,
      BottomSheetDialogViewFactory factory) {
    return new EditEstimateOverflowCoordinator(runner, factory);
  }
}
