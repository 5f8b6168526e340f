/*
 * Drives the device-settings screen for the location, storage and phone permissions. While its
 * scope lives, it listens for permission results, rechecks those three each time the foreground
 * activity reports running, and hides the navigation bar through a registered scope runner. Each
 * permission found or reported granted is marked on the view. Once every primary system permission
 * is held, the main container's history is reset.
 */
package com.squareup.ui.systempermissions;

import android.os.Bundle;

import com.squareup.mortar.MortarScopes;
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.ForegroundActivityProviderKt;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;
import mortar.ViewPresenter;

public class EnableDeviceSettingsPresenter extends ViewPresenter<EnableDeviceSettingsView>
    implements SystemPermissionsPresenter.PermissionListener {

  /**
   * Sent with every request made here. onGranted ignores it and filters by permission instead.
   */
  private static final int REQUEST_CODE = 100;

  private final ForegroundActivityProvider foregroundActivityProvider;
  private final Flow flow;
  private final SystemPermissionsPresenter permissionsPresenter;
  private final PosContainer mainContainer;
  private final Scoped hideNavigationBarScopeRunner;

  @Inject EnableDeviceSettingsPresenter(ForegroundActivityProvider foregroundActivityProvider,
      Flow flow, PosContainer mainContainer,
      SystemPermissionsPresenter permissionsPresenter,
      HideNavigationBarScopeRunnerFactory hideNavigationBarScopeRunnerFactory) {
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.flow = flow;
    this.permissionsPresenter = permissionsPresenter;
    this.mainContainer = mainContainer;
    this.hideNavigationBarScopeRunner =
        hideNavigationBarScopeRunnerFactory.create("enable-device-settings-screen");
  }

  @Override
  protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    MortarScopes.disposeOnExit(scope,
        ForegroundActivityProviderKt.isRunning(foregroundActivityProvider).filter(b -> b)
        .subscribe(b -> {
          if (getView() != null) {
            updatePermissionsState();
          }
        }));
    permissionsPresenter.addPermissionListener(this);
    // Mortar runs the runner's enter and exit hooks with this scope, which ties the hidden
    // navigation bar to the scope's lifetime.
    scope.register(hideNavigationBarScopeRunner);
  }

  @Override
  protected void onExitScope() {
    permissionsPresenter.removePermissionListener(this);
    super.onExitScope();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    updatePermissionsState();
  }

  @Override public void onDenied(int requestCode, SystemPermission permission) {}

  @Override public void onGranted(int requestCode, SystemPermission permission) {
    // Only these three permissions are marked. Grants of any other permission are ignored here.
    if (permission == SystemPermission.LOCATION || permission == SystemPermission.STORAGE
        || permission == SystemPermission.PHONE) {
      permissionGranted(permission);
    }
  }

  void onRequestPermission(SystemPermission permission) {
    SystemPermissionsPresenter.Status status = permissionsPresenter.getStatus(permission);
    switch (status) {
      case ALWAYS_DENIED:
      case DENIED:
      case NEVER_ASKED:
        // Every non-granted status, ALWAYS_DENIED included, goes through a normal request. The
        // result arrives later through onGranted or onDenied.
        permissionsPresenter.requestPermission(REQUEST_CODE, permission);
        break;
      case GRANTED:
        permissionGranted(permission);

        // The history is reset only here and in updatePermissionsState. onGranted marks the view
        // but never resets.
        if (hasAllCorePermissions()) {
          mainContainer.resetHistory();
        }
        break;
      default:
        throw new IllegalStateException("Unknown permission status: " + status.name());
    }
  }

  void checkPermission(SystemPermission permission) {
    if (permissionsPresenter.getStatus(permission).equals(SystemPermissionsPresenter.Status.GRANTED)) {
      permissionGranted(permission);
    }
  }

  private void permissionGranted(SystemPermission permission) {
    getView().markPermissionGranted(permission);
  }

  void onLearnMoreClicked() {
    flow.set(new AboutDeviceSettingsScreen());
  }

  boolean onBackPressed() {
    return true;
  }

  private boolean hasAllCorePermissions() {
    return permissionsPresenter.hasAll(SystemPermission.PRIMARY_SYSTEM_PERMISSIONS);
  }

  private void updatePermissionsState() {
    checkPermission(SystemPermission.LOCATION);
    checkPermission(SystemPermission.STORAGE);
    checkPermission(SystemPermission.PHONE);

    // Example: with location and storage granted but phone not, two rows are marked. History stays
    // unless every permission in PRIMARY_SYSTEM_PERMISSIONS is held.
    if (hasAllCorePermissions()) {
      mainContainer.resetHistory();
    }
  }
}
