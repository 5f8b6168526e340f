package com.squareup.permissions;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.permissions.EmployeeManagementModeDecider.Mode;
import com.squareup.permissions.analytics.AuthorizeTeamMemberClickEvent;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.permissions.analytics.ViewPasscodeAuthorizationEvent;
import com.squareup.server.account.status.EmployeesEntity;
import com.squareup.settings.server.Features;
import com.squareup.util.Preconditions;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

import static com.squareup.analytics.RegisterActionName.ACCOUNT_OWNER_PASSCODE_AUTHORIZATION_PROMPT;
import static com.squareup.analytics.RegisterActionName.EMPLOYEE_ACCESS_DENIED;
import static com.squareup.analytics.RegisterActionName.OWNER_PASSCODE_AUTHORIZATION_PROMPT;
import static com.squareup.analytics.RegisterActionName.PASSCODE_AUTHORIZATION_ACCEPTED;
import static com.squareup.analytics.RegisterActionName.PASSCODE_AUTHORIZATION_CANCELED;
import static com.squareup.analytics.RegisterActionName.PASSCODE_AUTHORIZATION_FAILED;
import static com.squareup.analytics.RegisterActionName.PASSCODE_AUTHORIZATION_PROMPT;
import static com.squareup.permissions.EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT;
import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Preconditions.nonEmpty;
import static com.squareup.util.SquareCollections.setsIntersect;
import static com.squareup.util.Strings.join;

/**
 * Holds the single pending authorization (`when`) and the set granted while its success callback
 * runs. A new prompt replaces any earlier `when`, so only one authorization is tracked at a time.
 */
@EmployeePermissionEnforcerScope
public class EmployeePermissionEnforcer {
  protected When when;
  private Set<Permission> requested = Collections.emptySet();
  private Set<Permission> granted = Collections.emptySet();

  /**
   * Starts at false, and new subscribers get the current value at once.
   */
  private final BehaviorRelay<Boolean> shouldShowPermissionDeniedScreenSubject =
      BehaviorRelay.createDefault(false);
  /**
   * skip(1) drops the initial false that the relay replays, so subscribers see only changes.
   * share() keeps one upstream subscription for all of them. A subscriber that joins while the
   * stream is already shared gets no replayed value.
   */
  private final Observable<Boolean> sharedShouldBeShowingPermissionDeniedScreen =
    shouldShowPermissionDeniedScreenSubject
        .distinctUntilChanged()
        .skip(1)
        .share();

  private final Analytics analytics;
  private final EmployeeManagement employeeManagement;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final Features features;
  private final EmployeeManagementModeDecider employeeManagementModeDecider;
  private final EmployeeCacheUpdater cacheUpdater;
  private final PasscodesSettings passcodesSettings;
  private final TeamManagementLogger logger;

  @Inject
  public EmployeePermissionEnforcer(Analytics analytics, EmployeeManagement employeeManagement,
      PasscodeEmployeeManagement passcodeEmployeeManagement, Features features,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      EmployeeCacheUpdater cacheUpdater, PasscodesSettings passcodesSettings,
      TeamManagementLogger logger) {
    this.analytics = analytics;
    this.employeeManagement = employeeManagement;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.features = features;
    this.employeeManagementModeDecider = employeeManagementModeDecider;
    this.cacheUpdater = cacheUpdater;
    this.passcodesSettings = passcodesSettings;
    this.logger = logger;
  }

  /**
   * Observable that indicates if the permission denied screen should be showing.
   *
   * To dismiss the permission denied screen, use dismiss().
   */
  public Observable<Boolean> shouldBeShowingPermissionDeniedScreen() {
    // Each call returns a new stream. It emits the current state first and then only changes, so
    // repeated accept(false) calls are dropped.
    return shouldShowPermissionDeniedScreenSubject.distinctUntilChanged();
  }

  /**
   * Shared Observable that indicates if the permission denied screen should be showing,
   * without the initial state.
   */
  public Observable<Boolean> shouldBeShowingPermissionDeniedScreenDebounced() {
    return sharedShouldBeShowingPermissionDeniedScreen;
  }

  public void dismiss(boolean didAuthenticate) {
    dismiss(didAuthenticate, false);
  }

  public void dismiss(boolean didAuthenticate, boolean skipCallbacks) {
    // A cancel is logged only for prompts created by runWhenAnyAccessGranted. Owner and login
    // prompts log nothing here.
    if (!didAuthenticate && when instanceof LoggingPermissionWhenWrapper) {
      LoggingPermissionWhenWrapper wrapper = (LoggingPermissionWhenWrapper) this.when;
      analytics.logEvent(new PasscodeAuthorizationEvent(
          PASSCODE_AUTHORIZATION_CANCELED,
          permissionSetToString(wrapper.permissions)));
    }

    // The screen is no longer shown
    shouldShowPermissionDeniedScreenSubject.accept(false);

    // Clears the session without calling success, failure or resetAuthorizedEmployee, so the
    // callback never learns the outcome.
    if (skipCallbacks) {
      this.when = null;
      return;
    }

    // `requested` is the set from the most recent runWhenAnyAccessGranted call. It stays granted
    // only while success() runs, so checks made from inside the callback pass.
    if (didAuthenticate) {
      try {
        // Mark the requested set of permissions granted.
        granted = requested;

        // We're done.
        when.success();
      } finally {
        // No more permissions are granted.
        granted = Collections.emptySet();
      }
    } else {
      // We're done. Consider this a failed authorization.
      when.failure();
    }
    // Runs after the callback so that getAuthorizedEmployee works only inside success().
    when.resetAuthorizedEmployee();
    when = null;
  }

  /**
   * Returns whether or not the employee has a permission.
   */
  public boolean hasPermission(Permission permission) {
    // `granted` is non-empty only during the success callback in dismiss.
    return granted.contains(permission) || employeeManagement.hasPermission(permission);
  }

  /**
   * Returns whether or not the employee has any permission in a set.
   */
  public boolean hasAnyPermission(Set<Permission> permissions) {
    Preconditions.nonEmpty(permissions, "permissions");
    return setsIntersect(granted, permissions) || employeeManagement.hasAnyPermission(permissions);
  }

  /**
   * Only login-style Whens are accepted. Their PIN is checked later by
   * attemptEmployeeManagementAuth, which dispatches on this type.
   */
  public void loginEmployee(When when) {
    if (!(when instanceof EmployeePasscodeUnlockWhen)
        && !(when instanceof AccountOwnerOrAdminLoginWhen)) {
      throw new IllegalArgumentException("When needs to be an instance of either "
          + "EmployeePasscodeUnlockWhen or AccountOwnerOrAdminLoginWhen");
    }

    this.when = when;
    // The employee cache is refreshed before the screen is shown, so the PIN is checked against
    // current data.
    cacheUpdater.forceRefresh();
    shouldShowPermissionDeniedScreenSubject.accept(true);
  }

  /**
   * Check whether or not the employee has permission to do something, inform if they don't.
   *
   * @param permission The permission required for the operation.
   * @param when The entry point where we left off when we were asked for permission.
   */
  public void runWhenAccessGranted(Permission permission, When when) {
    runWhenAccessGranted(permission, when, false);
  }

  /**
   * Check whether or not the employee has permission to do something, inform if they don't.
   *
   * @param permissions The set of permissions for the operation. The function succeeds as long
   *                       as any permission grants access.
   * @param when The entry point where we left off when we were asked for permission.
   */
  public void runWhenAnyAccessGranted(Set<Permission> permissions, When when) {
    runWhenAnyAccessGranted(permissions, when, false);
  }

  /**
   * Check if any permission has been explicitly granted
   * @param permissions the set of permissions for the operation
   * @param when The entry point where we left off when we were asked for permission.
   */
  public void runWhenAnyAccessExplicitlyGranted(Set<Permission> permissions, When when) {
    // The immediate path below is taken only when all three hold: CANCEL_BUYER_FLOW is requested,
    // team permissions are on, and backing out of a sale needs no passcode.
    if (!permissions.contains(Permission.CANCEL_BUYER_FLOW)
        || !passcodesSettings.isTeamPermissionsEnabled()
        || passcodesSettings.getLatestState().requirePasscodeWhenBackingOutOfSale) {

      // Reentry is forced unless some permission can skip it. Only CANCEL_BUYER_FLOW can skip, so
      // any other set always forces reentry.
      runWhenAnyAccessGranted(permissions, when, !permissions.stream().anyMatch(p ->
          canSkipPasscodeReentry(p)));
      return;
    }
    // Set before success() so the callback can read the employee, then reset to the sentinel.
    when.authorizedEmployee = employeeManagement.getCurrentEmployee();

    when.success();
    when.resetAuthorizedEmployee();
  }

  public void runWhenAccessExplicitlyGranted(Permission permission, When when) {
    runWhenAnyAccessExplicitlyGranted(Collections.singleton(permission), when);
  }

  @Deprecated
  public void runWhenAccessGrantedByOwner(AccountOwnerOrAdminPasscodeUnlockWhen when) {
    analytics.logEvent(new PasscodeAuthorizationEvent(
        OWNER_PASSCODE_AUTHORIZATION_PROMPT,
        null));
    logger.log(
        new ViewPasscodeAuthorizationEvent(
            when.getAction().getAnalyticsName(),
            employeeManagementModeDecider.getMode().name()));

    this.when = when;
    // If the owner is already logged in, the action runs at once. Otherwise `when` stays set, so
    // the PIN entered on the shown screen is routed to checkIfOwner.
    if (passcodeEmployeeManagement.isOwnerLoggedIn()) {
      when.authorizedEmployee = employeeManagement.getCurrentEmployee();
      when.success();
      when.resetAuthorizedEmployee();
    } else {
      shouldShowPermissionDeniedScreenSubject.accept(true);
    }
  }

  @Deprecated
  public void runWhenAccessGrantedByAccountOwner(AccountOwnerPasscodeUnlockWhen when) {
    analytics.logEvent(new PasscodeAuthorizationEvent(
        ACCOUNT_OWNER_PASSCODE_AUTHORIZATION_PROMPT,
        null));
    logger.log(
        new ViewPasscodeAuthorizationEvent(
            when.getAction().getAnalyticsName(),
            employeeManagementModeDecider.getMode().name()));

    this.when = when;
    // Same flow as runWhenAccessGrantedByOwner, but only the account owner qualifies, and the PIN
    // is routed to checkIfAccountOwner.
    if (passcodeEmployeeManagement.isAccountOwnerLoggedIn()) {
      when.authorizedEmployee = employeeManagement.getCurrentEmployee();
      when.success();
      when.resetAuthorizedEmployee();
    } else {
      shouldShowPermissionDeniedScreenSubject.accept(true);
    }
  }

  public void dismissPermissionDeniedScreen() {
    shouldShowPermissionDeniedScreenSubject.accept(false);
  }

  private void runWhenAccessGranted(
      final Permission permission, final When when,
      final boolean forcePasscodeReentry) {
    runWhenAnyAccessGranted(Collections.singleton(permission), when, forcePasscodeReentry);
  }

  private void runWhenAnyAccessGranted(final Set<Permission> permissions, final When when,
      final boolean forcePasscodeReentry) {
    // Passcode-unlock Whens go through loginEmployee instead. Here they would be wrapped and lose
    // their own dispatch.
    checkState(!(when instanceof EmployeePasscodeUnlockWhen),
        "Should only be using runWhenAnyAccessGranted() with EmployeePermissionEnforcer.When");

    nonEmpty(permissions, "permissions");

    // Overwritten on every call, even when the callback then runs at once.
    this.requested = permissions;

    // Are we good to go?
    if (forcePasscodeReentry & employeeManagement.canForcePasscodeReentry()
        || !hasAnyPermission(permissions)) {
      RegisterActionName analyticsAction = shouldAskForPasscode()
          ? PASSCODE_AUTHORIZATION_PROMPT
          : EMPLOYEE_ACCESS_DENIED;
      analytics.logEvent(
          new PasscodeAuthorizationEvent(analyticsAction, permissions.toString()));
      logger.log(
          new ViewPasscodeAuthorizationEvent(
              getActionToAuthorize(permissions), employeeManagementModeDecider.getMode().name()));

      // Wrapping sends the PIN check to checkPermission with these permissions, and makes success
      // and failure log accepted or failed.
      this.when = new LoggingPermissionWhenWrapper(when, permissions);
      // Don't have permission now, so let's prompt for a login.
      shouldShowPermissionDeniedScreenSubject.accept(true);
    } else {
      when.authorizedEmployee = employeeManagement.getCurrentEmployee();
      // Success! We already have permission, so run the callback.
      when.success();
      when.resetAuthorizedEmployee();
    }
  }

  @Deprecated
  /**
   * Checks PIN and permission against provided {@link EmployeeManagementAuthId} in the current mode.
   */
  public Disposable attemptEmployeeManagementAuth(
      EmployeeManagementAuthId pin, Consumer<Boolean> onAuthCheck) {
    // Maps an authorized employee to true and an empty result to false.
    return attemptEmployeeManagementAuth(pin)
        .map(employee -> true)
        .defaultIfEmpty(false) // not authorized
        .subscribe(onAuthCheck);
  }

  /**
   * Checks PIN and permission against provided {@link EmployeeManagementAuthId} in the current mode.
   */
  public Maybe<Employee> attemptEmployeeManagementAuth(
      EmployeeManagementAuthId pin) {

    // The branch is chosen by the type of the current `when`. If no session is active, `when` is
    // null and the final branch throws a NullPointerException from getClass().
    if (when instanceof LoggingPermissionWhenWrapper) {
      LoggingPermissionWhenWrapper wrapper = (LoggingPermissionWhenWrapper) this.when;
      return employeeManagement.checkPermission(pin, wrapper.permissions)
          .flatMapMaybe(result -> {
            logger.log(
                new AuthorizeTeamMemberClickEvent(
                    getActionToAuthorize(wrapper.permissions),
                    employeeManagementModeDecider.getMode().name(),
                    result.didAuthorize)
            );
            if (result.didAuthorize) {
              // Stored on the wrapped When so success() can read it through
              // getAuthorizedEmployeeToken. dismiss resets it afterwards.
              wrapper.setAuthorizedEmployee(result.employee);
              return Maybe.just(result.employee);
            }
            return Maybe.empty();
          });
    } else if (when instanceof AccountOwnerOrAdminLoginWhen) {
      return passcodeEmployeeManagement.setCurrentUserToOwner(pin);
    } else if (when instanceof EmployeePasscodeUnlockWhen) {
      Permission permission = ((EmployeePasscodeUnlockWhen) when).getPermission();
      return passcodeEmployeeManagement.setCurrentUser(pin, permission);
    } else if (when instanceof AccountOwnerOrAdminPasscodeUnlockWhen) {
      // The employee is emitted but not stored on the When.
      return passcodeEmployeeManagement.checkIfOwner(pin)
          .flatMapMaybe(result -> {
            logger.log(
                new AuthorizeTeamMemberClickEvent(
                    ((AccountOwnerOrAdminPasscodeUnlockWhen) when).getAction().getAnalyticsName(),
                    employeeManagementModeDecider.getMode().name(),
                    result.didAuthorize));
            if (result.didAuthorize) {
              return Maybe.just(result.employee);
            }
            return Maybe.empty();
          });
    } else if (when instanceof AccountOwnerPasscodeUnlockWhen) {
      return passcodeEmployeeManagement.checkIfAccountOwner(pin)
          .flatMapMaybe(result -> {
            logger.log(
                new AuthorizeTeamMemberClickEvent(
                    ((AccountOwnerPasscodeUnlockWhen) when).getAction().getAnalyticsName(),
                    employeeManagementModeDecider.getMode().name(),
                    result.didAuthorize));
            if (result.didAuthorize) {
              return Maybe.just(result.employee);
            }
            return Maybe.empty();
          });
    } else {
      throw new IllegalStateException("Unknown when type - " + when.getClass().getName());
    }
  }

  /**
   * Throws the checked IllegalAccessException when no session is active.
   */
  public Set<Permission> getPermissionsToBeEnforced() throws IllegalAccessException {
    if (when == null) {
      throw new IllegalAccessException("when-type of the current permission "
          + "enforcement session is not allowed for this operation. when-type = " + when);
    }

    if (when instanceof LoggingPermissionWhenWrapper) {
      LoggingPermissionWhenWrapper wrapper = (LoggingPermissionWhenWrapper) this.when;
      return wrapper.permissions;
    }

    if (when instanceof EmployeePasscodeUnlockWhen) {
      return Collections.singleton(((EmployeePasscodeUnlockWhen) when).getPermission());
    }

    if (when instanceof AccountOwnerPasscodeUnlockWhen
        || when instanceof AccountOwnerOrAdminPasscodeUnlockWhen
        || when instanceof AccountOwnerOrAdminLoginWhen) {
      // Owner and login sessions are not tied to a single permission, so they report none.
      return Collections.emptySet();
    }

    throw new IllegalStateException("Unknown when type - " + when.getClass().getName());
  }

  public boolean shouldAskForPasscode() {
    // Login and passcode-unlock sessions always prompt for a PIN, whatever the employee-management
    // setting says.
    if (when instanceof EmployeePasscodeUnlockWhen
        || when instanceof AccountOwnerOrAdminLoginWhen) {
      return true;
    }

    return employeeManagement.shouldAskForPasscode();
  }

  /**
   * Determines whether the current {@link When} allows only passcodes from the account owner.
   *
   * @return true if this function allows account owner unlocking only.
   */
  public boolean allowAccountOwnerPasscodeOnly() {
    if (when instanceof AccountOwnerPasscodeUnlockWhen) {
      return true;
    }

    return false;
  }

  /**
   * Determines whether the current {@link When} allows only passcodes from account owners or
   * admins.
   *
   * @return true if this function allows account owner or admin unlocking only.
   */
  public boolean allowAccountOwnerOrAdminPasscodeOnly() {
    return when instanceof AccountOwnerOrAdminLoginWhen
        || when instanceof AccountOwnerOrAdminPasscodeUnlockWhen;
  }

  /**
   * Throws on an empty set. For example, {CANCEL_BUYER_FLOW} gives "CANCEL_BUYER_FLOW". Several
   * names are joined with "|" in the set's iteration order.
   */
  static String permissionSetToString(Set<Permission> permissions) {
    nonEmpty(permissions, "permissions");

    String[] permissionArray = new String[permissions.size()];
    int i = 0;

    for (Permission item : permissions) {
      permissionArray[i++] = item.name();
    }

    return join(permissionArray, "|");
  }

  private boolean canSkipPasscodeReentry(Permission permission) {
    Mode mode = employeeManagementModeDecider.getMode();
    boolean loggedInAsGuest =
        mode == PASSCODE_EMPLOYEE_MANAGEMENT && passcodeEmployeeManagement.isCurrentEmployeeAGuest();

    switch (permission) {
      case CANCEL_BUYER_FLOW:
        // Skip passcode reentry unless the feature to require a passcode to cancel is on and
        // either a team passcode is enabled or the current employee is not a guest.
        return !features.isEnabled(
            Features.Feature.REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION)
            || (!passcodesSettings.isTeamPasscodeEnabled(passcodesSettings.getLatestState())
            && loggedInAsGuest);
      // All other permissions always force reentry when it is requested.
      default:
        return false;
    }
  }

  private String getActionToAuthorize(Set<Permission> permissions) {
    StringBuilder analyticsAction = new StringBuilder();
    String permissionString;
    // The mode is read once, so every entry uses the same string style. EMPLOYEE_LOGIN uses the
    // mobile string, and any other unlisted mode throws.
    Mode mode = employeeManagementModeDecider.getMode();

    for (Permission permission : permissions) {
      switch (mode) {
        case PASSCODE_EMPLOYEE_MANAGEMENT:
          permissionString = permission.getPermissionString();
          break;
        case EMPLOYEE_LOGIN:
          permissionString = permission.getMobilePermissionString();
          break;
        case OWNER:
          permissionString = permission.getPermissionString();
          break;
        default:
          throw new IllegalStateException("Unexpected value: " + mode);
      }
      analyticsAction.append(permissionString);
      analyticsAction.append(",");
    }
    // Callers pass sets already checked by nonEmpty, so at least one entry and its trailing comma
    // are present. Two permissions give "a,b".
    if (analyticsAction.charAt(analyticsAction.length() - 1) == ',') {
      analyticsAction.deleteCharAt(analyticsAction.length() - 1);
    }
    return analyticsAction.toString();
  }

  public String getEmployeeToken() {
    return employeeManagement.getCurrentEmployeeToken();
  }

  public static abstract class When {
    /**
     * Marks "outside success()". It is compared by identity, so it stays distinct from null, which
     * means no authorized employee.
     */
    private static final String INVALID_EMPLOYEE_TOKEN = "INVALID_EMPLOYEE_TOKEN";

    private static final Employee INVALID_EMPLOYEE =
      Employee.fromEmployeesEntity(
          new EmployeesEntity.Builder()
          .token(INVALID_EMPLOYEE_TOKEN)
          .active(true)
          .can_access_register_with_passcode(false)
          .can_track_time(false)
          .is_account_owner(false)
          .is_owner(false)
          .build());

    /**
     * Read through the getters, which throw unless success() is running.
     */
    public Employee authorizedEmployee = INVALID_EMPLOYEE;

    public abstract void success();

    public void failure() {}

    /**
     * @return Token of the employee who just authorized the protected operation, or null if
     * there is no authorized employee.
     *
     * <p>This must be called in {@link #success()} method only.
     */
    protected String getAuthorizedEmployeeToken() {
      // Passes only between the assignment before success() and resetAuthorizedEmployee().
      checkState(authorizedEmployee != INVALID_EMPLOYEE,
          "Should only use within When.success().");

      return authorizedEmployee != null
          ? authorizedEmployee.token()
          : null;
    }

    protected Employee getAuthorizedEmployee() {
      checkState(authorizedEmployee != INVALID_EMPLOYEE,
          "Should only use within When.success().");

      return authorizedEmployee;
    }

    void resetAuthorizedEmployee() {
      authorizedEmployee = INVALID_EMPLOYEE;
    }
  }

  public static abstract class EmployeePasscodeUnlockWhen extends When {
    private final Permission permission;

    protected EmployeePasscodeUnlockWhen(Permission permission) {
      this.permission = permission;
    }

    protected Permission getPermission() {
      return permission;
    }
  }

  /**
   * A When for logins restricted to the owner or an admin.
   */
  public static abstract class AccountOwnerOrAdminLoginWhen extends When {}

  /**
   * A When whose action runs only once the account owner has granted access with a passcode.
   */
  public static abstract class AccountOwnerPasscodeUnlockWhen extends When {
    /**
     * The action that will be run when an account owner authorizes.
     */
    public enum Action {
      CREATE_TEAM_PASSCODE("Create Team Passcode");

      private final String analyticsName;

      Action(String analyticsName) {
        this.analyticsName = analyticsName;
      }

      public String getAnalyticsName() {
        return analyticsName;
      }
    }

    private final Action action;

    protected AccountOwnerPasscodeUnlockWhen(Action action) {
      this.action = action;
    }

    public Action getAction() {
      return action;
    }
  }

  /**
   * A When whose action runs only once the owner or an admin has granted access with a passcode.
   */
  public static abstract class AccountOwnerOrAdminPasscodeUnlockWhen extends When {
    /**
     * The action that will be run when the owner or an admin authorizes.
     */
    public enum Action {
      DISABLE_PASSCODES("Disable Passcodes");

      private final String analyticsName;

      Action(String analyticsName) {
        this.analyticsName = analyticsName;
      }

      public String getAnalyticsName() {
        return analyticsName;
      }
    }

    private final Action action;

    protected AccountOwnerOrAdminPasscodeUnlockWhen(Action action) {
      this.action = action;
    }

    public Action getAction() {
      return action;
    }
  }

  // Wraps a When to log authorization events on success and failure.
  private class LoggingPermissionWhenWrapper extends When {
    private final When when;
    private final Set<Permission> permissions;

    LoggingPermissionWhenWrapper(When when, Set<Permission> permissions) {
      this.when = when;
      this.permissions = permissions;
    }

    @Override public void success() {
      analytics.logEvent(
          new PasscodeAuthorizationEvent(
              PASSCODE_AUTHORIZATION_ACCEPTED,
              permissionSetToString(permissions)));
      when.success();
    }

    @Override public void failure() {
      analytics.logEvent(
          new PasscodeAuthorizationEvent(
              PASSCODE_AUTHORIZATION_FAILED,
              permissionSetToString(permissions)));
      when.failure();
    }

    /**
     * Delegates because the employee was stored on the wrapped When.
     */
    @Override protected String getAuthorizedEmployeeToken() {
      return when.getAuthorizedEmployeeToken();
    }

    /**
     * Resets the wrapped When, the one holding the employee.
     */
    @Override  void resetAuthorizedEmployee() {
      when.resetAuthorizedEmployee();
    }

    private void setAuthorizedEmployee(Employee employee) {
      when.authorizedEmployee = employee;
    }
  }
}
