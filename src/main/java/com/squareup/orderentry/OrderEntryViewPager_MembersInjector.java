/*
 * Assigns OrderEntryViewPager's two injected fields from providers, the root configuration first
 * and then the presenter, through injectMembers or the static inject methods.
 */
package com.squareup.orderentry;

import com.squareup.rootcontainer.RootContainerConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEntryViewPager_MembersInjector implements MembersInjector<OrderEntryViewPager> {
  private final Provider<RootContainerConfiguration> rootConfigProvider;

  private final Provider<OrderEntryViewPagerPresenter> presenterProvider;

  public OrderEntryViewPager_MembersInjector(
      Provider<RootContainerConfiguration> rootConfigProvider,
      Provider<OrderEntryViewPagerPresenter> presenterProvider) {
    this.rootConfigProvider = rootConfigProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderEntryViewPager> create(
      Provider<RootContainerConfiguration> rootConfigProvider,
      Provider<OrderEntryViewPagerPresenter> presenterProvider) {
    return new OrderEntryViewPager_MembersInjector(rootConfigProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderEntryViewPager instance) {
    injectRootConfig(instance, rootConfigProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRootConfig(OrderEntryViewPager instance,
      RootContainerConfiguration rootConfig) {
    // The field is written directly, so it has to stay at least package-visible in
    // OrderEntryViewPager.
    instance.rootConfig = rootConfig;
  }

  public static void injectPresenter(OrderEntryViewPager instance,
      OrderEntryViewPagerPresenter presenter) {
    // The presenter is set here before the view's onFinishInflate registers with it.
    instance.presenter = presenter;
  }
}
