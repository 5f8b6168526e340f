/*
 * Supplies AddDesignsSettingsCoordinator to Dagger from providers of the screen runner, Picasso
 * and a RecyclerFactory. Each get() call reads all three providers again and routes them through
 * newInstance to the coordinator constructor, so every call yields a new coordinator. create only
 * stores the providers and does not read them.
 */
package com.squareup.ui.settings.giftcards;

import com.squareup.picasso.Picasso;
import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDesignsSettingsCoordinator_Factory implements Factory<AddDesignsSettingsCoordinator> {
  private final Provider<AddDesignsSettingsScreen.Runner> runnerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public AddDesignsSettingsCoordinator_Factory(
      Provider<AddDesignsSettingsScreen.Runner> runnerProvider, Provider<Picasso> picassoProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.runnerProvider = runnerProvider;
    this.picassoProvider = picassoProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public AddDesignsSettingsCoordinator get() {
    return newInstance(runnerProvider.get(), picassoProvider.get(), recyclerFactoryProvider.get());
  }

  public static AddDesignsSettingsCoordinator_Factory create(
      Provider<AddDesignsSettingsScreen.Runner> runnerProvider, Provider<Picasso> picassoProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new AddDesignsSettingsCoordinator_Factory(runnerProvider, picassoProvider, recyclerFactoryProvider);
  }

  public static AddDesignsSettingsCoordinator newInstance(AddDesignsSettingsScreen.Runner runner,
      Picasso picasso, RecyclerFactory recyclerFactory) {
    // This method builds the coordinator from values that are already resolved, so no Provider is
    // needed. The argument order must match the constructor: runner, picasso, recyclerFactory.
    return new AddDesignsSettingsCoordinator(runner, picasso, recyclerFactory);
  }
}
