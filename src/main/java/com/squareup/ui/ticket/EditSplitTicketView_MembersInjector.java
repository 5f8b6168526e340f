/*
 * Sets the presenter field of an EditSplitTicketView from a provider. This serves the component's
 * inject call that the view makes in its constructor.
 */
package com.squareup.ui.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSplitTicketView_MembersInjector implements MembersInjector<EditSplitTicketView> {
  private final Provider<EditSplitTicketScreen.EditSplitTicketPresenter> presenterProvider;

  public EditSplitTicketView_MembersInjector(
      Provider<EditSplitTicketScreen.EditSplitTicketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditSplitTicketView> create(
      Provider<EditSplitTicketScreen.EditSplitTicketPresenter> presenterProvider) {
    return new EditSplitTicketView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditSplitTicketView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EditSplitTicketView instance,
      Object presenter) {
    // The parameter is typed Object and cast here, so a value of any other type throws
    // ClassCastException.
    instance.presenter = (EditSplitTicketScreen.EditSplitTicketPresenter) presenter;
  }
}
