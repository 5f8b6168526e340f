package com.squareup.teamapplet

import com.squareup.permissions.Employee

/** The employee who authorized entering the team applet, null when none has. */
interface TeamAppletAuthorizingEmployeeHolder {
  var authorizingEmployee: Employee?
}
