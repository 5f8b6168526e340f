/*
 * Builds AssignUnitViewBindings for Dagger from three providers: a recycler factory, resources and
 * the assign-unit layout configuration. get() draws one value from each provider and hands them to
 * newInstance, which calls the constructor directly, while create() only wraps the providers for
 * later use.
 */
package com.squareup.ui.items.unit;

import com.squareup.recycler.RecyclerFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignUnitViewBindings_Factory implements Factory<AssignUnitViewBindings> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  private final Provider<Res> resProvider;

  private final Provider<AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration> assignUnitLayoutConfigProvider;

  public AssignUnitViewBindings_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider, Provider<Res> resProvider,
      Provider<AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration> assignUnitLayoutConfigProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.resProvider = resProvider;
    this.assignUnitLayoutConfigProvider = assignUnitLayoutConfigProvider;
  }

  @Override
  public AssignUnitViewBindings get() {
    // Every call asks each provider again, so whether instances are shared depends on how those
    // providers are scoped; the argument order must match the AssignUnitViewBindings constructor.
    return newInstance(recyclerFactoryProvider.get(), resProvider.get(), assignUnitLayoutConfigProvider.get());
  }

  public static AssignUnitViewBindings_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider, Provider<Res> resProvider,
      Provider<AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration> assignUnitLayoutConfigProvider) {
    return new AssignUnitViewBindings_Factory(recyclerFactoryProvider, resProvider, assignUnitLayoutConfigProvider);
  }

  public static AssignUnitViewBindings newInstance(RecyclerFactory recyclerFactory, Res res,
      AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration assignUnitLayoutConfig) {
    // Takes already resolved values and performs no provider lookups.
    return new AssignUnitViewBindings(recyclerFactory, res, assignUnitLayoutConfig);
  }
}
