/*
 * Provides the merge ticket listener by calling the module's provide method, which creates a new
 * listener each time. The factory has no dependencies, so create always hands back one shared,
 * lazily built factory instance.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketActionScope_Module_ProvideMergeTicketListenerFactory implements Factory<MergeTicketScreen.MergeTicketListener> {
  @Override
  public MergeTicketScreen.MergeTicketListener get() {
    return provideMergeTicketListener();
  }

  public static TicketActionScope_Module_ProvideMergeTicketListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MergeTicketScreen.MergeTicketListener provideMergeTicketListener() {
    // Throws if the module returns null, which the shown module method never does.
    return Preconditions.checkNotNullFromProvides(TicketActionScope.Module.provideMergeTicketListener());
  }

  /**
   * The holder class is loaded only on the first call to create, so the shared factory is built at
   * that point.
   */
  private static final class InstanceHolder {
    private static final TicketActionScope_Module_ProvideMergeTicketListenerFactory INSTANCE = new TicketActionScope_Module_ProvideMergeTicketListenerFactory();
  }
}
