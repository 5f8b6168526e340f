/*
 * Result of a passcode check: either the matched employee, or a failure that carries no details.
 */
package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.permissions.Employee

internal sealed class PasscodeAuthenticationWorkerOutput {
  data class Success(val employee: Employee) : PasscodeAuthenticationWorkerOutput()
  object Failed : PasscodeAuthenticationWorkerOutput()
}
