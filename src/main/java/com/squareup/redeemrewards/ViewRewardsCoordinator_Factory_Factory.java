/*
 * Creates ViewRewardsCoordinator.Factory objects, the second coordinator factory that
 * RealRedeemRewardViewBuilder_Factory requests. Each get() call fetches a RecyclerFactory from its
 * provider and passes it to a new Factory through newInstance.
 */
package com.squareup.redeemrewards;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewRewardsCoordinator_Factory_Factory
    implements Factory<ViewRewardsCoordinator.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public ViewRewardsCoordinator_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public ViewRewardsCoordinator.Factory get() {
    // Nothing is cached, so two calls give two separate Factory objects.
    return newInstance(recyclerFactoryProvider.get());
  }

  public static ViewRewardsCoordinator_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new ViewRewardsCoordinator_Factory_Factory(recyclerFactoryProvider);
  }

  public static ViewRewardsCoordinator.Factory newInstance(RecyclerFactory recyclerFactory) {
    return new ViewRewardsCoordinator.Factory(recyclerFactory);
  }
}
