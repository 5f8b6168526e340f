/*
 * Supplies the naming-method confirmation Observable from EditTicketGroupScope.Module through
 * Dagger's Factory interface. get and the static method both call the module's provider, and a
 * null result is rejected. create always returns one shared factory, built on first use by the
 * holder class.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class EditTicketGroupScope_Module_OnChangeTicketNamingMethodConfirmedFactory implements Factory<Observable<Boolean>> {
  @Override
  public Observable<Boolean> get() {
    return onChangeTicketNamingMethodConfirmed();
  }

  public static EditTicketGroupScope_Module_OnChangeTicketNamingMethodConfirmedFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Observable<Boolean> onChangeTicketNamingMethodConfirmed() {
    return Preconditions.checkNotNullFromProvides(EditTicketGroupScope.Module.onChangeTicketNamingMethodConfirmed());
  }

  /**
   * The holder class defers building the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final EditTicketGroupScope_Module_OnChangeTicketNamingMethodConfirmedFactory INSTANCE = new EditTicketGroupScope_Module_OnChangeTicketNamingMethodConfirmedFactory();
  }
}
