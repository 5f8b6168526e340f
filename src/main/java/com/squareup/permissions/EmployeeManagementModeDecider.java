package com.squareup.permissions;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Decides how the people using the device are told apart: the owner alone, an employee signed in
 * with their own account, or employees who unlock the device with passcodes.
 */
public interface EmployeeManagementModeDecider {
  enum Mode {
    /** The account owner uses the device; no employees are told apart. */
    OWNER,
    /** An employee signed in with their own account. */
    EMPLOYEE_LOGIN,
    /** Employees share the owner's session and unlock the device with their passcodes. */
    PASSCODE_EMPLOYEE_MANAGEMENT
  }

  /** The decided mode, or null before {@link #updateMode()} first runs. */
  Mode getMode();

  /** The mode now and whenever it changes. */
  Observable<Mode> mode();

  /** Whether the account may use passcode employee management at all. */
  boolean isPasscodeEmployeeManagementModeAllowed();

  /** Decides the mode if it isn't decided yet, and returns it. */
  Mode updateMode();

  /** Moves from passcode employee management to owner mode, if the settings now say so. */
  Mode downgradeModeFromPasscodeEmployeeManagementToOwner();

  /** Moves from owner mode to passcode employee management, if the settings now say so. */
  Mode upgradeModeFromOwnerToPasscodeEmployeeManagement();

  /** Whether the current mode keeps a cache of the employees. */
  Single<Boolean> modeSupportsEmployeeCache();

  /** Owner mode with timecards on. */
  boolean isTimecardOnlyOwnerMode();
}
