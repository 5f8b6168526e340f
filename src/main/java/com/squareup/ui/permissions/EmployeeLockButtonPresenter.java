/*
 * Decides what the employee lock button shows and handles its clicks, for any LockButtonView such
 * as EmployeeLockButton or EmployeeLockButtonWide. When a view is taken, onLoad subscribes to the
 * current employee for as long as that view stays attached, redraws on each emission, and also
 * draws once straight away. Each redraw first asks LockOrClockButtonHelper whether to show the
 * button at all. It then picks, in fixed priority, the clock, the updated login/logout label, or
 * the legacy guest glyph or initials. Clicks are passed on unchanged to the helper.
 */
package com.squareup.ui.permissions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.squareup.orderentry.R;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.LockOrClockButtonHelper;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

public class EmployeeLockButtonPresenter extends Presenter<EmployeeLockButtonPresenter.LockButtonView> {

  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final EmployeeManagement employeeManagement;
  private final LockOrClockButtonHelper lockOrClockButtonHelper;
  private final Res res;
  private final Features features;

  @Inject public EmployeeLockButtonPresenter(PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeeManagement employeeManagement,
      LockOrClockButtonHelper lockOrClockButtonHelper, Res res, Features features) {
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.employeeManagement = employeeManagement;
    this.lockOrClockButtonHelper = lockOrClockButtonHelper;
    this.res = res;
    this.features = features;
  }

  @Override protected BundleService extractBundleService(LockButtonView view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // The subscription is tied to the view's attachment, so each attach of a view subscribes anew
    // and detaching disposes it.
    Rx2Views.disposeOnDetach(getView().asView(), () -> passcodeEmployeeManagement.currentEmployee()
        .subscribe(employee -> updateView()));

    // Draws once right away, whatever the timing of the stream's first emission.
    updateView();
  }

  /**
   * Uses the same priority as updateView: clock-in first, then guest login, otherwise the logout
   * phrase with the initials put into its initials key.
   */
  public String getContentDescription() {
    if (showClockInButton()) {
      return res.getString(R.string.employee_management_clock_in_button);
    } else if (employeeIsGuest()) {
      return res.getString(R.string.employee_management_lock_button_login);
    } else {
      return res.phrase(R.string.employee_management_lock_button_logout)
          .put("initials", getEmployeeInitials())
          .format()
          .toString();
    }
  }

  void lockButtonClicked() {
    lockOrClockButtonHelper.lockOrClockButtonClicked();
  }

  String getEmployeeInitials() {
    return lockOrClockButtonHelper.getEmployeeInitials();
  }

  String getEmployeeFirstName() {
    // Reads the current employee without a null check, so callers need an employee to be set.
    return passcodeEmployeeManagement.getCurrentEmployee().firstName;
  }

  private void updateView() {
    // When the helper says the button should not show, nothing is changed, so the view keeps
    // whatever visibility it already had.
    if (shouldShowButton()) {
      LockButtonView view = getView();
      view.showButton();
      view.setDescription(getContentDescription());
      if (showClockInButton()) {
        view.showClock();
      } else if (features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)) {
        // Guests get the login text and others the logout phrase, the same strings that
        // getContentDescription produces.
        String lockButtonLabel = employeeIsGuest() ? getLogInText() : getLogOutText();
        view.showLoginOut(lockButtonLabel);
      } else if (employeeIsGuest()) {
        view.showLegacyGuest();
      } else {
        view.showLegacyLoginOut(getEmployeeInitials());
      }
    }
  }

  private boolean shouldShowButton() {
    return lockOrClockButtonHelper.shouldShowLockButton();
  }

  private boolean showClockInButton() {
    return employeeManagement.shouldShowClockInButton();
  }

  private boolean employeeIsGuest() {
    return lockOrClockButtonHelper.employeeIsGuest();
  }

  private String getLogInText() {
    return res.getString(R.string.employee_management_lock_button_login);
  }

  private String getLogOutText() {
    return res.phrase(R.string.employee_management_lock_button_logout)
        .put("initials", getEmployeeInitials())
        .format()
        .toString();
  }

  /**
   * Implemented by both button views; getContext feeds extractBundleService, and asView supplies
   * the View whose detach disposes the employee subscription.
   */
  interface LockButtonView {
    Context getContext();

    void setDescription(String description);

    void showButton();

    void showClock();

    void showLoginOut(String text);

    void showLegacyGuest();

    void showLegacyLoginOut(String initials);

    View asView();
  }
}
