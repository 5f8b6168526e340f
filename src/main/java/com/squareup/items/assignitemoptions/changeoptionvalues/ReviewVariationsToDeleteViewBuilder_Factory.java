/*
 * Supplies ReviewVariationsToDeleteViewBuilder instances, each wrapping a
 * ReviewVariationsToDeleteLayoutRunner.Factory, which is the type that
 * ReviewVariationsToDeleteLayoutRunner_Factory_Factory in this package produces. get() takes the
 * runner factory from the stored provider and passes it to newInstance.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewVariationsToDeleteViewBuilder_Factory implements Factory<ReviewVariationsToDeleteViewBuilder> {
  private final Provider<ReviewVariationsToDeleteLayoutRunner.Factory> reviewVariationsToDeleteLayoutRunnerFactoryProvider;

  public ReviewVariationsToDeleteViewBuilder_Factory(
      Provider<ReviewVariationsToDeleteLayoutRunner.Factory> reviewVariationsToDeleteLayoutRunnerFactoryProvider) {
    this.reviewVariationsToDeleteLayoutRunnerFactoryProvider = reviewVariationsToDeleteLayoutRunnerFactoryProvider;
  }

  @Override
  public ReviewVariationsToDeleteViewBuilder get() {
    // The runner factory is fetched on each call, so every new view builder gets whatever instance
    // the provider yields at that moment, whether shared or new.
    return newInstance(reviewVariationsToDeleteLayoutRunnerFactoryProvider.get());
  }

  public static ReviewVariationsToDeleteViewBuilder_Factory create(
      Provider<ReviewVariationsToDeleteLayoutRunner.Factory> reviewVariationsToDeleteLayoutRunnerFactoryProvider) {
    return new ReviewVariationsToDeleteViewBuilder_Factory(reviewVariationsToDeleteLayoutRunnerFactoryProvider);
  }

  public static ReviewVariationsToDeleteViewBuilder newInstance(
      ReviewVariationsToDeleteLayoutRunner.Factory reviewVariationsToDeleteLayoutRunnerFactory) {
    return new ReviewVariationsToDeleteViewBuilder(reviewVariationsToDeleteLayoutRunnerFactory);
  }
}
