/*
 * Keeps two fixed lookup tables keyed by passcode timeout, both filled once in a static block for
 * NEVER, THIRTY_SECONDS, ONE_MINUTE and FIVE_MINUTES. One maps each timeout to the id of the radio
 * button that shows it, the other to the string resource that describes it. getTimeout reads the
 * first table in reverse.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.permissions.PasscodesSettings;
import com.squareup.settingsapplet.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps between {@link PasscodesSettings.Timeout} values and related values
 */
public class TimeoutSettingsMapper {

  private static Map<PasscodesSettings.Timeout, Integer> settingToViewIdMap = new HashMap<>();
  private static Map<PasscodesSettings.Timeout, Integer> settingToDisplayStringIdMap =
      new HashMap<>();

  static {
    settingToViewIdMap.put(PasscodesSettings.Timeout.NEVER,
        R.id.passcodes_settings_timeout_never_radio);
    settingToViewIdMap.put(PasscodesSettings.Timeout.THIRTY_SECONDS,
        R.id.passcodes_settings_timeout_30_seconds_radio);
    settingToViewIdMap.put(PasscodesSettings.Timeout.ONE_MINUTE,
        R.id.passcodes_settings_timeout_1_minute_radio);
    settingToViewIdMap.put(PasscodesSettings.Timeout.FIVE_MINUTES,
        R.id.passcodes_settings_timeout_5_minutes_radio);

    settingToDisplayStringIdMap.put(PasscodesSettings.Timeout.NEVER,
        R.string.passcode_settings_after_timeout_never);
    settingToDisplayStringIdMap.put(PasscodesSettings.Timeout.THIRTY_SECONDS,
        R.string.passcode_settings_after_timeout_30_seconds);
    settingToDisplayStringIdMap.put(PasscodesSettings.Timeout.ONE_MINUTE,
        R.string.passcode_settings_after_timeout_1_minute);
    settingToDisplayStringIdMap.put(PasscodesSettings.Timeout.FIVE_MINUTES,
        R.string.passcode_settings_after_timeout_5_minutes);
  }

  /**
   * Returns null for a null timeout or for any Timeout not put in the map above.
   */
  public static Integer getViewId(PasscodesSettings.Timeout timeout) {
    return settingToViewIdMap.get(timeout);
  }

  public static Integer getDisplayStringId(PasscodesSettings.Timeout timeout) {
    return settingToDisplayStringIdMap.get(timeout);
  }

  /**
   * Scans the four entries in HashMap order, which is unspecified, and returns the first whose id
   * equals viewId; because the ids differ, the order does not change the result. For example, the
   * one minute radio id yields ONE_MINUTE, and an id that matches no entry yields null.
   */
  public static PasscodesSettings.Timeout getTimeout(int viewId) {
    for (Map.Entry<PasscodesSettings.Timeout, Integer> entry : settingToViewIdMap.entrySet()) {
      // viewId is boxed to Integer and Integer.equals compares values, so the match is by number,
      // not by object identity.
      if (entry.getValue().equals(viewId)) {
        return entry.getKey();
      }
    }

    return null;
  }
}
