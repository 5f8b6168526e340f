/*
 * Declares how callers read and change employee management settings. It offers immediate boolean
 * checks, Observable streams that report setting changes, getters and setters for passcode timeout
 * and passcode access, and a setBoolean call whose FieldName selects one of four toggles.
 * Qualifier annotations let injection tell the Boolean values and streams apart. The nested
 * Timeout enum ties each server-side name to a duration in milliseconds and to whether the app
 * locks when it is sent to the background.
 */
package com.squareup.settings.server;

import io.reactivex.Observable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Abstracts the server settings around employee management.
 */
public interface EmployeeManagementSettings {

  /**
   * Qualifiers differ only by type, so each one marks a separate injectable Boolean or Observable
   * binding.
   */
  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD }) @interface PasscodeEmployeeManagementEnabled {
  }

  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD }) @interface GuestModeEnabled {
  }

  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD }) @interface TimecardEnabled {
  }

  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD}) @interface TransactionLockModeEnabled {
  }

  /**
   * Picks which of the four boolean settings setBoolean writes.
   */
  enum FieldName {
    PASSCODE_EMPLOYEE_MANAGEMENT, TIME_TRACKING, GUEST_MODE, TRANSACTION_LOCK
  }

  /**
   * Three levels, from no passcode at all to a passcode on every use.
   */
  enum PasscodeAccess {
    NO_PASSCODE, PASSCODE_FOR_RESTRICTED_ACTIONS, ALWAYS_REQUIRE_PASSCODE
  }

  boolean isEmployeeManagementAllowed();

  boolean isPasscodeEmployeeManagementEnabled();

  @PasscodeEmployeeManagementEnabled
  Observable<Boolean> onEmployeeManagementSettingChanged();

  boolean isGuestModeEnabled();

  boolean isTimecardEnabled();

  boolean canUseTimecards();

  /**
   * Carries the same TimecardEnabled qualifier as onTimeTrackingSettingChanged.
   */
  @TimecardEnabled
  Observable<Boolean> isTimecardEnabledAsync();

  /**
   * Determines whether the new employees lock mode is used.
   */
  boolean isTransactionLockModeEnabled();

  boolean isPaperSignatureFilteringAllowed();

  boolean canSeePayrollUpsell();

  void saveSettingsToServer();

  PasscodeTimeout getTimeout();

  void setTimeout(PasscodeTimeout timeout);

  PasscodeAccess getPasscodeAccess();

  void setPasscodeAccess(PasscodeAccess value);

  void setBoolean(FieldName field, boolean value);

  @TimecardEnabled
  Observable<Boolean> onTimeTrackingSettingChanged();

  enum Timeout implements PasscodeTimeout {
    /**
     * NEVER uses -1 instead of a duration and is the only value that does not lock on background.
     */
    NEVER("employee_management_inactivity_timeout_none", -1, false),
    TIME_30S("employee_management_inactivity_timeout_thirty_seconds", 30 * 1000, true),
    TIME_1M("employee_management_inactivity_timeout_one_minute", 60 * 1000, true),
    /**
     * Durations are computed in milliseconds; for example, 5 * 60 * 1000 gives 300000 for five
     * minutes.
     */
    TIME_5M("employee_management_inactivity_timeout_five_minutes", 5 * 60 * 1000, true);

    private final String serverName;
    private final int timeoutMs;
    private final boolean shouldLockOnAppBackgrounded;

    Timeout(String serverName, int timeoutMs, boolean shouldLockOnAppBackgrounded) {
      this.serverName = serverName;
      this.timeoutMs = timeoutMs;
      this.shouldLockOnAppBackgrounded = shouldLockOnAppBackgrounded;
    }

    @Override public boolean shouldLockOnAppBackgrounded() {
      return shouldLockOnAppBackgrounded;
    }

    @Override public String serverName() {
      return serverName;
    }

    @Override public int timeoutInMs() {
      return timeoutMs;
    }

    /**
     * Scans the values in declaration order and compares the exact, case-sensitive server name. An
     * unknown or null name matches nothing and returns null, so callers must handle a null result.
     */
    public static Timeout fromString(String serverName) {
      for (Timeout timeout : Timeout.values()) {
        if (timeout.serverName().equals(serverName)) {
          return timeout;
        }
      }
      return null;
    }
  }
}
