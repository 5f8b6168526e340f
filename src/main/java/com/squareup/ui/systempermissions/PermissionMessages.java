/*
 * Maps each SystemPermission to the string resource ids used to explain it: a title, a body and a
 * button label. All three methods switch over the same five constants, CONTACTS, LOCATION,
 * MICROPHONE, PHONE and STORAGE, and throw IllegalArgumentException for any other value. Adding a
 * permission therefore means updating all three switches together, since a gap in one would throw
 * only when that text is requested.
 */
package com.squareup.ui.systempermissions;

import com.squareup.systempermissions.SystemPermission;

/**
 * Provides explanations for system permissions.
 */
public class PermissionMessages {
  public static int getExplanationTitle(SystemPermission permission) {
    // A null permission throws NullPointerException at the switch itself rather than reaching the
    // default branch.
    switch (permission) {
      case CONTACTS:
        return R.string.system_permission_contacts_title;
      case LOCATION:
        return R.string.system_permission_location_title;
      case MICROPHONE:
        return R.string.system_permission_mic_title;
      case PHONE:
        return R.string.system_permission_phone_title;
      case STORAGE:
        return R.string.system_permission_storage_title;
      default:
        throw new IllegalArgumentException("Unknown permission: " + permission.name());
    }
  }

  /**
   * SystemPermissionRevokedView passes the returned id through AppNameFormatter, just as it does
   * the title.
   */
  public static int getExplanationBody(SystemPermission permission) {
    switch (permission) {
      case CONTACTS:
        return R.string.system_permission_contacts_body;
      case LOCATION:
        return R.string.system_permission_location_body;
      case MICROPHONE:
        return R.string.system_permission_mic_body;
      case PHONE:
        return R.string.system_permission_phone_body;
      case STORAGE:
        return R.string.system_permission_storage_body;
      default:
        throw new IllegalArgumentException("Unknown permission: " + permission.name());
    }
  }

  /**
   * SystemPermissionRevokedPresenter uses this label only when canAskDirectly is true; otherwise
   * it substitutes a generic settings-button string.
   */
  public static int buttonText(SystemPermission permission) {
    switch (permission) {
      case CONTACTS:
        return R.string.system_permission_contacts_button;
      case LOCATION:
        return R.string.system_permission_location_button;
      case MICROPHONE:
        return R.string.system_permission_mic_button;
      case PHONE:
        return R.string.system_permission_phone_button;
      case STORAGE:
        return R.string.system_permission_storage_button;
      default:
        throw new IllegalArgumentException("Unknown permission: " + permission.name());
    }
  }
}
