/*
 * Settings applet section for the device name, with its access rules and its entry in the sections
 * list. The section opens on the singleton DeviceNameScreen. Access decides visibility from a
 * device check and the required permissions from a feature flag. ListEntry places the section in
 * the device grouping and shows the stored name as its value text, or a placeholder when the name
 * is blank.
 */
package com.squareup.ui.settings.devicename;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.http.useragent.DeviceNamePII;
import com.squareup.applet.AppletSection;
import com.squareup.applet.SectionAccess;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.SetsKt;

/**
 * Applet section to show the current Device name and launch
 * the configuration screen to edit the device name value.
 */
public class DeviceSection extends AppletSection {
  /**
   * Shared title string, used both by the list entry and by the device name screen's action bar.
   */
  public static int TITLE_ID = R.string.device_name;

  @Inject public DeviceSection(final Access access) {
    super(access);
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return DeviceNameScreen.INSTANCE;
  }

  /**
   * Hides the Device Section when the device check reports a Hodor device.
   */
  public static final class Access extends SectionAccess {
    private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;
    private final Features features;

    @Inject
    public Access(BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck, Features features) {
      this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
      this.features = features;
    }

    @Override public Set<Permission> getPermissions() {
      // When the granular permissions feature is on, the section requires MANAGE_DEVICES;
      // otherwise the returned permission set is empty.
      if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
        return SetsKt.setOf(Permission.MANAGE_DEVICES);
      }

      return Collections.emptySet();
    }

    @Override public boolean determineVisibility() {
      return !badMaybeSquareDeviceCheck.badIsHodorCheck();
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    /**
     * The preference is read each time value text is requested, so changes show up without
     * rebuilding the entry.
     */
    private Preference<String> deviceName;

    @Inject
    public ListEntry(DeviceSection section, Res res, Device device,
        @DeviceNamePII Preference<String> deviceName) {
      super(section, Grouping.DEVICE, TITLE_ID, res, device);
      this.deviceName = deviceName;
    }

    @Override
    public String getValueText() {
      String name = deviceName.get();
      // An empty or whitespace-only name shows the device_no_name string instead. For example, "
      // " shows that string while "Front" shows "Front".
      return Strings.isBlank(name) ? res.getString(R.string.device_no_name) : name;
    }

    @Override
    public String getShortValueText() {
      // A zero-width space when no device name is set
      return Strings.isBlank(deviceName.get()) ? "\u200b": null;
    }
  }
}
