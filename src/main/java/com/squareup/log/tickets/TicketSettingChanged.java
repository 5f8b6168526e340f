/*
 * Can be built only through its three factories, one per setting, because the constructor is
 * private. Each factory pairs an action name from the private Name enum with the setting's new
 * state. Name supplies the logged action name to ActionEvent through EventNamedAction.getName.
 */
package com.squareup.log.tickets;

import com.squareup.analytics.EventNamedAction;
import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when an open tickets setting is switched: which one, and whether it is now on. */
public class TicketSettingChanged extends ActionEvent {
  public final boolean enabled;

  private TicketSettingChanged(Name name, boolean enabled) {
    super(name);
    this.enabled = enabled;
  }

  public static TicketSettingChanged openTicketsEnabled(boolean enabled) {
    return new TicketSettingChanged(Name.OPEN_TICKETS, enabled);
  }

  public static TicketSettingChanged predefinedTicketsEnabled(boolean enabled) {
    return new TicketSettingChanged(Name.PREDEFINED_TICKETS, enabled);
  }

  public static TicketSettingChanged openTicketsAsHomeScreenEnabled(boolean enabled) {
    return new TicketSettingChanged(Name.OPEN_TICKETS_AS_HOME_SCREEN, enabled);
  }

  /** The logged name of this action. */
  private enum Name implements EventNamedAction {
    /**
     * These strings are the names analytics receives, so changing one changes the logged name.
     */
    OPEN_TICKETS("Settings: Open Tickets"),
    PREDEFINED_TICKETS("Settings: Predefined Tickets"),
    OPEN_TICKETS_AS_HOME_SCREEN("Settings: Open Tickets As Home Screen");

    private final String value;

    Name(String value) {
      this.value = value;
    }

    @Override public String getName() {
      return value;
    }
  }
}
