package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.permissions.Employee

/** The team member whose passcode was entered. */
data class PasscodeWidgetOutput(val employee: Employee)
