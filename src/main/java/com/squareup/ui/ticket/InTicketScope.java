package com.squareup.ui.ticket;

import com.squareup.ui.main.RegisterTreeKey;

/** Convenience for a namespaced screen that belongs to {@link TicketScope}. */
public abstract class InTicketScope extends RegisterTreeKey {
  /**
   * Final, so every screen under this class has TicketScope as its parent.
   */
  @Override public final Object getParentKey() {
    return TicketScope.INSTANCE;
  }
}
