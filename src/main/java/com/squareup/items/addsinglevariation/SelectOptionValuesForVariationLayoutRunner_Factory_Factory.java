/*
 * Dagger factory for the nested Factory type of SelectOptionValuesForVariationLayoutRunner, whose
 * only dependency is a RecyclerFactory. get pulls a RecyclerFactory from the stored provider and
 * builds the nested factory through newInstance.
 */
package com.squareup.items.addsinglevariation;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectOptionValuesForVariationLayoutRunner_Factory_Factory implements Factory<SelectOptionValuesForVariationLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public SelectOptionValuesForVariationLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public SelectOptionValuesForVariationLayoutRunner.Factory get() {
    return newInstance(recyclerFactoryProvider.get());
  }

  public static SelectOptionValuesForVariationLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new SelectOptionValuesForVariationLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static SelectOptionValuesForVariationLayoutRunner.Factory newInstance(
      RecyclerFactory recyclerFactory) {
    // This is the only line here that calls the nested type's constructor, and both get and direct
    // callers reach it through newInstance.
    return new SelectOptionValuesForVariationLayoutRunner.Factory(recyclerFactory);
  }
}
