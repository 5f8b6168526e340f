/*
 * Provides SingleGroupScreenCoordinator.Factory objects, as required by
 * IposNotificationsViewBuilder_Factory, from one RecyclerFactory. create stores the provider
 * unresolved. get asks it for a RecyclerFactory and passes that to newInstance, which calls the
 * nested Factory's constructor.
 */
package com.squareup.invoices.settings.notifications;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleGroupScreenCoordinator_Factory_Factory
    implements Factory<SingleGroupScreenCoordinator.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public SingleGroupScreenCoordinator_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public SingleGroupScreenCoordinator.Factory get() {
    // A new coordinator factory is made on each call, even if the RecyclerFactory is shared.
    return newInstance(recyclerFactoryProvider.get());
  }

  public static SingleGroupScreenCoordinator_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new SingleGroupScreenCoordinator_Factory_Factory(recyclerFactoryProvider);
  }

  public static SingleGroupScreenCoordinator.Factory newInstance(
      RecyclerFactory recyclerFactory) {
    return new SingleGroupScreenCoordinator.Factory(recyclerFactory);
  }
}
