package com.squareup.permissions;

import com.squareup.util.Optional;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Set;

/**
 * Main interface for the Employee Management library.
 */
public interface EmployeeManagement {
  /** returns the {@link Employee} of the logged in user, if there is one. */
  Employee getCurrentEmployee();

  /** returns the {@link EmployeeInfo} of the logged in user, if there is one. */
  EmployeeInfo getCurrentEmployeeInfo();

  /** returns the employee token of the logged in user, if there is one. */
  String getCurrentEmployeeToken();

  /** Returns true if the current employee has any of the given permissions. */
  boolean hasAnyPermission(Set<Permission> permissions);

  /** Returns true if the current employee has the given {@link Permission}. */
  boolean hasPermission(Permission permission);

  /** Returns true if Employee Management is enabled for this merchant. */
  boolean isEldmEnabled();

  /** Checks a set of permissions. */
  Single<PasscodeEmployeeManagement.PasscodeResult> checkPermission(
      EmployeeManagementAuthId authId, Set<Permission> permissions);

  boolean shouldAskForPasscode();

  boolean shouldDisplayFeature(Permission permission);
  boolean arePasscodesEnabled();
  boolean canForcePasscodeReentry();
  boolean isPasscodeLocked();
  boolean onFreeTier();
  boolean shouldShowClockInButton();
  @Deprecated
  Employee getEmployeeByToken(String authorizedEmployeeToken);
  /**
   * Absence is sent as an empty Optional because RxJava 2 streams cannot carry null.
   */
  Observable<Optional<Employee>> currentEmployee();

  /**
   * The Maybe may complete without a value.
   */
  Maybe<com.squareup.protos.client.Employee> oneEmployeeProtoByToken(String token);
}
