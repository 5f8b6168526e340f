/*
 * Dagger Factory for TicketCreatedListener: one shared factory instance, where each get() builds a
 * new listener.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;

public final class EditTicketScreen_TicketCreatedListener_Factory
    implements Factory<EditTicketScreen.TicketCreatedListener> {
  @Override public EditTicketScreen.TicketCreatedListener get() {
    return newInstance();
  }

  public static EditTicketScreen_TicketCreatedListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditTicketScreen.TicketCreatedListener newInstance() {
    return new EditTicketScreen.TicketCreatedListener();
  }

  /**
   * Java initializes this holder only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final EditTicketScreen_TicketCreatedListener_Factory INSTANCE =
        new EditTicketScreen_TicketCreatedListener_Factory();
  }
}
