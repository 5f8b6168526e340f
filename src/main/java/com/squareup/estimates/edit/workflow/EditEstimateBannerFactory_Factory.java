/*
 * Builds EditEstimateBannerFactory instances for Dagger from a single Res provider, resolving it
 * inside get and delegating construction to newInstance.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateBannerFactory_Factory implements Factory<EditEstimateBannerFactory> {
  private final Provider<Res> resProvider;

  public EditEstimateBannerFactory_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public EditEstimateBannerFactory get() {
    return newInstance(resProvider.get());
  }

  public static EditEstimateBannerFactory_Factory create(Provider<Res> resProvider) {
    return new EditEstimateBannerFactory_Factory(resProvider);
  }

  /**
   * Static entry point usable when a Res is already at hand, with no provider involved; get routes
   * through it too.
   */
  public static EditEstimateBannerFactory newInstance(Res res) {
    return new EditEstimateBannerFactory(res);
  }
}
