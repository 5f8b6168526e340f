/*
 * Chooses which log-in/out or clock-in button the navigation bar shows, if any, from the
 * employee-management passcode state. Rendering keeps no state of its own. Each button carries a
 * callback from either the injected timecards launcher or passcode employee management. The
 * logged-in label comes from the initials helper below.
 */
package com.squareup.navigationbar.employeemanagement

import com.squareup.navigationbar.impl.R
import com.squareup.permissions.EmployeeManagementPasscodeState
import com.squareup.permissions.EmployeeManagementPasscodeState.PasscodeDisabled
import com.squareup.permissions.EmployeeManagementPasscodeState.PasscodeEnabled
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.timecards.api.TimecardsLauncher
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/** Decides what sort of NavigationBar `LogIn/Out` row to display if any. */
@Suppress("UNCHECKED_CAST")
class NavigationBarEmployeeManagementWorkflow
  @Inject constructor(
    private val timecardsLauncher: TimecardsLauncher,
    private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  ): StatelessWorkflow<EmployeeManagementPasscodeState, Unit, Any?>() {

  override fun render(
    props: EmployeeManagementPasscodeState,
    context: RenderContext
  ): Any? {
    return when {

      // Passcode off with time tracking on gives a clock-in button that opens the timecards
      // clock-in/out flow.
      props is PasscodeDisabled && props.timeTrackingEnabled ->
        ClockInButton(timecardsLauncher::showClockInOut)
      // Because && binds tighter than ||, this matches "enabled and logged out" or "logged in as
      // guest". The safe cast makes the guest check false for non-enabled states. Both cases show
      // "log in" and attempt a screen lock.
      props is PasscodeEnabled && props.isLoggedOut || (props as? PasscodeEnabled)?.isLoggedInAsGuest == true
        -> LogInOutButton(
          ResourceString(R.string.log_in),
          passcodeEmployeeManagement::attemptScreenLock
        )

      props is PasscodeEnabled && props.isLoggedInAsEmployee ->
        LogInOutButton(getLoggedInText(props), passcodeEmployeeManagement::attemptScreenLock)

      else -> null
    }
  }

  // Null or blank initials fall back to plain "log out" text. Otherwise, for example, initials
  // "AB" fill the "initials" key of the log_out_initials phrase.
  private fun getLoggedInText(state: PasscodeEnabled): TextModel<CharSequence> =
    state.employee?.initials.let { initials ->
      if (initials.isNullOrBlank()) {
        ResourceString(R.string.log_out)
      } else {
        PhraseModel(R.string.log_out_initials).with("initials", initials)
      }
    }
}
