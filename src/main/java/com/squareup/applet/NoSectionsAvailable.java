package com.squareup.applet;

import com.squareup.permissions.EmployeePermissionEnforcer;

import java.util.Set;

/**
 * Describes why an applet has no section to open: each section with whether it is restricted,
 * whether the current employee has any of its permissions, and whether it is visible.
 */
final class NoSectionsAvailable {
  private final EmployeePermissionEnforcer gatekeeper;
  private final Set<AppletSection> sections;

  NoSectionsAvailable(EmployeePermissionEnforcer gatekeeper, Set<AppletSection> sections) {
    this.gatekeeper = gatekeeper;
    this.sections = sections;
  }

  String generateErrorMessage() {
    StringBuilder message = new StringBuilder("No section is both permitted and visible:");
    for (AppletSection section : sections) {
      SectionAccess access = section.getAccessControl();
      message.append("\n  ").append(section.getClass().getName())
          .append(": restricted=").append(section.isRestricted());
      if (section.isRestricted()) {
        message.append(", permitted=")
            .append(gatekeeper.hasAnyPermission(access.getPermissions()))
            .append(", permissions=").append(access.getPermissions());
      }
      message.append(", visible=").append(access.determineVisibility());
    }
    return message.toString();
  }
}
