/*
 * Tracks, for the ticket scope, whether the current employee may view all open tickets and which
 * employee token to filter tickets by. Both are exposed as observables that skip repeated values.
 * The constructor computes the starting values. On scope entry they are refreshed either once or
 * on every passcode employee change. The view-all flag is saved to and restored from the scope
 * bundle, but the token is not. Entering the scope also registers x2TicketRunner in it.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.BundleKey;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.util.Optional;

import io.reactivex.Observable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Inject;
import javax.inject.Qualifier;

import mortar.MortarScope;
import mortar.bundler.Bundler;

import timber.log.Timber;

public class TicketScopeRunner implements Bundler {
  private static final String LOG_TAG = "TicketScopeRunner";
  private final OpenTicketsSettings openTicketsSettings;
  private final EmployeeManagement employeeManagement;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final BundleKey<Boolean> permittedToViewAllTicketsKey;
  private final X2TicketRunner x2TicketRunner;

  /**
   * Behavior relays keep the latest value, so new subscribers receive it at once.
   */
  private final BehaviorRelay<Boolean> permittedToViewAllTickets;
  private final BehaviorRelay<Optional<String>> employeeToken;

  @Inject TicketScopeRunner(OpenTicketsSettings openTicketsSettings,
      EmployeeManagement employeeManagement,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      @PermittedToViewAllTicketsKey
      BundleKey<Boolean> permittedToViewAllTicketsKey,
      X2TicketRunner x2TicketRunner) {
    this.openTicketsSettings = openTicketsSettings;
    this.employeeManagement = employeeManagement;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.permittedToViewAllTicketsKey = permittedToViewAllTicketsKey;
    this.x2TicketRunner = x2TicketRunner;

    boolean allowedToViewAll = false;
    String empToken = null;
    // Per the log message, these lookups can throw IllegalStateException after process death. In
    // that case the defaults, false and no token, are kept.
    try {
      allowedToViewAll = permittedToViewAllTickets();
      // The token is read here only when employee filtering is on. Otherwise it stays null and
      // becomes an empty Optional.
      if (openTicketsSettings.isOpenTicketsEmployeeFilteringEnabled()) {
        empToken = employeeManagement.getCurrentEmployeeToken();
      }
    } catch (IllegalStateException e) {
      Timber.tag(LOG_TAG).d(e,
          "Couldn't get current employee token and/or confirm permission to view all tickets "
              + "after process death.");
    }
    this.permittedToViewAllTickets = BehaviorRelay.createDefault(allowedToViewAll);
    this.employeeToken = BehaviorRelay.createDefault(Optional.ofNullable(empToken));
  }

  @Override public void onEnterScope(MortarScope scope) {
    // With passcode management, both values follow employee changes for the life of the scope.
    // Without it, they are computed once from the current employee.
    if (passcodeEmployeeManagement.isEnabled()) {
      listenForPasscodeEmployeeManagementChanges(scope);
    } else {
      updatePermittedToViewAllTickets(
          Optional.ofNullable(employeeManagement.getCurrentEmployeeToken()));
    }

    // Runs on every entry, whichever branch was taken.
    scope.register(x2TicketRunner);
  }

  @Override public void onExitScope() {
  }

  @Override public String getMortarBundleKey() {
    // The key is the runtime class name, so a subclass would save under its own key.
    return getClass().getName();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // A null bundle means a fresh start. A missing saved value leaves the constructor's value in
    // place.
    if (savedInstanceState != null) {
      Boolean loadedBool = permittedToViewAllTicketsKey.get(savedInstanceState);
      if (loadedBool != null) {
        permittedToViewAllTickets.accept(loadedBool);
      }
    }
  }

  @Override public void onSave(Bundle outState) {
    // Only the view-all flag is saved; the employee token is not written to the bundle.
    permittedToViewAllTicketsKey.put(outState, permittedToViewAllTickets.getValue());
  }

  public Observable<Boolean> onPermittedToViewAllTicketsChanged() {
    // The same value emitted twice in a row reaches subscribers once. A value set through
    // setPermittedToViewAllTickets holds until the next refresh replaces it.
    return permittedToViewAllTickets.distinctUntilChanged();
  }

  public void setPermittedToViewAllTickets(boolean permittedToViewAllTickets) {
    this.permittedToViewAllTickets.accept(permittedToViewAllTickets);
  }

  public Observable<Optional<String>> employeeToken() {
    return employeeToken.distinctUntilChanged();
  }

  private void listenForPasscodeEmployeeManagementChanges(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, passcodeEmployeeManagement.currentEmployee()
        .distinctUntilChanged()
        .subscribe(optEmp -> {
          // Signing out clears the token but leaves the view-all flag at its last value.
          if (!optEmp.isPresent()) {
            employeeToken.accept(Optional.empty());
          } else {
            updatePermittedToViewAllTickets(optEmp.map(Employee::token));
          }
        })
    );
  }

  private void updatePermittedToViewAllTickets(Optional<String> employeeToken) {
    this.employeeToken.accept(employeeToken);
    this.permittedToViewAllTickets.accept(permittedToViewAllTickets());
  }

  private boolean permittedToViewAllTickets() {
    // True only when employee filtering is enabled and the employee holds OPEN_TICKET_MANAGE_ALL;
    // with filtering off it is always false. Permission comes from employeeManagement, not from
    // the token just passed in.
    return openTicketsSettings.isOpenTicketsEmployeeFilteringEnabled() && employeeManagement
        .hasPermission(Permission.OPEN_TICKET_MANAGE_ALL);
  }

  /**
   * Qualifier that marks which BundleKey<Boolean> is injected as the view-all key.
   */
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD }) @Qualifier
  public @interface PermittedToViewAllTicketsKey {
  }
}
