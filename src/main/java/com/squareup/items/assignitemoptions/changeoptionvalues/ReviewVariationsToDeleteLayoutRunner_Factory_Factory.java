/*
 * Supplies ReviewVariationsToDeleteLayoutRunner.Factory, the nested Factory class of the layout
 * runner. On every get() it passes a RecyclerFactory from the stored provider into that class's
 * constructor, producing a new instance each time.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This implements Factory<ReviewVariationsToDeleteLayoutRunner.Factory>, so get() returns the
 * nested runner factory, not a layout runner itself.
 */
public final class ReviewVariationsToDeleteLayoutRunner_Factory_Factory implements Factory<ReviewVariationsToDeleteLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public ReviewVariationsToDeleteLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public ReviewVariationsToDeleteLayoutRunner.Factory get() {
    return newInstance(recyclerFactoryProvider.get());
  }

  public static ReviewVariationsToDeleteLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new ReviewVariationsToDeleteLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static ReviewVariationsToDeleteLayoutRunner.Factory newInstance(
      RecyclerFactory recyclerFactory) {
    return new ReviewVariationsToDeleteLayoutRunner.Factory(recyclerFactory);
  }
}
