/*
 * Merges passcode employee management and permission enforcer streams into one stream of lock
 * screen and permission denied events. It also decides whether the lock screen should show now. A
 * hide after an employee change is gated by lockScreenShouldShow, which reads jail and passcode
 * state when each change arrives. Log outs reset the container history only while events has a
 * subscriber, once per subscriber.
 */
package com.squareup.permissions.ui

import com.squareup.analytics.Analytics
import com.squareup.hudtoaster.HudToaster
import com.squareup.jailkeeper.JailKeeper
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.analytics.TeamManagementLogger
import com.squareup.permissions.ui.LockScreenMonitor.Event
import com.squareup.permissions.ui.LockScreenMonitor.Event.HideLockScreen
import com.squareup.permissions.ui.LockScreenMonitor.Event.HidePermissionDenied
import com.squareup.permissions.ui.LockScreenMonitor.Event.ShowLockScreen
import com.squareup.permissions.ui.LockScreenMonitor.Event.ShowPermissionDenied
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.ui.main.PosContainer
import com.squareup.ui.timecards.api.TimecardsLauncher
import io.reactivex.Observable
import javax.inject.Inject

class RealLockScreenMonitor @Inject constructor(
  private val analytics: Analytics,
  private val logger: TeamManagementLogger,
  private val features: Features,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val accountStatusSettings: AccountStatusSettings,
  private val posContainer: PosContainer,
  private val hudToaster: HudToaster,
  private val timecardsStarter: TimecardsLauncher,
  private val jailKeeper: JailKeeper
) : LockScreenMonitor {

  /**
   * The streams are taken from their sources once, at construction. Merge emits events in arrival
   * order, completes only after all four sources complete, and ends at the first error from any of
   * them.
   */
  override val events: Observable<Event> = Observable.merge(
      // A lock attempt that asks for the passcode screen (true) locks; the others leave it.
      passcodeEmployeeManagement.onLockAttempt()
          .filter { it }
          .map { ShowLockScreen },
      // Someone unlocked: the lock screen goes once nobody is left locked out.
      passcodeEmployeeManagement.onCurrentEmployeeChanged()
          .filter { !lockScreenShouldShow() }
          .map { HideLockScreen },
      // A log out that goes to the home screen instead of the lock screen.
      passcodeEmployeeManagement.onEmployeeLogOut()
          .doOnNext { posContainer.resetHistory() }
          .map { HideLockScreen },
      employeePermissionEnforcer.shouldBeShowingPermissionDeniedScreenDebounced()
          .map { showing -> if (showing) ShowPermissionDenied else HidePermissionDenied }
  )

  /**
   * True only when all four checks hold. For example, it is false whenever the jail is locked. It
   * is also false when passcodes are enabled and set but an employee is unlocked.
   */
  override fun lockScreenShouldShow(): Boolean =
    !jailKeeper.state.isLocked &&
        passcodeEmployeeManagement.isEnabled &&
        !passcodeEmployeeManagement.noPasscode() &&
        !passcodeEmployeeManagement.isUnlocked()
}
