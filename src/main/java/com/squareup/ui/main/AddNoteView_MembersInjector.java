/*
 * Fills AddNoteView's presenter field for Dagger: injectMembers takes a Presenter from the
 * provider on each call and assigns it through injectPresenter. Because injectPresenter writes the
 * package-private field directly, it can also be used without a provider.
 */
package com.squareup.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNoteView_MembersInjector implements MembersInjector<AddNoteView> {
  private final Provider<AddNoteScreen.Presenter> presenterProvider;

  public AddNoteView_MembersInjector(Provider<AddNoteScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddNoteView> create(Provider<AddNoteScreen.Presenter> presenterProvider) {
    return new AddNoteView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddNoteView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddNoteView instance, AddNoteScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
