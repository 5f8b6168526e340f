/*
 * Builds a SellerScopeViewBuilder from a single SeparatedPrintoutsViewBuilder provider. get()
 * resolves that provider and passes the result to newInstance, which calls the constructor, so
 * each get() returns a new object. SellerScopeWorkflowRunner_Factory can consume the output
 * through its viewBuilderProvider.
 */
package com.squareup.ui.seller;

import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerScopeViewBuilder_Factory implements Factory<SellerScopeViewBuilder> {
  private final Provider<SeparatedPrintoutsViewBuilder> separatedPrintoutsViewFactoryProvider;

  public SellerScopeViewBuilder_Factory(
      Provider<SeparatedPrintoutsViewBuilder> separatedPrintoutsViewFactoryProvider) {
    this.separatedPrintoutsViewFactoryProvider = separatedPrintoutsViewFactoryProvider;
  }

  @Override
  public SellerScopeViewBuilder get() {
    // The provider is asked again on every call, so nothing is cached at this level.
    return newInstance(separatedPrintoutsViewFactoryProvider.get());
  }

  public static SellerScopeViewBuilder_Factory create(
      Provider<SeparatedPrintoutsViewBuilder> separatedPrintoutsViewFactoryProvider) {
    return new SellerScopeViewBuilder_Factory(separatedPrintoutsViewFactoryProvider);
  }

  public static SellerScopeViewBuilder newInstance(
      SeparatedPrintoutsViewBuilder separatedPrintoutsViewFactory) {
    return new SellerScopeViewBuilder(separatedPrintoutsViewFactory);
  }
}
