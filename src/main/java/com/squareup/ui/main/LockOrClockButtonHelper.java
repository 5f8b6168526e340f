/*
 * Decides whether the lock-or-clock button shows and what a tap on it does. When the clock-in
 * button applies, a tap opens timecard clock in/out; otherwise it tries a passcode screen lock. It
 * also reports the current employee's guest status and initials. Every answer is read live from
 * the injected employee services, with nothing cached here.
 */
package com.squareup.ui.main;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.ui.timecards.api.TimecardsLauncher;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import javax.inject.Inject;

public class LockOrClockButtonHelper {

  private final EmployeeManagement employeeManagement;
  private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final TimecardsLauncher timecardsLauncher;

  @Inject
  public LockOrClockButtonHelper(EmployeeManagement employeeManagement,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      TimecardsLauncher timecardsLauncher) {
    this.employeeManagement = employeeManagement;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.timecardsLauncher = timecardsLauncher;
  }

  public void lockOrClockButtonClicked() {
    if (employeeManagement.shouldShowClockInButton()) {
      timecardsLauncher.showClockInOut();
    } else {
      passcodeEmployeeManagement.attemptScreenLock();
    }
  }

  public boolean employeeIsGuest() {
    return passcodeEmployeeManagement.isCurrentEmployeeAGuest();
  }

  public String getEmployeeInitials() {
    return passcodeEmployeeManagement.getCurrentEmployee().initials;
  }
  public boolean shouldShowLockButton() {
    if (badMaybeSquareDeviceCheck.badIsHodorCheck()) return false; // Can't lock in Hodor!
    // True when the passcode lock alone is available or when clock-in applies, even with passcode
    // locking off.
    return shouldShowLockButtonWithoutClock() || employeeManagement.shouldShowClockInButton();
  }

  public boolean shouldShowLockButtonWithoutClock() {
    if (badMaybeSquareDeviceCheck.badIsHodorCheck()) return false; // Can't lock in Hodor!

    // Requires passcode employee management to be both enabled and currently unlocked; a locked
    // screen hides the button.
    return passcodeEmployeeManagement.isEnabled() && passcodeEmployeeManagement.isUnlocked();
  }
}
