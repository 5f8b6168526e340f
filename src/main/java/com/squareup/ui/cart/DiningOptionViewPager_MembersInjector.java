/*
 * Injects a DiningOptionViewPagerPresenter into a DiningOptionViewPager by writing its presenter
 * field, taking a value from the Provider on each injectMembers call.
 */
package com.squareup.ui.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiningOptionViewPager_MembersInjector implements MembersInjector<DiningOptionViewPager> {
  private final Provider<DiningOptionViewPagerPresenter> presenterProvider;

  public DiningOptionViewPager_MembersInjector(Provider<DiningOptionViewPagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiningOptionViewPager> create(Provider<DiningOptionViewPagerPresenter> presenterProvider) {
    return new DiningOptionViewPager_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiningOptionViewPager instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiningOptionViewPager instance,
      DiningOptionViewPagerPresenter presenter) {
    // Assigns the field directly, so presenter must be reachable from this package; the static
    // form lets callers inject without a Provider.
    instance.presenter = presenter;
  }
}
