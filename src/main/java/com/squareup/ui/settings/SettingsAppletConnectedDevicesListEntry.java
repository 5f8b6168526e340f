/*
 * Base for settings list entries whose value text shows a subclass-supplied count of connected
 * devices, using a singular or plural string resource.
 */
package com.squareup.ui.settings;

import com.squareup.applet.AppletSection;
import com.squareup.util.Device;
import com.squareup.util.Res;

/**
 * A list entry that shows a count of connected devices.
 */
public abstract class SettingsAppletConnectedDevicesListEntry extends SettingsAppletSectionsListEntry {
  /**
   * String resource ids with a count placeholder: one for exactly one device, the other for any
   * other non-zero count.
   */
  private final int oneConnectedId;
  private final int manyConnectedId;

  public SettingsAppletConnectedDevicesListEntry(AppletSection section, int titleId,
      Res res, Device device, int oneConnectedId, int manyConnectedId,
      SettingsAppletGrouping grouping) {
    super(section, grouping, titleId, res, device);
    this.oneConnectedId = oneConnectedId;
    this.manyConnectedId = manyConnectedId;
  }

  protected abstract int connectedCount();

  @Override public String getValueTextForList() {
    int connected = connectedCount();

    // Zero maps to the -1 sentinel, so the list shows no value. A count of 1 picks oneConnectedId,
    // 3 picks manyConnectedId, and a negative count also falls to the many pattern.
    int resId = getNumericPattern(connected, -1, oneConnectedId, manyConnectedId);
    if (resId == -1) {
      return null;
    }

    // The phrase's count key receives the number, so a count of 3 yields the many pattern with 3
    // filled in.
    return res.phrase(resId)
        .put("count", connected)
        .format()
        .toString();
  }

  @Override public String getValueTextForSidebar() {
    return getShortValueText();
  }

  @Override public String getShortValueText() {
    int connected = connectedCount();
    // Sidebar and short text show the bare number, or null when nothing is connected.
    return connected == 0 ? null : Integer.toString(connected);
  }

  private static int getNumericPattern(int number, int zero, int one, int many) {
    if (number == 0) {
      return zero;
    }
    if (number == 1) {
      return one;
    }
    return many;
  }
}
