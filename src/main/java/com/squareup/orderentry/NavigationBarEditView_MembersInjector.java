/*
 * Fills the package-private presenter field of NavigationBarEditView for Dagger. injectMembers
 * takes one presenter from the provider on each call and passes it to the static injectPresenter,
 * which callers can also use directly with a presenter they already hold.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationBarEditView_MembersInjector implements MembersInjector<NavigationBarEditView> {
  private final Provider<NavigationBarEditPresenter> presenterProvider;

  public NavigationBarEditView_MembersInjector(
      Provider<NavigationBarEditPresenter> presenterProvider
  ) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationBarEditView> create(
      Provider<NavigationBarEditPresenter> presenterProvider
  ) {
    return new NavigationBarEditView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationBarEditView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NavigationBarEditView instance,
      NavigationBarEditPresenter presenter) {
    // A plain field write; this works only because the field is not private and this class is in
    // the view's package.
    instance.presenter = presenter;
  }
}
