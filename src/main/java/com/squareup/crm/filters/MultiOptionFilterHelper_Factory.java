/*
 * Supplies MultiOptionFilterHelper instances. The single group-loader provider is stored at
 * construction and resolved on each get(), which returns a new helper through newInstance.
 */
package com.squareup.crm.filters;

import com.squareup.crm.RolodexGroupLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiOptionFilterHelper_Factory implements Factory<MultiOptionFilterHelper> {
  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  public MultiOptionFilterHelper_Factory(Provider<RolodexGroupLoader> groupLoaderProvider) {
    this.groupLoaderProvider = groupLoaderProvider;
  }

  /**
   * Nothing is cached, so each call yields a separate helper even when the loader itself is
   * shared.
   */
  @Override
  public MultiOptionFilterHelper get() {
    return newInstance(groupLoaderProvider.get());
  }

  public static MultiOptionFilterHelper_Factory create(
      Provider<RolodexGroupLoader> groupLoaderProvider) {
    return new MultiOptionFilterHelper_Factory(groupLoaderProvider);
  }

  public static MultiOptionFilterHelper newInstance(RolodexGroupLoader groupLoader) {
    return new MultiOptionFilterHelper(groupLoader);
  }
}
