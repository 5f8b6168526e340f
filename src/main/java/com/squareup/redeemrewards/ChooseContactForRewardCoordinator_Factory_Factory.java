/*
 * Builds ChooseContactForRewardCoordinator.Factory objects, which RealRedeemRewardViewBuilder
 * below takes as a constructor argument. The contact loader provider is stored as given, and each
 * get() call fetches a loader from it and passes it to a new Factory.
 */
package com.squareup.redeemrewards;

import com.squareup.crm.RolodexContactLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseContactForRewardCoordinator_Factory_Factory
    implements Factory<ChooseContactForRewardCoordinator.Factory> {
  private final Provider<RolodexContactLoader> contactLoaderProvider;

  public ChooseContactForRewardCoordinator_Factory_Factory(
      Provider<RolodexContactLoader> contactLoaderProvider) {
    this.contactLoaderProvider = contactLoaderProvider;
  }

  @Override
  public ChooseContactForRewardCoordinator.Factory get() {
    // The loader is looked up here at call time rather than in the constructor, so no lookup
    // happens until a Factory is actually wanted.
    return newInstance(contactLoaderProvider.get());
  }

  public static ChooseContactForRewardCoordinator_Factory_Factory create(
      Provider<RolodexContactLoader> contactLoaderProvider) {
    return new ChooseContactForRewardCoordinator_Factory_Factory(contactLoaderProvider);
  }

  public static ChooseContactForRewardCoordinator.Factory newInstance(
      RolodexContactLoader contactLoader) {
    return new ChooseContactForRewardCoordinator.Factory(contactLoader);
  }
}
