/*
 * List entry for one Settings section that adds a group heading and device-dependent value text to
 * the base entry. The group is a SettingsAppletGrouping, whose string resource is resolved through
 * res into the grouping title.
 */
package com.squareup.ui.settings;

import com.squareup.applet.AppletSection;
import com.squareup.applet.AppletSectionsListEntry;
import com.squareup.settings.applet.R;
import com.squareup.util.Device;
import com.squareup.util.Res;

public class SettingsAppletSectionsListEntry extends AppletSectionsListEntry {

  public interface SettingsAppletGrouping {
    int getStringResId();
  }

  /**
   * Each constant pairs a settings group with the string resource for its heading.
   */
  public enum Grouping implements SettingsAppletGrouping {
    DEVICE(R.string.settings_group_uppercase_device),
    CHECKOUT_OPTIONS(R.string.settings_group_uppercase_checkout_options),
    CUSTOMER_DIRECTORY(R.string.settings_group_uppercase_customer_directory),
    SECURITY(R.string.settings_group_uppercase_security),
    TEAM_MANAGEMENT(R.string.settings_group_uppercase_team_management),
    HARDWARE(R.string.settings_group_uppercase_hardware),
    ORDERHUB(R.string.settings_group_uppercase_orders),
    ACCOUNT(R.string.settings_group_uppercase_account);

    private final int stringResId;

    Grouping(int stringResId) {
      this.stringResId = stringResId;
    }

    @Override public int getStringResId() {
      return stringResId;
    }
  }

  private final SettingsAppletGrouping grouping;
  private final Device device;

  public SettingsAppletSectionsListEntry(AppletSection section, SettingsAppletGrouping grouping,
      int titleResId, Res res, Device device) {
    super(section, titleResId, res);
    this.grouping = grouping;
    this.device = device;
  }

  @Override
  public String getValueText() {
    // Phones and portrait screens under 10 inches get the list text, and every other device gets
    // the sidebar text.
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      return getValueTextForList();
    } else {
      return getValueTextForSidebar();
    }
  }

  /**
   * Defaults to null; subclasses that show a value override this method or getValueTextForList.
   */
  public String getValueTextForSidebar() {
    return null;
  }

  public String getValueTextForList() {
    return null;
  }

  @Override public String getGroupingTitle() {
    return res.getString(grouping.getStringResId());
  }

  protected void logClickEvent() {
  }

  public String getShortValueText() {
    return null;
  }

  public boolean hasBadgeValue() {
    return false;
  }
}
