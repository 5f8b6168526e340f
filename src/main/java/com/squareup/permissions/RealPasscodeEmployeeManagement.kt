/*
 * Tracks which team member is signed in under passcode employee management and decides when and
 * how the screen locks. Unlock requests first try the shared team passcode, which yields the guest
 * employee. They then fall back to searching the employee list, with the search run on the
 * computation scheduler and the result delivered on the main scheduler. A match is logged to
 * analytics and stored in CurrentPasscodeEmployeeState. App pause, resume and user interaction
 * reschedule one delayed main-thread runnable that calls attemptScreenLock, which picks one of
 * four actions and publishes on the lock-attempt and log-out streams. onEnterScope must run to
 * wire setting changes and interactions, and disableTimer suspends the lock timer until a
 * Completable finishes.
 */
package com.squareup.permissions

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.permissions.EmployeeManagementAuthId.Badge
import com.squareup.permissions.EmployeeManagementAuthId.Passcode
import com.squareup.permissions.EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT
import com.squareup.permissions.PasscodeEmployeeManagement.PasscodeResult
import com.squareup.permissions.analytics.LogInTeamMember
import com.squareup.permissions.analytics.TeamManagementLogger
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.EmployeeManagementSettings
import com.squareup.settings.server.EmployeeManagementSettings.PasscodeAccess.NO_PASSCODE
import com.squareup.settings.server.EmployeeManagementSettings.PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION
import com.squareup.settings.server.Features.Feature.USE_UPDATED_GUEST_ACCESS
import com.squareup.thread.Computation
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.ui.UserInteraction
import com.squareup.util.Optional
import com.squareup.util.Preconditions
import com.squareup.util.Strings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

@SingleIn(LoggedInScope::class)
class RealPasscodeEmployeeManagement(
  private val employees: Employees,
  private val settings: EmployeeManagementSettings,
  private val mainThread: MainThread,
  private val accountStatusSettings: AccountStatusSettings,
  private val passcodesSettings: RealPasscodesSettings,
  private val employeeManagementModeDecider: EmployeeManagementModeDecider,
  private val employeeCacheUpdater: EmployeeCacheUpdater,
  @Main private val mainScheduler: Scheduler,
  @Computation private val computationScheduler: Scheduler,
  private val features: Features,
  private val currentPasscodeEmployeeState: CurrentPasscodeEmployeeState,
  private val analytics: Analytics,
  private val logger: TeamManagementLogger,
  private val userInteraction: UserInteraction,
  @Main private val threadEnforcer: ThreadEnforcer
) : PasscodeEmployeeManagement, Scoped {

  /**
   * Non-null only while the lock timer is disabled; holds the chain of Completables that must all
   * finish before scheduling resumes, and scheduleScreenLockAfterTime reads it to pick the
   * timeout.
   */
  private var disableTimerUntil: Completable? = null

  /**
   * Emits true when the passcode screen is shown and false after a successful unlock or guest
   * login; as a PublishSubject it replays nothing to late subscribers, and it is completed in
   * onExitScope.
   */
  private val publishLockAttempt = PublishSubject.create<Boolean>()

  override fun onLockAttempt(): Observable<Boolean> = publishLockAttempt

  /**
   * Emits false when the app should return home without the guest HUD, and true when the guest HUD
   * should be shown after a guest login.
   */
  private val publishEmployeeLogOut = PublishRelay.create<Boolean>()

  override fun onEmployeeLogOut(): Observable<Boolean> = publishEmployeeLogOut

  /**
   * One shared Runnable instance, so mainThread.cancel can remove exactly the callback that
   * executeDelayed posted earlier.
   */
  private val attemptScreenLockRunnable = Runnable { attemptScreenLock() }

  override fun currentEmployee(): Observable<Optional<Employee>> = currentPasscodeEmployeeState.currentEmployee()

  /**
   * An empty Optional stays empty; a present employee is mapped to its token.
   */
  override fun currentEmployeeToken(): Observable<Optional<String>> {
    return currentPasscodeEmployeeState.currentEmployee().map { currentEmployee ->
      currentEmployee.map { employee -> employee.token() }
    }
  }

  /**
   * distinctUntilChanged drops repeated emissions of an equal value, and the empty map turns each
   * change into a bare signal delivered on the main scheduler.
   */
  override fun onCurrentEmployeeChanged(): Observable<Unit> {
    return currentPasscodeEmployeeState.currentEmployee().distinctUntilChanged().map { }
        .observeOn(mainScheduler)
  }

  override val isAllowed: Boolean
    get() = employeeManagementModeDecider.isPasscodeEmployeeManagementModeAllowed

  override val isEnabled: Boolean
    get() = employeeManagementModeDecider.getMode() ==
      PASSCODE_EMPLOYEE_MANAGEMENT

  /**
   * True when passcode mode is off, or when updated guest access is on and access is NO_PASSCODE;
   * for example, mode on with the flag off always gives false here.
   */
  override fun noPasscode(): Boolean {
    return !isEnabled ||
      (
      features.isEnabled(USE_UPDATED_GUEST_ACCESS) &&
        settings.getPasscodeAccess() ==
        NO_PASSCODE
      )
  }

  /**
   * The called method already requires USE_UPDATED_GUEST_ACCESS, so this returns the same value as
   * onlyRequireForRestrictedActions.
   */
  override fun shouldAutoLoginAsGuest(): Boolean {
    return features.isEnabled(USE_UPDATED_GUEST_ACCESS) &&
      onlyRequireForRestrictedActions()
  }

  override fun onlyRequireForRestrictedActions(): Boolean {
    return features.isEnabled(USE_UPDATED_GUEST_ACCESS) &&
      settings.getPasscodeAccess() ==
        PASSCODE_FOR_RESTRICTED_ACTIONS
  }

  /**
   * Comparing against the current mode keeps repeated setting emissions from rerunning a
   * transition. onUserInteraction can start the lock timer only because the upgrade above has
   * already made isEnabled true. When disabling, the pending lock is cancelled before the mode is
   * downgraded.
   */
  private fun setEnabled(isEnabled: Boolean) {
    if (this.isEnabled != isEnabled) {
      if (isEnabled) {
        employeeManagementModeDecider.upgradeModeFromOwnerToPasscodeEmployeeManagement()
        currentPasscodeEmployeeState.refreshCurrentEmployee()
        employeeCacheUpdater.refresh()
        onUserInteraction()
      } else {
        cancelTimer()
        employeeManagementModeDecider.downgradeModeFromPasscodeEmployeeManagementToOwner()
        currentPasscodeEmployeeState.clearCurrentEmployee()
      }
    }
  }

  override fun canShowEmployeeManagementSettingsSection(): Boolean {
    return isAllowed || settings.canUseTimecards()
  }

  @Deprecated("")
  override fun isTimeTrackingEnabled(): Boolean {
    return settings.isTimecardEnabled
  }

  override fun isCurrentEmployeeAGuest(): Boolean {
    return currentPasscodeEmployeeState.isCurrentEmployeeGuest
  }

  /**
   * Outcomes: mode off gives false; team permissions give the setting; otherwise the setting is
   * used unless updated guest access is on with restricted-only access, which gives false.
   */
  override fun isTransactionLockModeEnabled(): Boolean {
    return when {
      !isEnabled -> {
        false
      }
      accountStatusSettings.merchantRegisterSettings.useTeamPermissions() -> {
        settings.isTransactionLockModeEnabled
      }
      !features.isEnabled(USE_UPDATED_GUEST_ACCESS) ||
        !onlyRequireForRestrictedActions() -> settings.isTransactionLockModeEnabled
      else -> {
        false
      }
    }
  }

  /**
   * Returns null when passcode mode is off, throws IllegalStateException when locked, and can
   * return the guest employee.
   */
  override fun getCurrentEmployee(): Employee? {
        if (!isEnabled) {
            return null
        }
        check(isUnlocked()) { "Cannot get current employee token when locked." }
        return currentPasscodeEmployeeState.currentEmployee
    }

  /**
   * The guest check comes before the lock check, so a guest session yields null instead of a
   * token.
   */
  override fun getCurrentEmployeeToken(): String? {
        if (!isEnabled) {
            return null
        }

        if (isCurrentEmployeeAGuest()) {
            return null
        }

        check(isUnlocked()) { "Cannot get current employee token when locked." }
        return currentPasscodeEmployeeState.currentEmployee!!.token
  }

  /**
   * Outside passcode mode no lookup happens and the Maybe completes empty.
   */
  override fun maybeOneEmployeeByToken(employeeToken: String?): Maybe<Employee> {
    return if (isEnabled) {
      employees.maybeOneEmployeeByToken(employeeToken)
    } else {
      Maybe.empty()
    }
  }

  /**
   * The order of checks matters. CANCEL_BUYER_FLOW passes for everyone when the cancel-passcode
   * feature is off. A guest is checked against the merchant's guest permissions, and a locked
   * state returns false.
   */
  override fun currentEmployeeHasPermission(permission: Permission): Boolean {
    Preconditions.nonNull(permission, "permission")
    if (permission === Permission.CANCEL_BUYER_FLOW &&
      !features.isEnabled(REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION)
    ) {
      return true
    }
    if (isCurrentEmployeeAGuest()) {
      return teamEmployeeHasAnyPermission(setOf(permission))
    }
    return if (currentPasscodeEmployeeState.currentEmployee == null) {
      false
    } else {
      currentPasscodeEmployeeState.currentEmployee!!.hasAnyPermission(setOf(permission))
    }
  }

  override fun isUnlocked(): Boolean = currentPasscodeEmployeeState.currentEmployee != null

  /**
   * startWith forces an immediate first evaluation; the map ignores the emitted value and reads
   * isEnabled and isUnlocked at that moment, and repeats are suppressed.
   */
  override fun isPasscodeScreenShowing(): Observable<Boolean> {
    return currentEmployee().startWith(Optional.empty<Employee>())
        .map { isEnabled && !isUnlocked() }
        .distinctUntilChanged()
  }

  override fun isRepeatedLogin(): Boolean = currentPasscodeEmployeeState.isRepeatedLogin

  override fun clearCurrentEmployee() {
    currentPasscodeEmployeeState.clearCurrentEmployee()
  }

  /**
   * The lock-screen unlock notifies lock-attempt listeners, requires no permission and accepts the
   * team passcode.
   */
  override fun unlock(authId: EmployeeManagementAuthId): Maybe<Employee> {
    return unlock(authId, true, null, true)
  }

  /**
   * Only active owner employees are searched, and the match is stored without analytics, logging
   * or listener notification.
   */
  override fun setCurrentUserToOwner(authId: EmployeeManagementAuthId): Maybe<Employee> {
    return getOwnerEmployee(authId)
        .doOnSuccess { employee -> currentPasscodeEmployeeState.setCurrentEmployee(employee) }
  }

  /**
   * Unlike unlock, this ignores the team passcode and leaves lock-attempt listeners untouched, but
   * still logs the login.
   */
  override fun setCurrentUser(
    authId: EmployeeManagementAuthId,
    permission: Permission?
  ): Maybe<Employee> {
    return unlock(authId, false, permission, false)
  }

  /**
   * @param notifyListeners also notify lock-attempt listeners that the screen was unlocked.
   */
  private fun unlock(
    authId: EmployeeManagementAuthId,
    notifyListeners: Boolean,
    permissionRequired: Permission?,
    allowTeamPasscodeUnlock: Boolean
  ): Maybe<Employee> {
    // Must run on the main thread; confine enforces it before any state is read.
    threadEnforcer.confine()

    // The team passcode is tried first only for passcode auth ids; with no required permission the
    // set is empty, so a matching team passcode alone yields the guest.
    val maybeEmployee: Maybe<Employee> = if (authId is Passcode && allowTeamPasscodeUnlock) {
      val passcode = authId.passcode
      val permissions =
        if (permissionRequired == null) emptySet<Permission>() else setOf(permissionRequired)
      getTeamEmployeeForPasscodeAndPermission(passcode, permissions)
    } else {
      Maybe.empty<Employee>()
    }

    // The employee-list search runs only if the team passcode produced nothing. For the guest, the
    // role token logged is the merchant's team role token, because the guest object is not a real
    // team member.
    return maybeEmployee.switchIfEmpty(getEmployee(authId, permissionRequired))
        .doOnSuccess(Consumer { employee ->
          val roleToken = if (employee === CurrentPasscodeEmployeeState.GUEST_EMPLOYEE) {
            getTeamRoleToken()
          } else {
            employee.roleToken()
          }

          analytics.logEvent(EmployeeManagementEvent.forPasscodeLogin(
              analyticsVersion, employee.token(),
              roleToken
          ))

          logger.setTeamMemberToken(employee.token())

          logger.log(
              LogInTeamMember(
                  analyticsVersion, roleToken,
                  LogInTeamMember.LoginSource.PASSCODE, true
              )
          )

        // When passcode mode is off, any stored employee is cleared before the match is stored.
        if (!isEnabled) {
          currentPasscodeEmployeeState.clearCurrentEmployee()
        }
        currentPasscodeEmployeeState.setCurrentEmployee(employee)
        if (notifyListeners) {
          notifyListenersOfLockAttempt(false)
        }
      })
  }

  /**
   * Searches a snapshot, the first emission of the employee list; with a permission, only active
   * employees holding it are candidates, and an empty-completing list surfaces as an error from
   * firstOrError.
   */
  private fun getEmployee(
    authId: EmployeeManagementAuthId,
    permission: Permission?
  ): Maybe<Employee> {

    val source = if (permission != null) {
      employees.activeEmployeesWithAnyPermission(setOf(permission))
    } else {
      employees.activeEmployees()
    }

    return source.firstOrError()
        .flatMapMaybe(getEmployee(authId))
  }

  /**
   * Logs a login with a null employee token and the team role token, then stores the guest. With
   * updated guest access it also cancels any pending lock, because guests get no lock timer.
   * Finally it reports an unlock.
   */
  override fun unlockGuest() {
    analytics.logEvent(
        EmployeeManagementEvent.forPasscodeLogin(
            analyticsVersion,
            null,
            accountStatusSettings.merchantRegisterSettings.getTeamRoleToken()
        )
    )

    logger.log(
        LogInTeamMember(
            analyticsVersion,
            accountStatusSettings.merchantRegisterSettings.getTeamRoleToken(),
            LogInTeamMember.LoginSource.PASSCODE,
            true
        )
    )

    setCurrentEmployeeGuest()

    if (features.isEnabled(USE_UPDATED_GUEST_ACCESS)) {
      cancelTimer()
    }

    notifyListenersOfLockAttempt(false)
  }

  override fun setCurrentEmployee(employee: Employee?) {
    currentPasscodeEmployeeState.setCurrentEmployee(employee)
  }

  override fun setCurrentEmployeeGuest() {
    threadEnforcer.confine()
    currentPasscodeEmployeeState.setCurrentEmployeeGuest()
  }

  /**
   * Throws on an empty permission set. Badges skip the team passcode. The Single always succeeds,
   * wrapping the matched employee or null when nothing matches.
   */
  override fun checkPermission(
    authId: EmployeeManagementAuthId,
    permissions: Set<Permission>
  ): Single<PasscodeResult> {
    Preconditions.nonEmpty(
        permissions, "permissions"
    )
    val maybeEmployee: Maybe<Employee> = when (authId) {
      is Badge -> {
        Maybe.empty()
      }
      is Passcode -> {
        getTeamEmployeeForPasscodeAndPermission(authId.passcode, permissions)
      }
    }

    val source = employees.activeEmployeesWithAnyPermission(permissions)
    return maybeEmployee.switchIfEmpty(
        source.firstOrError().flatMapMaybe(getEmployee(authId))
    ).map<PasscodeResult> { employee ->
      PasscodeResult.forPasscodeEmployeeManagement(
          employee
      )
    }
        .toSingle(PasscodeResult.forPasscodeEmployeeManagement(null))
  }

  /**
   * Searches only the active owners with the shared matcher.
   */
  private fun getOwnerEmployee(authId: EmployeeManagementAuthId): Maybe<Employee> {
    return employees.activeOwnerEmployees.flatMap(getEmployee(authId))
  }

  /**
   * Wraps the single account owner in a one-element set so the shared set-based matcher can be
   * reused.
   */
  private fun getAccountOwnerEmployee(authId: EmployeeManagementAuthId): Maybe<Employee> {
    return employees.accountOwnerEmployee.map { employee -> setOf(employee!!) }
        .flatMap(getEmployee(authId))
  }

  /**
   * Reads the current passcode settings once, matching only when the team passcode is enabled and
   * equal. A match becomes GUEST_EMPLOYEE, which is then kept only if no permissions are required
   * or the guest holds at least one of them.
   */
  private fun getTeamEmployeeForPasscodeAndPermission(
    passcode: String,
    permissions: Set<Permission>
  ): Maybe<Employee> {
    return passcodesSettings.state().firstElement()
        .filter { passcodeState ->
          passcodesSettings.isTeamPasscodeEnabled(
              passcodeState
          ) &&
            passcodeState.teamPasscode == passcode
        }
        .map { CurrentPasscodeEmployeeState.GUEST_EMPLOYEE }
        .filter { employee -> permissions.isEmpty() || teamEmployeeHasAnyPermission(permissions) }
  }

  /**
   * Any-of semantics over permission strings; for example, {A, B} with guest permissions
   * containing only B's string returns true, and an empty set throws.
   */
  private fun teamEmployeeHasAnyPermission(permissions: Set<Permission>): Boolean {
    Preconditions.nonEmpty(permissions, "permissions")
    val guestPermissions =
      accountStatusSettings.merchantRegisterSettings.guestPermissions
    for (permission in permissions) {
      if (guestPermissions.contains(permission.permissionString)) {
        return true
      }
    }
    return false
  }

  /**
   * No match yields PasscodeResult.EMPTY, unlike checkPermission, which wraps null.
   */
  override fun checkIfOwner(
    authId: EmployeeManagementAuthId
  ): Single<PasscodeResult> {
    return getOwnerEmployee(authId).map<PasscodeResult> { employee ->
      PasscodeResult.forPasscodeEmployeeManagement(
          employee
      )
    }
        .toSingle(PasscodeResult.EMPTY)
  }

  /**
   * The mode check runs in doOnSubscribe, so a wrong mode surfaces as an error to the subscriber
   * when subscribed, not when this method is called.
   */
  override fun checkIfAccountOwner(
    authId: EmployeeManagementAuthId
  ): Single<PasscodeResult> {

    return getAccountOwnerEmployee(authId).doOnSubscribe {
      val mode = employeeManagementModeDecider.getMode()
      check(
          mode === PASSCODE_EMPLOYEE_MANAGEMENT
      ) { "Not possible to check account owner passcode in mode ${mode.name}" }
    }
        .map<PasscodeResult> { employee ->
          PasscodeResult.forPasscodeEmployeeManagement(
              employee
          )
        }
        .toSingle(PasscodeResult.EMPTY)
  }

  /**
   * Matches only against the first snapshot of active employees.
   */
  override fun getActiveEmployeeForAuthId(authId: EmployeeManagementAuthId): Maybe<Employee> {
    threadEnforcer.confine()
    return employees.activeEmployees().firstOrError().flatMapMaybe(getEmployee(authId))
  }

  /**
   * Searches all employees, not only active ones, matching the plain passcode.
   */
  override fun getEmployeeForTimeTracking(passcode: String): Maybe<Employee> {
    threadEnforcer.confine()
    return employees.allEmployees().firstOrError()
        .flatMapMaybe(getEmployee(Passcode(passcode)))
  }

  /**
   * Fire-and-forget: the subscription is not kept, so the result is not observed here.
   */
  override fun updateEmployeeTimecardId(employee: Employee, timecardId: String, clockinTime: String) {
    employees.setTimecardId(employee, timecardId, clockinTime).subscribe()
  }

  /**
   * Runs only when the lock timer applies and the timeout setting locks on backgrounding; the
   * fixed delay replaces any pending interaction timer.
   */
  override fun onAppPause() {
    threadEnforcer.confine()
    if (!shouldScheduleLockScreen()) {
      return
    }
    val timeout = settings.getTimeout()
    if (timeout.shouldLockOnAppBackgrounded()) {
      scheduleScreenLockAfterTime(LOCK_IN_BACKGROUND_AFTER_MS)
    }
  }

  /**
   * Returning to the foreground restarts the full configured timeout, replacing the shorter
   * background delay.
   */
  override fun onAppResume() {
    threadEnforcer.confine()
    if (!shouldScheduleLockScreen()) {
      return
    }
    scheduleScreenLockAfterUserInteraction()
  }

  /**
   * Each interaction cancels and reposts the runnable, so the lock fires only after a full timeout
   * with no interaction.
   */
  override fun onUserInteraction() {
    if (!shouldScheduleLockScreen()) {
      return
    }
    scheduleScreenLockAfterUserInteraction()
  }

  override fun attemptScreenLock() {
    attemptScreenLock(true)
  }

  /**
   * Both tokens are captured before any branch changes state, so logout events name the employee
   * who was signed in. For a guest, the employee token is null and the team member token is the
   * team role token.
   */
  override fun attemptScreenLock(shouldShowLockScreenInGuestMode: Boolean) {
    val currentEmployeeToken = if (isUnlocked()) getCurrentEmployeeToken() else null
    val currentTeamMemberToken: String? =
        if (currentPasscodeEmployeeState.currentEmployee == null) null else {
          if (isCurrentEmployeeAGuest()) {
            getTeamRoleToken()
          } else {
            currentPasscodeEmployeeState.currentEmployee!!.roleToken
          }
        }
    when (getAttemptScreenLockAction(shouldShowLockScreenInGuestMode)) {
      // Only signals a return home; the current employee is left unchanged.
      AttemptScreenLockAction.SHOW_HOME_SCREEN -> publishEmployeeLogOut.accept(false)
      AttemptScreenLockAction.SHOW_PASSCODE_SCREEN -> {
        analytics.logEvent(
            EmployeeManagementEvent.forPasscodeLogout(
                analyticsVersion, currentEmployeeToken,
                currentTeamMemberToken
            )
        )
        logger.setTeamMemberToken(null)
        notifyListenersOfLockAttempt(true)
      }
      // Switches straight to guest without logging a logout and without clearing first, then
      // returns home without the HUD.
      AttemptScreenLockAction.LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_NO_HUD -> {
        logger.setTeamMemberToken(null)
        setCurrentEmployeeGuest()

        analytics.logEvent(
            EmployeeManagementEvent.forPasscodeLogin(
                analyticsVersion, null,
                getTeamRoleToken()
            )
        )

        logger.log(
            LogInTeamMember(
                analyticsVersion, getTeamRoleToken(),
                LogInTeamMember.LoginSource.PASSCODE, true
            )
        )

        publishEmployeeLogOut.accept(false)
      }
      // Logs the previous employee's logout, clears them, logs the guest login, and then publishes
      // true so the guest HUD is shown.
      AttemptScreenLockAction.LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_WITH_HUD -> {
        analytics.logEvent(
            EmployeeManagementEvent.forPasscodeLogout(
                analyticsVersion, currentEmployeeToken,
                currentTeamMemberToken
            )
        )
        logger.setTeamMemberToken(null)

        clearCurrentEmployee()
        setCurrentEmployeeGuest()

        analytics.logEvent(
            EmployeeManagementEvent.forPasscodeLogin(
                analyticsVersion, null,
                getTeamRoleToken()
            )
        )

        logger.log(
            LogInTeamMember(
                analyticsVersion, getTeamRoleToken(),
                LogInTeamMember.LoginSource.PASSCODE, true
            )
        )

        publishEmployeeLogOut.accept(true)
      }
    }
  }

  /**
   * For example, with restricted-only access and a real employee signed in under team permissions,
   * the WITH_HUD action is chosen only if the team passcode is enabled and not required after
   * logout; otherwise the branch falls through to SHOW_PASSCODE_SCREEN.
   */
  private fun getAttemptScreenLockAction(shouldShowLockScreenInGuestMode: Boolean): AttemptScreenLockAction {
    if (noPasscode()) {
      return AttemptScreenLockAction.SHOW_HOME_SCREEN
    } else if (onlyRequireForRestrictedActions()) {
      if (!isUnlocked() || isCurrentEmployeeAGuest()) {
        if (shouldShowLockScreenInGuestMode) {
          return AttemptScreenLockAction.SHOW_PASSCODE_SCREEN
        } else {
          return AttemptScreenLockAction.LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_NO_HUD
        }
      } else {
        // Show the guest HUD without requiring an employee passcode when team permissions are off, or when the team passcode is enabled and not required after logout.
        val passcodesState = passcodesSettings.latestState
        if (!accountStatusSettings.merchantRegisterSettings.useTeamPermissions() ||
            passcodesSettings.isTeamPasscodeEnabled(passcodesState) && !passcodesState.requirePasscodeAfterLogout
        ) {
          return AttemptScreenLockAction.LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_WITH_HUD
        }
      }
    }
    return AttemptScreenLockAction.SHOW_PASSCODE_SCREEN
  }

  override fun isCurrentEmployeeNotClockedIn(): Boolean {
    // Not clocked in means a blank timecardId; the left operand already rules out guests before
    // getCurrentEmployee is dereferenced.
    return canCurrentEmployeeUseTimecards() && Strings.isBlank(getCurrentEmployee()!!.timecardId)
  }

  override fun canCurrentEmployeeUseTimecards(): Boolean {
    return settings.isTimecardEnabled && !isCurrentEmployeeAGuest() && getCurrentEmployee()!!.canTrackTime
  }

  /**
   * Cancels the pending lock and drops the previous subscription. A disable that is still active
   * is chained with andThen, so the timer stays off until the earlier Completable and then the new
   * one complete. On completion the flag clears and the full interaction timeout restarts.
   */
  override fun disableTimer(until: Completable) {
    var until = until
    cancelTimer()
    disableTimerDisposable.dispose()

    if (disableTimerUntil == null) {
      Timber.tag("RealPasscodeEmployeeManagement").d("disable passcode timer")
    } else {
      Timber.tag("RealPasscodeEmployeeManagement").d("re-disable passcode timer")
      until = disableTimerUntil!!.andThen(until)
    }

    disableTimerUntil = until
    disableTimerDisposable = until.subscribe {
      Timber.tag("RealPasscodeEmployeeManagement").d("enable passcode timer")
      disableTimerUntil = null
      scheduleScreenLockAfterUserInteraction()
    }
  }

  /**
   * Starts already disposed, so the first dispose in disableTimer or onExitScope does nothing.
   */
  private var disableTimerDisposable: Disposable = Disposables.disposed()

  /**
   * The unlocked check comes first because getCurrentEmployee throws when locked.
   */
  override fun isOwnerLoggedIn(): Boolean {
    if (!isUnlocked()) {
      return false
    }
    val employee = getCurrentEmployee()
    return employee != null && employee.isOwner
  }

  override fun isAccountOwnerLoggedIn(): Boolean {
    if (!isUnlocked()) {
      return false
    }
    val employee = getCurrentEmployee()
    return employee != null && employee.isAccountOwner
  }

  private fun cancelTimer() {
    threadEnforcer.confine()
    // Removes the pending lock runnable if one was posted; must run on the main thread.
    mainThread.cancel(attemptScreenLockRunnable)
  }

  private fun scheduleScreenLockAfterUserInteraction() {
    val requestedTimeoutMs = settings.getTimeout().timeoutInMs()
    scheduleScreenLockAfterTime(requestedTimeoutMs)
  }

  /**
   * Any pending lock is cancelled first. For example, with no disable active and a 30000 ms
   * timeout, the runnable is posted for 30000 ms. While disabled, the NEVER timeout is used
   * instead, and a non-positive result posts nothing.
   */
  private fun scheduleScreenLockAfterTime(requestedTimeoutMs: Int) {
    cancelTimer()
    val timeoutMs =
        if (disableTimerUntil == null) requestedTimeoutMs else EmployeeManagementSettings.Timeout.NEVER.timeoutInMs()
    if (timeoutMs > 0) {
      mainThread.executeDelayed(attemptScreenLockRunnable, timeoutMs.toLong())
    }
  }

  private fun notifyListenersOfLockAttempt(isLocked: Boolean) {
    // Emits on the main thread only, enforced by confine.
    threadEnforcer.confine()
    publishLockAttempt.onNext(isLocked)
  }

  // Checks each employee against the auth id on the computation scheduler and emits the first match.
  private fun getEmployee(authId: EmployeeManagementAuthId): Function<Set<Employee>, Maybe<Employee>> {
    // Each check is hopped onto the computation scheduler via flatMapMaybe, so "first" means first
    // to finish, not first in set order. Passcode matches exclude employees with an active badge
    // pairing, and the result is delivered on the main scheduler.
    return Function { employees ->
      Observable.fromIterable(employees)
          .flatMapMaybe {
            Single.just(it)
                .observeOn(computationScheduler)
                .filter { employee ->
                  when (authId) {
                    is Badge -> employee.activeBadgePairingUuid() == authId.badgePairingUuid
                    is Passcode ->
                      employee.hasPasscode(authId.passcode) && employee.activeBadgePairingId == null
                  }
                }
          }
          .firstElement()
          .observeOn(mainScheduler)
    }
  }

  /**
   * With updated guest access, a guest session never gets a lock timer.
   */
  private fun shouldScheduleLockScreen(): Boolean {
    return if (features.isEnabled(USE_UPDATED_GUEST_ACCESS)) {
      isEnabled && !isCurrentEmployeeAGuest()
    } else {
      isEnabled
    }
  }

  override fun onExitScope() {
    // Completing the subject ends every lock-attempt subscriber, and disposing stops any pending
    // disableTimer completion from rescheduling a lock.
    publishLockAttempt.onComplete()
    disableTimerDisposable.dispose()
  }

  override fun onEnterScope(scope: MortarScope) {
    // Every subscription made here is disposed when the scope exits. A time-tracking change
    // refreshes the employee cache only in timecard-only owner mode.
    val onEmployeeManagementSettingChanged =
      settings.onEmployeeManagementSettingChanged().subscribe { this.setEnabled(it) }
    MortarScopes.disposeOnExit(scope, onEmployeeManagementSettingChanged)
    val onTimeTrackingSettingChanged = settings.onTimeTrackingSettingChanged()
        .subscribe { aBoolean ->
          if (employeeManagementModeDecider.isTimecardOnlyOwnerMode()) {
            employeeCacheUpdater.refresh()
          }
        }
    MortarScopes.disposeOnExit(scope, onTimeTrackingSettingChanged)
    val onUserInteraction = userInteraction.userInteractions.subscribe { onUserInteraction() }
    MortarScopes.disposeOnExit(scope, onUserInteraction)
    // If we enter the scope and the device is configured to auto-login guests, set the current employee to guest.
    if (shouldAutoLoginAsGuest()) {
      // Any stored employee is cleared before the guest is set.
      clearCurrentEmployee()
      setCurrentEmployeeGuest()
    }
  }

  private fun getTeamRoleToken(): String =
    accountStatusSettings.merchantRegisterSettings.teamRoleToken

  /**
   * v1 when updated guest access is off, v2 when it is on without team permissions, and v3 when
   * both are on.
   */
  private val analyticsVersion: String
    get() = when {
      !features.isEnabled(USE_UPDATED_GUEST_ACCESS) -> "v1"
      !accountStatusSettings.merchantRegisterSettings.useTeamPermissions() -> "v2"
      else -> "v3"
    }

  companion object {
    /**
     * Delay in milliseconds before locking after the app goes to the background.
     */
    private const val LOCK_IN_BACKGROUND_AFTER_MS = 5000
  }

  /**
   * Supplies a new CurrentPasscodeEmployeeState, so each injected instance owns its own employee
   * state; the primary constructor lets a caller pass one in.
   */
  @Inject constructor(
    employees: Employees,
    settings: EmployeeManagementSettings,
    mainThread: MainThread,
    accountStatusSettings: AccountStatusSettings,
    passcodesSettings: RealPasscodesSettings,
    employeeManagementModeDecider: EmployeeManagementModeDecider,
    employeeCacheUpdater: EmployeeCacheUpdater,
    @Main mainScheduler: Scheduler,
    @Computation computationScheduler: Scheduler,
    features: Features,
    analytics: Analytics,
    logger: TeamManagementLogger,
    userInteraction: UserInteraction,
    @Main threadEnforcer: ThreadEnforcer
  ) : this(
      employees,
      settings,
      mainThread,
      accountStatusSettings,
      passcodesSettings,
      employeeManagementModeDecider,
      employeeCacheUpdater,
      mainScheduler,
      computationScheduler,
      features,
      CurrentPasscodeEmployeeState(),
      analytics,
      logger,
      userInteraction,
      threadEnforcer
  )

  private enum class AttemptScreenLockAction {
    // SHOW_HOME_SCREEN returns home without changing the employee, while SHOW_PASSCODE_SCREEN
    // reports a lock to listeners.
    SHOW_HOME_SCREEN,
    SHOW_PASSCODE_SCREEN,
        /**
         * Automatically log in as the guest employee and return the merchant to the home screen,
         * without showing the guest HUD.
         */
    LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_NO_HUD,
        /**
         * Automatically log in as the guest employee and return the merchant to the home screen,
         * showing the guest HUD.
         */
    LOG_IN_GUEST_AND_SHOW_HOME_SCREEN_WITH_HUD
  }
}
