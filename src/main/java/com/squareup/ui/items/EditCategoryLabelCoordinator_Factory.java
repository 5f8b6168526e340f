/*
 * A Dagger Factory that builds EditCategoryLabelCoordinator from providers of Res and
 * EditCategoryScopeRunner. Nothing is resolved until get is called.
 */
package com.squareup.ui.items;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCategoryLabelCoordinator_Factory implements Factory<EditCategoryLabelCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<EditCategoryScopeRunner> scopeRunnerProvider;

  public EditCategoryLabelCoordinator_Factory(Provider<Res> resProvider,
      Provider<EditCategoryScopeRunner> scopeRunnerProvider) {
    this.resProvider = resProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
  }

  /**
   * Resolves both providers on every call and returns a new coordinator each time. This class
   * caches nothing.
   */
  @Override
  public EditCategoryLabelCoordinator get() {
    return newInstance(resProvider.get(), scopeRunnerProvider.get());
  }

  public static EditCategoryLabelCoordinator_Factory create(Provider<Res> resProvider,
      Provider<EditCategoryScopeRunner> scopeRunnerProvider) {
    return new EditCategoryLabelCoordinator_Factory(resProvider, scopeRunnerProvider);
  }

  /**
   * Builds the coordinator directly from resolved values, with no providers involved.
   */
  public static EditCategoryLabelCoordinator newInstance(Res res, EditCategoryScopeRunner scopeRunner) {
    return new EditCategoryLabelCoordinator(res, scopeRunner);
  }
}
