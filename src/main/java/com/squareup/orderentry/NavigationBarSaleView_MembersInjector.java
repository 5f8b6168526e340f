/*
 * Fills the package-private presenter field of NavigationBarSaleView for Dagger. injectMembers
 * takes one presenter from the provider on each call and passes it to the static injectPresenter,
 * which callers can also use directly with a presenter they already hold.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationBarSaleView_MembersInjector implements MembersInjector<NavigationBarSaleView> {
  private final Provider<NavigationBarSalePresenter> presenterProvider;

  public NavigationBarSaleView_MembersInjector(
      Provider<NavigationBarSalePresenter> presenterProvider
  ) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationBarSaleView> create(
      Provider<NavigationBarSalePresenter> presenterProvider
  ) {
    return new NavigationBarSaleView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationBarSaleView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NavigationBarSaleView instance,
      NavigationBarSalePresenter presenter) {
    // A plain field write; this works only because the field is not private and this class is in
    // the view's package.
    instance.presenter = presenter;
  }
}
