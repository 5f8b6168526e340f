/*
 * Builds RealManageResourceViewBuilder, passing it a SpinnerDialogFactory.Factory taken from the
 * stored provider at get() time.
 */
package com.squareup.resourcemanagement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealManageResourceViewBuilder_Factory
    implements Factory<RealManageResourceViewBuilder> {
  /**
   * This is a provider of the nested Factory type, not of SpinnerDialogFactory itself, so the view
   * builder receives a factory object rather than a dialog factory instance.
   */
  private final Provider<SpinnerDialogFactory.Factory> spinnerDialogFactoryFactoryProvider;

  public RealManageResourceViewBuilder_Factory(
      Provider<SpinnerDialogFactory.Factory> spinnerDialogFactoryFactoryProvider) {
    this.spinnerDialogFactoryFactoryProvider = spinnerDialogFactoryFactoryProvider;
  }

  @Override
  public RealManageResourceViewBuilder get() {
    return newInstance(spinnerDialogFactoryFactoryProvider.get());
  }

  public static RealManageResourceViewBuilder_Factory create(
      Provider<SpinnerDialogFactory.Factory> spinnerDialogFactoryFactoryProvider) {
    return new RealManageResourceViewBuilder_Factory(spinnerDialogFactoryFactoryProvider);
  }

  /**
   * Takes the dependency directly and skips the provider.
   */
  public static RealManageResourceViewBuilder newInstance(
      SpinnerDialogFactory.Factory spinnerDialogFactoryFactory) {
    return new RealManageResourceViewBuilder(spinnerDialogFactoryFactory);
  }
}
