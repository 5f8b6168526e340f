/*
 * Mirrors the time tracking setting in a relay. onEnterScope seeds the relay with the stored value
 * and then follows each change, and state() passes the values on without repeats.
 */
package com.squareup.permissions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.settings.server.EmployeeManagementSettings
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Time tracking as [EmployeeManagementSettings] stores it. While the logged-in scope lives, each
 * change of the setting is followed; the state starts from the stored value.
 */
@SingleIn(LoggedInScope::class)
class RealTimeTrackingSettings @Inject constructor(
  private val employeeManagementSettings: EmployeeManagementSettings
) : TimeTrackingSettings, Scoped {
  /**
   * Has no starting value, so state() emits nothing until onEnterScope has run.
   */
  private val state = BehaviorRelay.create<TimeTrackingSettings.State>()

  override fun onEnterScope(scope: MortarScope) {
    // Seeded before subscribing to changes, so the first value is the stored one even if no change
    // ever comes.
    state.accept(TimeTrackingSettings.State(employeeManagementSettings.isTimecardEnabled))
    employeeManagementSettings.onTimeTrackingSettingChanged().subscribeWith(scope) { enabled ->
      state.accept(TimeTrackingSettings.State(enabled))
    }
  }

  override fun onExitScope() = Unit

  /**
   * Drops a State equal to the one before it, as judged by State's equals.
   */
  override fun state(): Observable<TimeTrackingSettings.State> = state.distinctUntilChanged()

  /**
   * Writes the setting only. The relay changes when the settings report the change through
   * onTimeTrackingSettingChanged.
   */
  override fun enableOrDisableTimeTracking(enable: Boolean) {
    employeeManagementSettings.setBoolean(EmployeeManagementSettings.FieldName.TIME_TRACKING, enable)
  }
}
