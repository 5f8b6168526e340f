package com.squareup.ui.buyer.emv;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionCoordinator;
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen;

/**
 * The component of the EMV scope ({@link EmvScope}): its runner, and what the screens under it
 * look up.
 */
public interface EmvScopeComponent {
  EmvScope.Runner scopeRunner();

  EmployeePermissionEnforcer permissionPasscodeGatekeeper();

  ChooseEmvOptionCoordinator chooseEmvOptionCoordinator();

  SwipeDipTapEmvWarningScreen.Component emvFallbackWarning(
      SwipeDipTapEmvWarningScreen.Module module);
}
