/*
 * Sets the presenter field of a CreateNoteView from a Provider. injectMembers pulls one presenter
 * per call and writes it through injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNoteView_MembersInjector implements MembersInjector<CreateNoteView> {
  private final Provider<CreateNoteScreen.Presenter> presenterProvider;

  public CreateNoteView_MembersInjector(
      Provider<CreateNoteScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateNoteView> create(
      Provider<CreateNoteScreen.Presenter> presenterProvider) {
    return new CreateNoteView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateNoteView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateNoteView instance, Object presenter) {
    // The argument is typed Object and cast here, so passing anything other than a
    // CreateNoteScreen.Presenter throws ClassCastException.
    instance.presenter = (CreateNoteScreen.Presenter) presenter;
  }
}
