/*
 * Drives the blocking screen shown while LOCATION, PHONE or STORAGE is not granted. While its
 * scope lives it listens to SystemPermissionsPresenter for grant and deny results, and on load and
 * after each result it recomputes the first denied permission. If one remains it pushes that
 * permission's texts to the view; once none remain it resets the main container's history to leave
 * the screen. The view's button calls onRequestPermission to ask again for the stored permission,
 * and back presses are swallowed.
 */
package com.squareup.ui.systempermissions;

import android.os.Bundle;

import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.ui.main.PosContainer;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;
import mortar.ViewPresenter;

public class SystemPermissionRevokedPresenter
    extends ViewPresenter<SystemPermissionRevokedView>
    implements SystemPermissionsPresenter.PermissionListener {

  private final SystemPermissionsPresenter permissionsPresenter;
  private final PosContainer mainContainer;
  private final Scoped hideNavigationBarScopeRunner;

  /**
   * Last value found by lookForMissingPermission; null once none of the three permissions is
   * denied.
   */
  private SystemPermission missingPermission;

  @Inject SystemPermissionRevokedPresenter(SystemPermissionsPresenter permissionsPresenter,
      PosContainer mainContainer, HideNavigationBarScopeRunnerFactory scopeRunnerFactory) {
    this.permissionsPresenter = permissionsPresenter;
    this.mainContainer = mainContainer;
    // Created once per presenter but registered only on scope entry, so the runner's lifecycle
    // follows the Mortar scope.
    this.hideNavigationBarScopeRunner =
        scopeRunnerFactory.create("system-permission-revoked-screen");
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    permissionsPresenter.addPermissionListener(this);
    // Registering with the scope makes Mortar deliver this scope's enter and exit callbacks to the
    // runner.
    scope.register(hideNavigationBarScopeRunner);
  }

  @Override protected void onExitScope() {
    // Removing the listener before super keeps grant or deny callbacks from reaching a presenter
    // whose scope has ended.
    permissionsPresenter.removePermissionListener(this);
    super.onExitScope();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // Runs when a view is taken, so a freshly attached view is painted at once, or history is
    // reset if everything was granted meanwhile.
    lookForMissingPermission();
  }

  boolean onBackPressed() {
    return true; // without this, back press will leave screen
  }

  @Override public void onGranted(int requestCode, SystemPermission permission) {
    // Check if the user is done giving permissions
    lookForMissingPermission();
  }

  @Override public void onDenied(int requestCode, SystemPermission permission) {
    // Update warning screen until the user stops denying permissions
    lookForMissingPermission();
  }

  /**
   * Requests the missing permission again, unless it has been granted in the meantime.
   */
  void onRequestPermission() {
    // Acts on the stored missingPermission, so it depends on lookForMissingPermission having run
    // in onLoad first.
    SystemPermissionsPresenter.Status status = permissionsPresenter.getStatus(missingPermission);
    switch (status) {
      case ALWAYS_DENIED:
      case DENIED:
      case NEVER_ASKED:
        // Every non-granted status re-requests; the outcome returns through onGranted or onDenied,
        // which recompute the missing permission.
        permissionsPresenter.requestPermission(missingPermission);
        break;
      // Already granted means the stored value is stale; recomputing either shows the next denied
      // permission or resets history.
      case GRANTED:
        // How did you use this screen? Just go somewhere else.
        lookForMissingPermission();
        break;
      default:
        throw new IllegalStateException("Unknown permission status: " + status.name());
    }
  }

  private int getButtonText(SystemPermission permission) {
    // When the permission can't be requested directly, the button shows the generic settings label
    // instead of the permission-specific one.
    return permissionsPresenter.canAskDirectly(permission)
        ? PermissionMessages.buttonText(permission)
        : com.squareup.utilities.R.string.system_permission_settings_button;
  }

  private void lookForMissingPermission() {
    // The arguments set the priority if getFirstDenied returns the earliest match: with LOCATION
    // and STORAGE both denied, LOCATION would show first and STORAGE only after LOCATION is
    // granted.
    missingPermission = permissionsPresenter.getFirstDenied(SystemPermission.LOCATION,
        SystemPermission.PHONE,
        SystemPermission.STORAGE);

    if (missingPermission != null) {
      SystemPermissionRevokedView view = getView();
      // Callbacks can arrive with no view attached; the value is still stored, and onLoad repaints
      // it when a view is taken.
      if (view != null) {
        view.setPermission(missingPermission, getButtonText(missingPermission));
      }
    } else {
      // Nothing is missing, so resetting history takes the user off this screen, whether this was
      // reached from onLoad or a permission callback.
      mainContainer.resetHistory();
    }
  }
}
