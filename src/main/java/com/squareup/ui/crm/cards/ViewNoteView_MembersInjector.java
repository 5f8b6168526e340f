/*
 * Fills the presenter field of a ViewNoteView from a provider; the view's constructor relies on
 * this through its component's inject call.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewNoteView_MembersInjector implements MembersInjector<ViewNoteView> {
  private final Provider<ViewNoteScreen.Presenter> presenterProvider;

  public ViewNoteView_MembersInjector(Provider<ViewNoteScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewNoteView> create(
      Provider<ViewNoteScreen.Presenter> presenterProvider) {
    return new ViewNoteView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewNoteView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes the presenter as Object and casts it, so a value of the wrong type fails here with
   * ClassCastException; it writes the package-private field directly.
   */
  public static void injectPresenter(ViewNoteView instance, Object presenter) {
    instance.presenter = (ViewNoteScreen.Presenter) presenter;
  }
}
