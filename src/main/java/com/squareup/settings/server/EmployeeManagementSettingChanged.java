package com.squareup.settings.server;

import com.squareup.analytics.EventNamedAction;
import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when a team management setting is switched: which one, and whether it is now on. */
public class EmployeeManagementSettingChanged extends ActionEvent {
  public final boolean enabled;

  private EmployeeManagementSettingChanged(Name name, boolean enabled) {
    super(name);
    this.enabled = enabled;
  }

  public static EmployeeManagementSettingChanged guestModeEnabled(boolean enabled) {
    return new EmployeeManagementSettingChanged(Name.GUEST_MODE, enabled);
  }

  /** The logged name of this action. */
  private enum Name implements EventNamedAction {
    GUEST_MODE("Settings: Guest Mode");

    private final String value;

    Name(String value) {
      this.value = value;
    }

    @Override public String getName() {
      return value;
    }
  }
}
