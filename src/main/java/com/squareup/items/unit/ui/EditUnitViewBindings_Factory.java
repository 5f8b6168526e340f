/*
 * Produces EditUnitViewBindings for Dagger from RecyclerFactory and Res providers stored by the
 * constructor. Each get() resolves both providers and builds a new bindings object through
 * newInstance(), which callers that already hold the dependencies can also call directly.
 */
package com.squareup.items.unit.ui;

import com.squareup.recycler.RecyclerFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUnitViewBindings_Factory implements Factory<EditUnitViewBindings> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  private final Provider<Res> resProvider;

  public EditUnitViewBindings_Factory(Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<Res> resProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EditUnitViewBindings get() {
    return newInstance(recyclerFactoryProvider.get(), resProvider.get());
  }

  /**
   * Returns a new factory on each call, because each factory is tied to the providers passed in.
   */
  public static EditUnitViewBindings_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider, Provider<Res> resProvider) {
    return new EditUnitViewBindings_Factory(recyclerFactoryProvider, resProvider);
  }

  public static EditUnitViewBindings newInstance(RecyclerFactory recyclerFactory, Res res) {
    return new EditUnitViewBindings(recyclerFactory, res);
  }
}
