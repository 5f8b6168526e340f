/*
 * Supplies HomeViewBuilder objects to Dagger. On each get() it resolves a HomeCoordinator.Factory
 * and a CreationDialogViewBuilder and passes them to newInstance, which calls the HomeViewBuilder
 * constructor.
 */
package com.squareup.invoices.home;

import com.squareup.features.invoices.widgets.bottomsheet.CreationDialogViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewBuilder_Factory implements Factory<HomeViewBuilder> {
  private final Provider<HomeCoordinator.Factory> homeFactoryProvider;
  private final Provider<CreationDialogViewBuilder> creationDialogViewBuilderProvider;

  public HomeViewBuilder_Factory(
      Provider<HomeCoordinator.Factory> homeFactoryProvider,
      Provider<CreationDialogViewBuilder> creationDialogViewBuilderProvider) {
    this.homeFactoryProvider = homeFactoryProvider;
    this.creationDialogViewBuilderProvider = creationDialogViewBuilderProvider;
  }

  @Override
  public HomeViewBuilder get() {
    // Both providers are read on every call, the coordinator factory first and then the dialog
    // builder. Each HomeViewBuilder therefore receives whatever those providers return at that
    // moment.
    return newInstance(homeFactoryProvider.get(), creationDialogViewBuilderProvider.get());
  }

  public static HomeViewBuilder_Factory create(
      Provider<HomeCoordinator.Factory> homeFactoryProvider,
      Provider<CreationDialogViewBuilder> creationDialogViewBuilderProvider) {
    return new HomeViewBuilder_Factory(homeFactoryProvider, creationDialogViewBuilderProvider);
  }

  public static HomeViewBuilder newInstance(
      HomeCoordinator.Factory homeFactory, CreationDialogViewBuilder creationDialogViewBuilder) {
    return new HomeViewBuilder(homeFactory, creationDialogViewBuilder);
  }
}
