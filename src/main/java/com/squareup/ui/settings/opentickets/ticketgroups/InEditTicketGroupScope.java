package com.squareup.ui.settings.opentickets.ticketgroups;

import com.squareup.ui.main.RegisterTreeKey;

/** Marks a type as living in the {@link EditTicketGroupScope} scope. */
public abstract class InEditTicketGroupScope extends RegisterTreeKey {
  /**
   * Final, so every subclass lives directly under EditTicketGroupScope.
   */
  @Override public final Object getParentKey() {
    return EditTicketGroupScope.INSTANCE;
  }
}
