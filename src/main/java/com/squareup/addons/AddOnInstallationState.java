package com.squareup.addons;

/** Whether an add-on is installed, and if so whether this device can run it. */
public enum AddOnInstallationState {
  NOT_INSTALLED,
  INSTALLED_NOT_AVAILABLE,
  INSTALLED_AND_AVAILABLE;

  public boolean isInstalled() {
    return this != NOT_INSTALLED;
  }

  public boolean isInstalledAndAvailable() {
    return this == INSTALLED_AND_AVAILABLE;
  }
}
