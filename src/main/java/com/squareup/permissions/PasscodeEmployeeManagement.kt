package com.squareup.permissions

import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Team members sharing the owner's session, who unlock the device with a passcode or a badge. It
 * knows who is using the device now, checks their permissions and locks the device when asked or
 * when it sat unused.
 */
interface PasscodeEmployeeManagement {
  /** The outcome of a passcode check: the employee it named, or null when it named no one. */
  class PasscodeResult private constructor(@JvmField val employee: Employee?) {
    /** The passcode named an employee who was allowed. */
    @JvmField val didAuthorize: Boolean = employee != null

    companion object {
      @JvmField
      val EMPTY = PasscodeResult(null)

      @JvmStatic
      fun forPasscodeEmployeeManagement(employee: Employee?): PasscodeResult =
        if (employee == null) EMPTY else PasscodeResult(employee)
    }
  }

  /** Passcode employee management is allowed for this account. */
  val isAllowed: Boolean

  /** The device is in passcode employee management mode. */
  val isEnabled: Boolean

  fun onLockAttempt(): Observable<Boolean>

  fun onEmployeeLogOut(): Observable<Boolean>

  fun currentEmployee(): Observable<Optional<Employee>>

  fun currentEmployeeToken(): Observable<Optional<String>>

  fun onCurrentEmployeeChanged(): Observable<Unit>

  fun noPasscode(): Boolean

  fun shouldAutoLoginAsGuest(): Boolean

  fun onlyRequireForRestrictedActions(): Boolean

  fun canShowEmployeeManagementSettingsSection(): Boolean

  fun isTimeTrackingEnabled(): Boolean

  fun isCurrentEmployeeAGuest(): Boolean

  fun isTransactionLockModeEnabled(): Boolean

  fun getCurrentEmployee(): Employee?

  fun getCurrentEmployeeToken(): String?

  fun maybeOneEmployeeByToken(employeeToken: String?): Maybe<Employee>

  fun currentEmployeeHasPermission(permission: Permission): Boolean

  fun isUnlocked(): Boolean

  fun isPasscodeScreenShowing(): Observable<Boolean>

  fun isRepeatedLogin(): Boolean

  fun clearCurrentEmployee()

  fun unlock(authId: EmployeeManagementAuthId): Maybe<Employee>

  fun setCurrentUserToOwner(authId: EmployeeManagementAuthId): Maybe<Employee>

  fun setCurrentUser(
    authId: EmployeeManagementAuthId,
    permission: Permission?
  ): Maybe<Employee>

  fun unlockGuest()

  fun setCurrentEmployee(employee: Employee?)

  fun setCurrentEmployeeGuest()

  /** The active employee [authId] names who has one of [permissions]. */
  fun checkPermission(
    authId: EmployeeManagementAuthId,
    permissions: Set<Permission>
  ): Single<PasscodeResult>

  fun checkIfOwner(authId: EmployeeManagementAuthId): Single<PasscodeResult>

  fun checkIfAccountOwner(authId: EmployeeManagementAuthId): Single<PasscodeResult>

  fun getActiveEmployeeForAuthId(authId: EmployeeManagementAuthId): Maybe<Employee>

  fun getEmployeeForTimeTracking(passcode: String): Maybe<Employee>

  fun updateEmployeeTimecardId(
    employee: Employee,
    timecardId: String,
    clockinTime: String
  )

  fun onAppPause()

  fun onAppResume()

  fun onUserInteraction()

  fun attemptScreenLock()

  fun attemptScreenLock(shouldShowLockScreenInGuestMode: Boolean)

  fun isCurrentEmployeeNotClockedIn(): Boolean

  fun canCurrentEmployeeUseTimecards(): Boolean

  /** Keeps the screen from locking by itself until [until] completes. */
  fun disableTimer(until: Completable)

  fun isOwnerLoggedIn(): Boolean

  fun isAccountOwnerLoggedIn(): Boolean
}
