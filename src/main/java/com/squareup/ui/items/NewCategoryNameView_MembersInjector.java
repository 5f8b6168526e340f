/*
 * Fills the injected presenter field of NewCategoryNameView. injectMembers takes a presenter from
 * the provider and passes it to injectPresenter, which writes the package-visible field directly;
 * the static method also lets callers inject a presenter they already hold.
 */
package com.squareup.ui.items;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCategoryNameView_MembersInjector implements MembersInjector<NewCategoryNameView> {
  private final Provider<NewCategoryNameScreen.Presenter> presenterProvider;

  public NewCategoryNameView_MembersInjector(Provider<NewCategoryNameScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewCategoryNameView> create(Provider<NewCategoryNameScreen.Presenter> presenterProvider) {
    return new NewCategoryNameView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewCategoryNameView instance) {
    // Asks the provider on every call; whether views share a presenter depends on how the binding
    // is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewCategoryNameView instance, NewCategoryNameScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
