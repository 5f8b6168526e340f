/*
 * Sets the presenter field of EditItemMainViewStaticTopView from a Dagger provider. injectMembers
 * calls the provider on each injection and passes the result to the static injectPresenter, which
 * assigns the package-private field directly.
 */
package com.squareup.ui.items;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditItemMainViewStaticTopView_MembersInjector implements MembersInjector<EditItemMainViewStaticTopView> {
  private final Provider<EditItemMainPresenter> presenterProvider;

  public EditItemMainViewStaticTopView_MembersInjector(
      Provider<EditItemMainPresenter> presenterProvider) {
    // Stored without being called until injectMembers runs.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditItemMainViewStaticTopView> create(
      Provider<EditItemMainPresenter> presenterProvider) {
    return new EditItemMainViewStaticTopView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditItemMainViewStaticTopView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditItemMainViewStaticTopView instance,
      EditItemMainPresenter presenter) {
    instance.presenter = presenter;
  }
}
