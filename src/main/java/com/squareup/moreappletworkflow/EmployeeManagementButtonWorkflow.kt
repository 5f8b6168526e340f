/*
 * Turns the employee-management passcode state into an optional button for the More applet, or
 * null when no button applies. A clock in/out button appears when the passcode is disabled but
 * time tracking is on. When the passcode is enabled, a log-in button appears for logged-out or
 * guest users, and a log-out button for employees. Each button's click sends one of two prebuilt
 * actions through the render context's action sink; the actions only call the launcher or screen
 * lock and emit no output.
 */
package com.squareup.moreappletworkflow

import com.squareup.moreappletworkflow.impl.R
import com.squareup.permissions.EmployeeManagementPasscodeState
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.timecards.api.TimecardsLauncher
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class EmployeeManagementButtonWorkflow @Inject constructor(
  timecardsLauncher: TimecardsLauncher,
  passcodeEmployeeManagement: PasscodeEmployeeManagement
) : StatelessWorkflow<EmployeeManagementPasscodeState, Unit, EmployeeManagementButton?>() {

  /**
   * Built once per workflow instance and reused on every render; because the workflow is
   * stateless, applying it changes nothing but the call it makes.
   */
  private val clockInOutAction = action {
    timecardsLauncher.showClockInOut()
  }

  private val logInOutAction = action {
    passcodeEmployeeManagement.attemptScreenLock()
  }

  override fun render(
    renderProps: EmployeeManagementPasscodeState,
    context: RenderContext
  ): EmployeeManagementButton? {
    // A disabled passcode with time tracking off matches no branch and yields no button.
    return when {
      renderProps is EmployeeManagementPasscodeState.PasscodeDisabled &&
        renderProps.timeTrackingEnabled -> {
        EmployeeManagementButton(
          text = ResourceString(R.string.clock_in_out)
        ) {
          context.actionSink.send(clockInOutAction)
        }
      }

      renderProps is EmployeeManagementPasscodeState.PasscodeEnabled -> {
        when {
          // Checked before the employee case, so if several login flags were true the log-in
          // button wins; both buttons send the same screen-lock action.
          renderProps.isLoggedOut || renderProps.isLoggedInAsGuest -> EmployeeManagementButton(
            text = ResourceString(R.string.passcode_log_in)
          ) {
            context.actionSink.send(logInOutAction)
          }

          renderProps.isLoggedInAsEmployee -> EmployeeManagementButton(
            text = getLoggedInText(renderProps)
          ) {
            context.actionSink.send(logInOutAction)
          }

          else -> null
        }
      }

      else -> null
    }
  }

  // Shows the employee's initials on the log-out button when they are known.
  private fun getLoggedInText(enabled: EmployeeManagementPasscodeState.PasscodeEnabled): TextModel<CharSequence> =
    enabled.employee?.initials?.takeIf { it.isNotBlank() }?.let {
      // Null or blank initials fall back to the plain log-out text; for initials "AB" the phrase's
      // "initials" placeholder is filled with "AB".
      PhraseModel(R.string.passcode_log_out_initials)
        .with("initials", it)
    } ?: ResourceString(R.string.passcode_log_out)
}
