/*
 * Supplies RealEditStockByVariationViewBuilder instances to Dagger. It resolves an
 * AssignUnitToVariationViewBuilder and an EditStockByVariationLayoutRunner.Factory and passes both
 * to the builder's constructor through newInstance. create only stores the two providers, and both
 * are resolved again on each get call, which returns a fresh builder.
 */
package com.squareup.inventory.componentinventory;

import com.squareup.ui.items.unit.AssignUnitToVariationViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditStockByVariationViewBuilder_Factory implements
    Factory<RealEditStockByVariationViewBuilder> {
  private final Provider<AssignUnitToVariationViewBuilder> assignUnitToVariationViewFactoryProvider;

  /**
   * Yields a layout runner Factory rather than a runner, so the builder receives the Factory
   * itself.
   */
  private final Provider<EditStockByVariationLayoutRunner.Factory> editStockByVariationLayoutRunnerProvider;

  public RealEditStockByVariationViewBuilder_Factory(
      Provider<AssignUnitToVariationViewBuilder> assignUnitToVariationViewFactoryProvider,
      Provider<EditStockByVariationLayoutRunner.Factory> editStockByVariationLayoutRunnerProvider) {
    this.assignUnitToVariationViewFactoryProvider = assignUnitToVariationViewFactoryProvider;
    this.editStockByVariationLayoutRunnerProvider = editStockByVariationLayoutRunnerProvider;
  }

  @Override
  public RealEditStockByVariationViewBuilder get() {
    // Both providers are resolved on every call in constructor order: the unit view builder first,
    // then the layout runner factory.
    return newInstance(assignUnitToVariationViewFactoryProvider.get(), editStockByVariationLayoutRunnerProvider.get());
  }

  public static RealEditStockByVariationViewBuilder_Factory create(
      Provider<AssignUnitToVariationViewBuilder> assignUnitToVariationViewFactoryProvider,
      Provider<EditStockByVariationLayoutRunner.Factory> editStockByVariationLayoutRunnerProvider) {
    return new RealEditStockByVariationViewBuilder_Factory(assignUnitToVariationViewFactoryProvider, editStockByVariationLayoutRunnerProvider);
  }

  /**
   * Builds the view builder from ready objects, with no providers involved.
   */
  public static RealEditStockByVariationViewBuilder newInstance(
      AssignUnitToVariationViewBuilder assignUnitToVariationViewFactoryProvider,
      EditStockByVariationLayoutRunner.Factory editStockByVariationLayoutRunnerProvider) {
    return new RealEditStockByVariationViewBuilder(assignUnitToVariationViewFactoryProvider, editStockByVariationLayoutRunnerProvider);
  }
}
