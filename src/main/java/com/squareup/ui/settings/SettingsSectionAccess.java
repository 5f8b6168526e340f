package com.squareup.ui.settings;

import com.squareup.applet.SectionAccess;
import com.squareup.permissions.Permission;
import java.util.Collections;
import java.util.Set;

/** Access to a section of the settings applet. */
public abstract class SettingsSectionAccess extends SectionAccess {

  /** A settings section only those allowed to change the settings may open. */
  public static class Restricted extends SettingsSectionAccess {
    @Override public Set<Permission> getPermissions() {
      return Collections.singleton(Permission.SETTINGS);
    }
  }
}
