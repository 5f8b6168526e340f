/*
 * Supplies the nested EditEstimateOverflowDialogFactory.Binding type by resolving a
 * BottomSheetDialogViewFactory from its provider and passing it to the Binding constructor through
 * newInstance.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateOverflowDialogFactory_Binding_Factory implements Factory<EditEstimateOverflowDialogFactory.Binding> {
  private final Provider<BottomSheetDialogViewFactory> factoryProvider;

  public EditEstimateOverflowDialogFactory_Binding_Factory(
      Provider<BottomSheetDialogViewFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EditEstimateOverflowDialogFactory.Binding get() {
    // The view factory is looked up on each call, so whether successive Bindings share one view
    // factory depends on how the provider's binding is scoped.
    return newInstance(factoryProvider.get());
  }

  public static EditEstimateOverflowDialogFactory_Binding_Factory create(
      Provider<BottomSheetDialogViewFactory> factoryProvider) {
    return new EditEstimateOverflowDialogFactory_Binding_Factory(factoryProvider);
  }

  public static EditEstimateOverflowDialogFactory.Binding newInstance(
      BottomSheetDialogViewFactory factory) {
    return new EditEstimateOverflowDialogFactory.Binding(factory);
  }
}
