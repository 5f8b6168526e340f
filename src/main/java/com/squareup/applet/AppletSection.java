package com.squareup.applet;

import com.squareup.container.ContainerTreeKey;

/**
 * One section of an applet (a settings page, a report): the screen it opens with, and who may open
 * it ({@link #getAccessControl()}).
 */
public abstract class AppletSection {
  private final SectionAccess accessControl;

  public AppletSection(SectionAccess accessControl) {
    this.accessControl = accessControl;
  }

  public abstract ContainerTreeKey getInitialScreen();

  public SectionAccess getAccessControl() {
    return accessControl;
  }

  /** True for a section meant for developers only; none is, unless it says so. */
  public boolean isDevSection() {
    return false;
  }

  /** True when the section is guarded by permissions. */
  public boolean isRestricted() {
    return !accessControl.getPermissions().isEmpty();
  }
}
