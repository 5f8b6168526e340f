/*
 * Assigns EditTicketGroupView's two injected fields from providers. injectMembers takes a value
 * from each provider on every call and sets presenter, then res, while the static inject methods
 * set a single field directly.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTicketGroupView_MembersInjector
    implements MembersInjector<EditTicketGroupView> {

  /**
   * Supplies the presenter each time injectMembers runs.
   */
  private final Provider<EditTicketGroupPresenter> presenterProvider;

  private final Provider<Res> resProvider;

  public EditTicketGroupView_MembersInjector(
      Provider<EditTicketGroupPresenter> presenterProvider, Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<EditTicketGroupView> create(
      Provider<EditTicketGroupPresenter> presenterProvider, Provider<Res> resProvider) {
    return new EditTicketGroupView_MembersInjector(presenterProvider, resProvider);
  }

  @Override
  public void injectMembers(EditTicketGroupView instance) {
    injectPresenter(instance, presenterProvider.get());
    EditTicketGroupView_MembersInjector.injectRes(instance, resProvider.get());
  }

  /**
   * The parameter is Object and is cast here, so passing anything other than an
   * EditTicketGroupPresenter throws ClassCastException.
   */
  public static void injectPresenter(EditTicketGroupView instance, Object presenter) {
    instance.presenter = (EditTicketGroupPresenter) presenter;
  }

  public static void injectRes(EditTicketGroupView instance, Res res) {
    instance.res = res;
  }
}
