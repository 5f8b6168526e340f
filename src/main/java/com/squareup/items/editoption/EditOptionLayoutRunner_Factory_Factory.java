/*
 * Supplies EditOptionLayoutRunner.Factory, the Factory class nested in the layout runner, from a
 * Provider of RecyclerFactory. Each get() resolves the RecyclerFactory again and builds a new
 * EditOptionLayoutRunner.Factory through newInstance. Callers that already hold a RecyclerFactory
 * can call newInstance directly.
 */
package com.squareup.items.editoption;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOptionLayoutRunner_Factory_Factory implements Factory<EditOptionLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public EditOptionLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public EditOptionLayoutRunner.Factory get() {
    return newInstance(recyclerFactoryProvider.get());
  }

  public static EditOptionLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new EditOptionLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static EditOptionLayoutRunner.Factory newInstance(RecyclerFactory recyclerFactory) {
    return new EditOptionLayoutRunner.Factory(recyclerFactory);
  }
}
