/*
 * Supplies a do-nothing holder for the activity scope, whose authorizing employee is just a
 * settable field starting null.
 */
package com.squareup.teamapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.Employee
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoopTeamAppletAuthorizingEmployeeHolder @Inject constructor() :
  TeamAppletAuthorizingEmployeeHolder {
  override var authorizingEmployee: Employee? = null
}
