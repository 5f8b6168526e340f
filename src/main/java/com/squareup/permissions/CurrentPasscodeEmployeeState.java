/*
 * Tracks which employee is logged in by passcode, including a shared guest employee. Every change
 * is pushed through a relay that replays the latest value to new subscribers. The employee cleared
 * most recently is kept as the last employee, so the next login can be compared against it. Login
 * is refused while a non-guest employee is signed in.
 */
package com.squareup.permissions;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.server.account.status.EmployeesEntity;
import com.squareup.util.Optional;

import io.reactivex.Observable;

public class CurrentPasscodeEmployeeState {
  /**
   * Guest status is tested by reference against this one instance, so an equal but separate
   * Employee is not treated as a guest.
   */
  public static final Employee GUEST_EMPLOYEE =
      Employee.fromEmployeesEntity(new EmployeesEntity.Builder()
          .active(true)
          .can_access_register_with_passcode(true)
          .can_track_time(false)
          .is_account_owner(false)
          .is_owner(false)
          .build());

  private Employee currentEmployee;
  private Employee lastEmployee;
  private final BehaviorRelay<Optional<Employee>> currentEmployeeRelay =
      BehaviorRelay.createDefault(Optional.empty());

  protected CurrentPasscodeEmployeeState() {
  }

  public Observable<Optional<Employee>> currentEmployee() {
    return currentEmployeeRelay;
  }

  public boolean isCurrentEmployeeGuest() {
    return currentEmployee == GUEST_EMPLOYEE;
  }

  public Employee getCurrentEmployee() {
    return currentEmployee;
  }

  public void setCurrentEmployee(Employee employee) {
    // A guest can be replaced by a real employee without clearing first, but a real employee must
    // be cleared before anyone else logs in.
    if (currentEmployee != null && (currentEmployee != GUEST_EMPLOYEE)) {
      throw new IllegalStateException("Cannot login: another employee is currently logged in.");
    }
    currentEmployee = employee;
    currentEmployeeRelay.accept(Optional.ofNullable(employee));
  }

  public void refreshCurrentEmployee() {
    currentEmployeeRelay.accept(Optional.ofNullable(currentEmployee));
  }

  public void setCurrentEmployeeGuest() {
    if (currentEmployee != null) {
      throw new IllegalStateException("Cannot login: another employee is currently logged in.");
    }
    currentEmployee = GUEST_EMPLOYEE;
    currentEmployeeRelay.accept(Optional.ofNullable(currentEmployee));
  }

  public boolean isRepeatedLogin() {
    if (currentEmployee == null) {
      throw new IllegalStateException("No employee currently logged in, unable to compare.");
    }

    if (isCurrentEmployeeGuest()) {
      return lastEmployee == GUEST_EMPLOYEE;
    } else {
      // Non-guest logins are compared by token; this returns false when there was no earlier
      // logout or after clearLastEmployee.
      return lastEmployee != null && currentEmployee.token.equals(lastEmployee.token);
    }
  }

  public void clearCurrentEmployee() {
    lastEmployee = currentEmployee;
    currentEmployee = null;
    currentEmployeeRelay.accept(Optional.empty());
  }

  public void clearLastEmployee() {
    lastEmployee = null;
  }
}
