/*
 * Builds RealEditStockByVariationWorkflowRunner for Dagger from six dependencies: an inventory
 * adjustment starter, a view builder, the PosContainer, a duplicate SKU validator, the workflow
 * and an output handler. The constructor or create stores the providers untouched until get, which
 * resolves all six in one pass and hands them to newInstance. Unlike the layout runner and
 * workflow factories, no provider is passed through, so the runner gets only plain instances. Each
 * get returns a new runner.
 */
package com.squareup.inventory.componentinventory;

import com.squareup.ui.inventory.AdjustInventoryStarter;
import com.squareup.ui.items.sku.DuplicateSkuValidator;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditStockByVariationWorkflowRunner_Factory implements
    Factory<RealEditStockByVariationWorkflowRunner> {
  private final Provider<AdjustInventoryStarter> adjustInventoryStarterProvider;

  /**
   * Typed against the EditStockByVariationViewBuilder interface rather than
   * RealEditStockByVariationViewBuilder, so the graph's binding picks the implementation.
   */
  private final Provider<EditStockByVariationViewBuilder> viewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider;

  /**
   * Also an interface type. It is resolved once per get, so the runner keeps whatever workflow
   * instance the provider gives at that moment.
   */
  private final Provider<EditStockByVariationWorkflow> editStockByVariationWorkflowProvider;

  private final Provider<EditStockByVariationOutputHandler> outputHandlerProvider;

  public RealEditStockByVariationWorkflowRunner_Factory(
      Provider<AdjustInventoryStarter> adjustInventoryStarterProvider,
      Provider<EditStockByVariationViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider,
      Provider<EditStockByVariationWorkflow> editStockByVariationWorkflowProvider,
      Provider<EditStockByVariationOutputHandler> outputHandlerProvider) {
    this.adjustInventoryStarterProvider = adjustInventoryStarterProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.containerProvider = containerProvider;
    this.duplicateSkuValidatorProvider = duplicateSkuValidatorProvider;
    this.editStockByVariationWorkflowProvider = editStockByVariationWorkflowProvider;
    this.outputHandlerProvider = outputHandlerProvider;
  }

  @Override
  public RealEditStockByVariationWorkflowRunner get() {
    // Providers are resolved left to right in constructor order. If one throws, the call ends
    // before the runner is built and no partial object is returned.
    return newInstance(adjustInventoryStarterProvider.get(), viewFactoryProvider.get(), containerProvider.get(), duplicateSkuValidatorProvider.get(), editStockByVariationWorkflowProvider.get(), outputHandlerProvider.get());
  }

  /**
   * Stores the providers only, and none of them is asked for a value here.
   */
  public static RealEditStockByVariationWorkflowRunner_Factory create(
      Provider<AdjustInventoryStarter> adjustInventoryStarterProvider,
      Provider<EditStockByVariationViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider,
      Provider<EditStockByVariationWorkflow> editStockByVariationWorkflowProvider,
      Provider<EditStockByVariationOutputHandler> outputHandlerProvider) {
    return new RealEditStockByVariationWorkflowRunner_Factory(adjustInventoryStarterProvider, viewFactoryProvider, containerProvider, duplicateSkuValidatorProvider, editStockByVariationWorkflowProvider, outputHandlerProvider);
  }

  /**
   * Builds the runner from objects the caller already holds. The parameter names end in Provider
   * but hold resolved instances.
   */
  public static RealEditStockByVariationWorkflowRunner newInstance(
      AdjustInventoryStarter adjustInventoryStarterProvider,
      EditStockByVariationViewBuilder viewFactoryProvider, PosContainer containerProvider,
      DuplicateSkuValidator duplicateSkuValidatorProvider,
      EditStockByVariationWorkflow editStockByVariationWorkflowProvider,
      EditStockByVariationOutputHandler outputHandlerProvider) {
    return new RealEditStockByVariationWorkflowRunner(adjustInventoryStarterProvider, viewFactoryProvider, containerProvider, duplicateSkuValidatorProvider, editStockByVariationWorkflowProvider, outputHandlerProvider);
  }
}
