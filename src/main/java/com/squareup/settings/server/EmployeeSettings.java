package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.EmployeesEntity;
import com.squareup.server.account.status.Preferences;

/**
 * The employee side of the account status: who is signed in when it is an employee, and the
 * account's employee management preferences. The Boolean getters are null when the status
 * doesn't say, so callers can fall back to what the device keeps.
 */
public class EmployeeSettings {
  private final AccountStatusResponse response;

  public EmployeeSettings(AccountStatusResponse response) {
    this.response = response;
  }

  /** The signed-in employee, or null when the owner signed in. */
  public EmployeesEntity getEmployeesEntity() {
    return response.employee;
  }

  public boolean isEmployee() {
    return response.employee != null;
  }

  public String getEmployeeToken() {
    return response.employee == null ? null : response.employee.token;
  }

  public Boolean isTimeTrackingEnabled() {
    return response.features == null ? null : response.features.using_time_tracking;
  }

  public boolean isEmployeeManagementEnabledForAccount() {
    return Boolean.TRUE.equals(preferences().employee_management_enabled_for_account);
  }

  /** Whether an employee is signed out after each sale (transaction lock mode). */
  public Boolean isLockModeEnabled() {
    return preferences().employee_management_requires_employee_logout_after_completed_transaction;
  }

  /** The server's name of the tracking level, or null. */
  public String getTrackingLevel() {
    return preferences().employee_management_tracking_level;
  }

  /** The server's name of the inactivity timeout, or null. */
  public String getInactivityTimeout() {
    return preferences().employee_management_inactivity_timeout;
  }

  private Preferences preferences() {
    return AccountStatusSettings.getPreferences(response);
  }
}
