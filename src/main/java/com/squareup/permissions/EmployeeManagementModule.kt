/*
 * Wires the employee-management and time-tracking implementations into Dagger: each abstract
 * @Binds maps a concrete class to the interface callers inject, and three of those classes are
 * also added to a qualified set of Scoped objects. The companion object supplies four Boolean
 * preferences read from the logged-in settings store, each told apart by its own qualifier
 * annotation.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.EmployeeManagementSettings
import com.squareup.settings.server.RealEmployeeManagementSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
abstract class EmployeeManagementModule {
  /**
   * Contributes RealEmployeeManagement to the Scoped set qualified with ForScope(LoggedInScope),
   * so whatever injects that set receives it, in addition to its EmployeeManagement binding below.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindEmployeeManagementAsScoped(
    realEmployeeManagement: RealEmployeeManagement
  ): Scoped

  @Binds
  abstract fun bindEmployeeManagement(
    realEmployeeManagement: RealEmployeeManagement
  ): EmployeeManagement

  @Binds
  abstract fun bindPasscodeEmployeeManagement(
    realPasscodeEmployeeManagement: RealPasscodeEmployeeManagement
  ): PasscodeEmployeeManagement

  /**
   * Same pattern as above: the passcode implementation is bound both as PasscodeEmployeeManagement
   * and as a member of the qualified Scoped set.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindPasscodeEmployeeManagementAsScoped(
    realPasscodeEmployeeManagement: RealPasscodeEmployeeManagement
  ): Scoped

  @Binds
  abstract fun bindEmployeeManagementPasscodeStateProvider(
    employeeManagementStateProvider: RealEmployeeManagementPasscodeStateProvider
  ): EmployeeManagementPasscodeStateProvider

  /**
   * RealTimeTrackingSettings is likewise bound twice, once into the qualified Scoped set and once
   * as TimeTrackingSettings.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindTimeTrackingSettingsAsScoped(
    realTimeTrackingSettings: RealTimeTrackingSettings
  ): Scoped

  @Binds
  abstract fun bindTimeTrackingSettings(
    realTimeTrackingSettings: RealTimeTrackingSettings
  ): TimeTrackingSettings

  @Binds
  abstract fun bindEmployeeManagementSettings(
    realEmployeeManagementSettings: RealEmployeeManagementSettings
  ): EmployeeManagementSettings

  @Binds
  abstract fun bindEmployeeManagementModeDecider(
    realEmployeeManagementModeDecider: RealEmployeeManagementModeDecider
  ): EmployeeManagementModeDecider

  /**
   * Callers that ask for EmployeesStore receive the SQLite-backed implementation.
   */
  @Binds
  abstract fun bindEmployeeStore(employeesStore: SqliteEmployeesStore): EmployeesStore

  companion object {
    /**
     * Each provider returns a Preference for the named key; when that key has never been written,
     * the value reads as false.
     */
    @Provides @EmployeeManagementSettings.TimecardEnabled fun provideTimecardEnabledPreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(TIMECARD_ENABLED, false)

    @Provides @EmployeeManagementSettings.PasscodeEmployeeManagementEnabled fun providePasscodeEmployeeManagementEnabledPreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(PASSCODE_EMPLOYEE_MANAGEMENT_ENABLED, false)

    @Provides @EmployeeManagementSettings.GuestModeEnabled fun provideGuestModeEnabledPreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(GUEST_MODE_ENABLED, false)

    @Provides @EmployeeManagementSettings.TransactionLockModeEnabled fun provideTransactionLockModeEnabledSetting(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(TRANSACTION_LOCK_MODE_ENABLED, false)

    /**
     * These strings are the stored preference keys, so renaming one leaves previously saved values
     * under the old key, and reads under the new key fall back to false.
     */
    const val PASSCODE_EMPLOYEE_MANAGEMENT_ENABLED = "passcode_employee_management_enabled"
    const val GUEST_MODE_ENABLED = "guest_mode_enabled"
    const val TRANSACTION_LOCK_MODE_ENABLED = "transaction_lock_mode_enabled"
    const val TIMECARD_ENABLED = "timecard_enabled"
  }
}
