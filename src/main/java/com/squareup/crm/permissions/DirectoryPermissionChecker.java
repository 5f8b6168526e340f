package com.squareup.crm.permissions;

import com.squareup.permissions.Permission;

/**
 * Guards the customer directory's actions by the employee's permissions. A fine-grained
 * ("experimental") permission only counts while its feature flag is on; with the flag off the
 * action is allowed, or guarded by the legacy permission where one is given.
 */
public interface DirectoryPermissionChecker {
  /** Runs {@code listener} once {@code permission} is granted; a null permission needs nothing. */
  void runWhenExperimentalPermissionGranted(Permission permission, Listener listener);

  /** Like the above, falling back to {@code legacyPermission} while the experimental one is off. */
  void runWhenAccessGranted(Permission experimentalPermission, Permission legacyPermission,
      Listener listener);

  /** Whether {@code permission} is granted now (always, while its feature flag is off). */
  boolean isExperimentalPermissionGranted(Permission permission);

  /** Told the outcome of a permission check. */
  interface Listener {
    void success();

    default void whenAccessDenied() {
    }

    default void whenAccessRequested() {
    }
  }
}
