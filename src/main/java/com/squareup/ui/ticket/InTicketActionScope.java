package com.squareup.ui.ticket;

import com.squareup.ui.main.RegisterTreeKey;

/** Convenience for a namespaced screen that belongs to {@link TicketActionScope}. */
public abstract class InTicketActionScope extends RegisterTreeKey {
  /**
   * Final, so every screen under this class has TicketActionScope as its parent.
   */
  @Override public final Object getParentKey() {
    return TicketActionScope.INSTANCE;
  }
}
