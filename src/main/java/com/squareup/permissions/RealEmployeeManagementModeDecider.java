/*
 * The mode starts out null and stays so until updateMode runs decideMode once; later updateMode
 * calls return the stored value without deciding again. After that, only the two transition
 * methods change it, and only when the current mode and a fresh decision both match the expected
 * pair. Every change goes through setModeInternal, which stores the field and pushes it to the
 * relay, so getMode and the mode stream agree. modeSupportsEmployeeCache switches on the stored
 * mode, so updateMode must have run before its result is mapped.
 */
package com.squareup.permissions;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.IsReaderSdkApp;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.server.account.status.EmployeesEntity;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.EmployeeSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import static com.squareup.permissions.EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN;
import static com.squareup.permissions.EmployeeManagementModeDecider.Mode.OWNER;
import static com.squareup.permissions.EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT;
import static com.squareup.settings.server.Features.Feature.EMPLOYEE_MANAGEMENT;
import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Preconditions.nonNull;

/**
 * Decides the employee management mode from the account status and settings, and publishes it.
 * One per login, so that the mode decided at login is the one every reader sees.
 */
@SingleIn(LoggedInScope.class)
public class RealEmployeeManagementModeDecider implements EmployeeManagementModeDecider {

  private final AccountStatusSettings accountStatusSettings;
  private final Features features;
  private final EmployeeManagementSettings employeeManagementSettings;
  private final boolean isReaderSdk;

  /**
   * Null until the first updateMode; written only by setModeInternal.
   */
  private EmployeeManagementModeDecider.Mode mode = null;
  /**
   * A BehaviorRelay replays its latest value to each new subscriber; created with no seed, so
   * subscribers receive nothing until a mode is first set.
   */
  private final BehaviorRelay<EmployeeManagementModeDecider.Mode> modeRelay =
      BehaviorRelay.create();

  @Inject public RealEmployeeManagementModeDecider(
      AccountStatusSettings accountStatusSettings,
      Features features,
      EmployeeManagementSettings employeeManagementSettings,
      @IsReaderSdkApp boolean isReaderSdk) {
    this.accountStatusSettings = accountStatusSettings;
    this.features = features;
    this.employeeManagementSettings = employeeManagementSettings;
    this.isReaderSdk = isReaderSdk;
  }

  /**
   * Returns null if updateMode has not run yet.
   */
  @Override public EmployeeManagementModeDecider.Mode getMode() {
    return mode;
  }

  /**
   * distinctUntilChanged keeps a subscriber from seeing the same mode twice in a row.
   */
  @Override public Observable<EmployeeManagementModeDecider.Mode> mode() {
    return modeRelay.distinctUntilChanged();
  }

  /**
   * All four checks must pass. For example, with the feature on, no employees entity and the
   * account flag true, the result is true; a null account flag counts as false and is checked
   * before unboxing.
   */
  @Override public boolean isPasscodeEmployeeManagementModeAllowed() {
    EmployeeSettings employeeSettings = accountStatusSettings.getEmployeeSettings();
    Boolean employeeManagementEnabledForAccount =
        employeeSettings.isEmployeeManagementEnabledForAccount();
    EmployeesEntity employeesEntity = employeeSettings.getEmployeesEntity();
    // The entity counts as present only when it is non-null and its string form is not blank.
    boolean hasCurrentEmployees =
        employeesEntity != null && !Strings.isBlank(employeesEntity.toString());
    return features.isEnabled(EMPLOYEE_MANAGEMENT)
        && !hasCurrentEmployees
        && employeeManagementEnabledForAccount != null
        && employeeManagementEnabledForAccount;
  }

  /**
   * Deciding happens only on the first call; a settings change afterwards does not alter the
   * result here, only the transition methods can.
   */
  @Override public EmployeeManagementModeDecider.Mode updateMode() {
    if (mode == null) {
      setModeInternal(decideMode());
    }
    return mode;
  }

  @Override public Mode downgradeModeFromPasscodeEmployeeManagementToOwner() {
    return transitionMode(PASSCODE_EMPLOYEE_MANAGEMENT, OWNER);
  }

  @Override public Mode upgradeModeFromOwnerToPasscodeEmployeeManagement() {
    return transitionMode(OWNER, PASSCODE_EMPLOYEE_MANAGEMENT);
  }

  /**
   * first(false) takes the first timecard value, or false if the source completes without
   * emitting; the map then reads the stored mode.
   */
  @Override public Single<Boolean> modeSupportsEmployeeCache() {
    return employeeManagementSettings.isTimecardEnabledAsync()
        .first(false)
        .map(timecardsEnabled -> {
          switch (mode) {
            case OWNER:
              // Only if the user has Timecards enabled.
              return timecardsEnabled;
            case PASSCODE_EMPLOYEE_MANAGEMENT:
              return true;
            default:
              return false;
          }
        });
  }

  /**
   * False while the mode is still null, since null never equals OWNER.
   */
  @Override public boolean isTimecardOnlyOwnerMode() {
    return mode == OWNER && employeeManagementSettings.isTimecardEnabled();
  }

  /**
   * The field is set before the relay emits, so a subscriber that calls getMode while handling the
   * emission already sees the new mode.
   */
  private void setModeInternal(Mode mode) {
    this.mode = mode;
    modeRelay.accept(mode);
  }

  /**
   * Attempts to transition from {@code from} to {@code to}. If the decider determines that either
   * {@code from} isn't the current mode, or {@code to} isn't the decided mode, then an exception is thrown and the current mode is retained.
   */
  private Mode transitionMode(
      Mode from, Mode to) {
    // Throws if updateMode has never run, since there is no current mode to move from.
    nonNull(mode, "Mode must be set to be transitioned.");
    checkState(mode == from, "Expected mode %s in order to be transitioned to %s.", from, to);
    // This local shadows the field, which stays unchanged until setModeInternal; the method
    // returns the field afterwards.
    Mode mode = decideMode();
    checkState(mode == to, "Expected to transition to mode %s, decider decided on %s instead.", to,
        mode);
    setModeInternal(mode);
    return this.mode;
  }

  /**
   * Checks run in priority order: Reader SDK gives OWNER; any non-blank employee token gives
   * EMPLOYEE_LOGIN; then passcode mode if allowed and enabled, else OWNER. For example, with a
   * blank token, passcode mode allowed and enabled, the result is PASSCODE_EMPLOYEE_MANAGEMENT;
   * with passcode turned off it is OWNER.
   */
  private Mode decideMode() {
    if (isReaderSdk) {
      return OWNER;
    }

    if (!Strings.isBlank(accountStatusSettings.getEmployeeSettings().getEmployeeToken())) {
      return EMPLOYEE_LOGIN;
    } else if (isPasscodeEmployeeManagementModeAllowed()
        && employeeManagementSettings.isPasscodeEmployeeManagementEnabled()) {
      return PASSCODE_EMPLOYEE_MANAGEMENT;
    } else {
      return OWNER;
    }
  }
}
