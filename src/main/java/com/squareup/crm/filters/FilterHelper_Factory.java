/*
 * Creates FilterHelper objects on demand. The three providers are stored once, and each get()
 * resolves res, features and groupLoader in that order and passes them to newInstance, which calls
 * the FilterHelper constructor.
 */
package com.squareup.crm.filters;

import com.squareup.crm.RolodexGroupLoader;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterHelper_Factory implements Factory<FilterHelper> {
  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  public FilterHelper_Factory(
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider) {
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.groupLoaderProvider = groupLoaderProvider;
  }

  /**
   * Every call returns a new FilterHelper; any sharing of Res, Features or the group loader
   * between instances comes from the providers themselves.
   */
  @Override
  public FilterHelper get() {
    return newInstance(resProvider.get(), featuresProvider.get(), groupLoaderProvider.get());
  }

  public static FilterHelper_Factory create(
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider) {
    return new FilterHelper_Factory(resProvider, featuresProvider, groupLoaderProvider);
  }

  public static FilterHelper newInstance(
      Res res, Features features, RolodexGroupLoader groupLoader) {
    return new FilterHelper(res, features, groupLoader);
  }
}
