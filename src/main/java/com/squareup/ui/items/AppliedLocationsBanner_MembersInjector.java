/*
 * A Dagger MembersInjector that fills the presenter and device fields of AppliedLocationsBanner
 * from providers. injectMembers takes one value from each provider and writes it through the
 * static helpers.
 */
package com.squareup.ui.items;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppliedLocationsBanner_MembersInjector
    implements MembersInjector<AppliedLocationsBanner> {
  private final Provider<AppliedLocationsBannerPresenter> presenterProvider;
  private final Provider<Device> deviceProvider;

  public AppliedLocationsBanner_MembersInjector(
      Provider<AppliedLocationsBannerPresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<AppliedLocationsBanner> create(
      Provider<AppliedLocationsBannerPresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    return new AppliedLocationsBanner_MembersInjector(presenterProvider, deviceProvider);
  }

  @Override
  public void injectMembers(AppliedLocationsBanner instance) {
    // Each call asks the providers again. Whether the same instances come back depends on how the
    // providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static void injectPresenter(AppliedLocationsBanner instance,
      AppliedLocationsBannerPresenter presenter) {
    // The fields are package-private, so this injector has to live in the same package to write
    // them directly.
    instance.presenter = presenter;
  }

  public static void injectDevice(AppliedLocationsBanner instance, Device device) {
    instance.device = device;
  }
}
