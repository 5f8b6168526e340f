/*
 * Answers who the current employee is and what they may do by dispatching on the mode from
 * EmployeeManagementModeDecider, which it reads afresh on every call. In passcode mode it
 * delegates to PasscodeEmployeeManagement. In employee-login mode it reads the employee entity and
 * its mobile permission strings from AccountStatusSettings. In owner mode there is no current
 * employee and every permission check passes. As a Mortar Scoped object, it logs a login event on
 * scope entry in employee-login mode and clears the logger's team member token on exit.
 */
package com.squareup.permissions;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.analytics.LogInTeamMember;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2BlockingSupport;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class RealEmployeeManagement implements EmployeeManagement, Scoped {
    private final AccountStatusSettings accountStatusSettings;
    private final PasscodeEmployeeManagement passcodeEmployeeManagement;
    private final EmployeeManagementModeDecider employeeManagementModeDecider;
    private final EmployeeManagementSettings employeeManagementSettings;
    private final Res res;

    private final Analytics analytics;

    private final TeamManagementLogger logger;

    @Inject
    public RealEmployeeManagement(
            AccountStatusSettings accountStatusSettings,
            PasscodeEmployeeManagement passcodeEmployeeManagement,
            EmployeeManagementModeDecider employeeManagementModeDecider,
            EmployeeManagementSettings employeeManagementSettings,
            Res res,
            Analytics analytics,
            TeamManagementLogger logger
    ) {
        this.accountStatusSettings = accountStatusSettings;
        this.passcodeEmployeeManagement = passcodeEmployeeManagement;
        this.employeeManagementModeDecider = employeeManagementModeDecider;
        this.employeeManagementSettings = employeeManagementSettings;
        this.res = res;
        this.analytics = analytics;
        this.logger = logger;
    }

    @Override
    public void onEnterScope(MortarScope scope) {
        // Only EMPLOYEE_LOGIN logs an email login here; passcode and owner modes log nothing on
        // scope entry.
        if (employeeManagementModeDecider.getMode() == EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN) {
            // The label is "v3" when the merchant uses team permissions, otherwise "v2". The same
            // label goes to both the analytics event and the LogInTeamMember event.
            String logEventAppVersion = accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions()
                    ? "v3"
                    : "v2";
            // In this mode the employee is built from the settings entity, and its fields are read
            // without a null check, so that build must return an employee.
            com.squareup.permissions.Employee employee = getCurrentEmployee();
            analytics.logEvent(EmployeeManagementEvent.forEmailLogin(logEventAppVersion,
                    employee.token, employee.roleToken));

            // The token is set before logging and stays set until onExitScope clears it.
            logger.setTeamMemberToken(employee.token);
            logger.log(new LogInTeamMember(
                    logEventAppVersion,
                    employee.roleToken,
                    LogInTeamMember.LoginSource.EMAIL,
                    true));
        }
    }

    @Override
    public void onExitScope() {
        // Runs in every mode, even when onEnterScope set no token.
        logger.setTeamMemberToken(null);
    }

    @Override
    public String getCurrentEmployeeToken() {
        // OWNER and any other mode yield null, so callers must handle a null token.
        switch (employeeManagementModeDecider.getMode()) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
                return passcodeEmployeeManagement.getCurrentEmployeeToken();
            case EMPLOYEE_LOGIN:
                return accountStatusSettings.getEmployeeSettings().getEmployeeToken();
            case OWNER:
            default:
                return null;
        }
    }

    @Override
    public EmployeeInfo getCurrentEmployeeInfo() {
        // Null in owner mode becomes EmployeeInfo.EMPTY, so this method never returns null.
        Employee employee = getCurrentEmployee();
        if (employee != null) {
            return EmployeeInfo.createEmployeeInfo(employee);
        } else {
            return EmployeeInfo.EMPTY;
        }
    }

    @Override
    public Employee getCurrentEmployee() {
        switch (employeeManagementModeDecider.getMode()) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
                return passcodeEmployeeManagement.getCurrentEmployee();
            case EMPLOYEE_LOGIN:
                // Rebuilt from the current settings entity on each call.
                return getEmployeeForEmployeeLogin(accountStatusSettings);
            case OWNER:
            default:
                return null;
        }
    }

    @Override
    public Observable<Optional<Employee>> currentEmployee() {
        switch (employeeManagementModeDecider.getMode()) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
                return passcodeEmployeeManagement.currentEmployee();
            case EMPLOYEE_LOGIN:
                // Emits once per settings-available event, re-reading the employee entity each
                // time, so later settings updates produce new values.
                return accountStatusSettings.settingsAvailableRx2()
                        .map(ignored -> Optional
                                .of(getEmployeeForEmployeeLogin(accountStatusSettings)));
            case OWNER:
            default:
                // Emits a single empty value and completes.
                return Observable.just(Optional.empty());
        }
    }

    @Override
    public boolean canForcePasscodeReentry() {
        EmployeeManagementModeDecider.Mode mode = employeeManagementModeDecider.getMode();
        // Unlike the getters above, an unlisted mode throws here instead of falling through to a
        // default.
        switch (mode) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
                return true;
            case EMPLOYEE_LOGIN:
            case OWNER:
                return false;
            default:
                throw new IllegalStateException("Unexpected EmployeeManagementMode: " + mode);
        }
    }

    @Override
    public boolean isEldmEnabled() {
        // Both passcode and login modes count as enabled; only OWNER and unlisted modes return
        // false.
        switch (employeeManagementModeDecider.getMode()) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
            case EMPLOYEE_LOGIN:
                return true;
            case OWNER:
            default:
                return false;
        }
    }

    @Override
    public boolean arePasscodesEnabled() {
        // Reads the passcode manager directly, whatever the current mode.
        return passcodeEmployeeManagement.isEnabled();
    }

    @Override
    public Maybe<com.squareup.protos.client.Employee> oneEmployeeProtoByToken(
            String employeeToken) {

        // Looks up the employee only through the passcode manager. An unknown token yields an
        // empty Maybe; a found employee is turned into EmployeeInfo, then into a proto using res.
        return passcodeEmployeeManagement.maybeOneEmployeeByToken(employeeToken)
                .map(employee -> {
                    EmployeeInfo info = EmployeeInfo.createEmployeeInfo(employee);
                    return info.createEmployeeProto(res);
                });
    }

    @Override
    @Deprecated
    public Employee getEmployeeByToken(String employeeToken) {
        // Waits synchronously: a found employee becomes Optional.of, a missing one becomes
        // Optional.empty through toSingle, and getValueOrDefault also falls back to empty.
        // getValueOrNull then returns null when no employee matches.
        return Rx2BlockingSupport.getValueOrDefault(
                passcodeEmployeeManagement.maybeOneEmployeeByToken(employeeToken)
                        .map(Optional::of)
                        .toSingle(Optional.empty())
                        .toObservable(),
                Optional.empty())
                .getValueOrNull();
    }

    @Override
    public boolean hasPermission(Permission permission) {
        // Wraps the single permission in a set so single and set checks share one code path.
        return hasAnyPermission(Collections.singleton(permission));
    }

    @Override
    public boolean hasAnyPermission(Set<Permission> permissions) {
        EmployeeManagementModeDecider.Mode mode = employeeManagementModeDecider.getMode();
        // With an empty set, passcode and login modes return false while OWNER returns true.
        switch (mode) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
                return hasAnyPermissionForPasscodeEmployeeManagement(permissions);
            case EMPLOYEE_LOGIN:
                return hasAnyPermissionForEmployeeLogin(permissions);
            case OWNER:
                return true;
            default:
                throw new IllegalStateException("Unknown mode for permissions check: " + mode.name());
        }
    }

    private boolean hasAnyPermissionForPasscodeEmployeeManagement(Set<Permission> permissions) {
        for (Permission permission : permissions) {
            if (passcodeEmployeeManagement.currentEmployeeHasPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasAnyPermissionForEmployeeLogin(Set<Permission> permissions) {
        // Any set containing CANCEL_BUYER_FLOW passes. For example, {ISSUE_REFUNDS,
        // CANCEL_BUYER_FLOW} returns true even if the employee holds neither string.
        if (permissions.contains(Permission.CANCEL_BUYER_FLOW)) {
            return true;
        }
        for (Permission permission : permissions) {
            if (doesMobileEmployeeHavePermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean doesMobileEmployeeHavePermission(Permission permission) {
        // Matches by the mobile key. ISSUE_REFUNDS checks "mobile_employee_issue_refunds", while
        // ACCESS_ONLINE_STORE checks "access_online_store".
        return accountStatusSettings.getEmployeeSettings().getEmployeesEntity().permissions.contains(
                permission.getMobilePermissionString());
    }

    private Employee getEmployeeForEmployeeLogin(AccountStatusSettings accountStatusSettings) {
        // The parameter shadows the field of the same name; every call site passes that field.
        return Employee.fromEmployeesEntity(accountStatusSettings.getEmployeeSettings().getEmployeesEntity());
    }

    @Override
    public boolean shouldAskForPasscode() {
        EmployeeManagementModeDecider.Mode mode = employeeManagementModeDecider.getMode();
        // Gives the same answers as canForcePasscodeReentry for each mode.
        switch (mode) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
                return true;
            case EMPLOYEE_LOGIN:
            case OWNER:
                return false;
            default:
                throw new IllegalStateException("Unable to check passcode enabled status for mode " + mode.name());
        }
    }

    @Override
    public Single<PasscodeEmployeeManagement.PasscodeResult> checkPermission(
            final EmployeeManagementAuthId authId, Set<Permission> permissions) {
        EmployeeManagementModeDecider.Mode mode = employeeManagementModeDecider.getMode();
        switch (mode) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
                // Only passcode mode can run this check. Every other mode throws, so callers need
                // shouldAskForPasscode to be true before calling.
                return passcodeEmployeeManagement.checkPermission(authId, permissions);
            case EMPLOYEE_LOGIN:
            case OWNER:
                throw new IllegalStateException("Impossible to check passcode in mode " + mode.name());
            default:
                throw new IllegalStateException("Unknown mode for permissions check: " + mode.name());
        }
    }

    @Override
    public boolean shouldDisplayFeature(Permission permission) {
        // Settings is visible to all employees
        if (permission.equals(Permission.SETTINGS)) {
            return true;
        }
        EmployeeManagementModeDecider.Mode mode = employeeManagementModeDecider.getMode();
        // Passcode and owner modes show every feature. Login mode hides features whose mobile key
        // the employee lacks, and unlike hasAnyPermission, it does not special-case
        // CANCEL_BUYER_FLOW.
        switch (mode) {
            case PASSCODE_EMPLOYEE_MANAGEMENT:
            case OWNER:
                return true;
            case EMPLOYEE_LOGIN:
                return doesMobileEmployeeHavePermission(permission);
            default:
                throw new IllegalStateException("Unknown mode for permissions check: " + mode.name());
        }
    }

    @Override
    public boolean shouldShowClockInButton() {
        EmployeeManagementModeDecider.Mode mode = employeeManagementModeDecider.getMode();
        // Passcode mode never shows the button; the other two modes also need timecards enabled.
        return (mode == EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN || mode == EmployeeManagementModeDecider.Mode.OWNER)
                && employeeManagementSettings.isTimecardEnabled();
    }

    @Override
    public boolean isPasscodeLocked() {
        // False in every mode except passcode mode, where it reflects the passcode manager's
        // unlock state.
        return employeeManagementModeDecider.getMode()
                == EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT
                && !passcodeEmployeeManagement.isUnlocked();
    }

    @Override
    public boolean onFreeTier() {

        // Without team permissions the merchant is never on the free tier. With them, free tier
        // means no active employee-management subscription.
        if (!accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions()) {
            return false;
        } else {
            return !accountStatusSettings.getSubscriptions().hasActiveEmployeeManagementSubscription();
        }
    }
}
