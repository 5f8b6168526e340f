/*
 * Decides whether the disputes notification and popup should show, using account settings,
 * employee permission, a per-minute tick and two persisted timestamps. disputeNotification
 * combines its sources only as triggers and recomputes the answer from current state on each
 * emission; shouldShowPopup layers the popup timestamp on top of it. markReportSeen and
 * markPopupClosed write the clock's current time into those preferences, whose observables
 * re-trigger the streams. On scope exit both timestamps are deleted.
 */
package com.squareup.disputes

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.thread.Main
import com.squareup.util.Clock
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * [HandlesDisputes] implementation. [markReportSeen] and [markPopupClosed] update Preferences
 * that are read by subscribers of [disputeNotification] and [shouldShowPopup].
 */
@SingleIn(LoggedInScope::class)
class RealHandlesDisputes @Inject constructor(
  private val settings: AccountStatusSettings,
  private val employeeManagement: EmployeeManagement,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val clock: Clock,
  @LastSeenDisputesReport private val lastSeenDisputesReport: Preference<Long>,
  @LastSeenDisputesPopup private val lastSeenDisputesPopup: Preference<Long>,
  @Main private val mainScheduler: Scheduler
) : HandlesDisputes, Scoped {

  /**
   * 86,400,000 milliseconds.
   */
  private val millisInADay = TimeUnit.DAYS.toMillis(1)

  override fun isVisible(): Boolean = settings.disputesSettings.canSeeDisputes()

  /**
   * Recomputed on every read; all four conditions must hold, and evaluation stops at the first
   * false one.
   */
  private val hasDisputeNotification: Boolean
    get() = isVisible()
        && settings.disputesSettings.hasActiveDisputes()
        && employeeManagement.hasPermission(Permission.MANAGE_DISPUTES)
        && hasNotSeenDisputesReportInLastDay()

  /**
   * combineLatest emits only after every source has emitted once; the leading just(0L) makes the
   * timer source emit immediately instead of after the first minute.
   */
  override fun disputeNotification(): Observable<Boolean> = Observables.combineLatest(
      settings.settingsAvailableRx2(),
      lastSeenDisputesReport.asObservable(),
      passcodeEmployeeManagement.onCurrentEmployeeChanged(),
      // Re-evaluates the notification once per minute.
      Observable.just(0L).concatWith(Observable.interval(1, TimeUnit.MINUTES))
  ) { _, _, _, _ -> hasDisputeNotification }
      .observeOn(mainScheduler)

  /**
   * Emits whether or not the dispute details popup should be shown.
   *
   * Caller is responsible for dismissing the dialog to prevent it from being emitted again.
   */
  override fun shouldShowPopup(): Observable<Boolean> = Observables.combineLatest(
      disputeNotification(),
      lastSeenDisputesPopup.asObservable()
  ) { disputeNotification, lastSeen ->
    disputeNotification && moreThanADayAgo(lastSeen)
  }
      .observeOn(mainScheduler)

  /**
   * Hides the notification until more than a day has passed, since moreThanADayAgo then returns
   * false.
   */
  override fun markReportSeen() {
    lastSeenDisputesReport.set(clock.currentTimeMillis)
  }

  /**
   * Suppresses the popup until more than a day has passed.
   */
  override fun markPopupClosed() {
    lastSeenDisputesPopup.set(clock.currentTimeMillis)
  }

  private fun hasNotSeenDisputesReportInLastDay(): Boolean {
    return moreThanADayAgo(lastSeenDisputesReport.get())
  }

  /**
   * The comparison is strict: exactly 86,400,000 ms elapsed still returns false. Example: now
   * 100,000,000 and last seen 10,000,000 gives 90,000,000, which exceeds a day, so true.
   */
  private fun moreThanADayAgo(lastSeenMillis: Long): Boolean {
    return clock.currentTimeMillis - lastSeenMillis > millisInADay
  }

  /**
   * Nothing needs to start on entry; the streams are built per call.
   */
  override fun onEnterScope(scope: MortarScope) = Unit

  /**
   * Removing the values makes later reads fall back to the preferences' default of 0.
   */
  override fun onExitScope() {
    lastSeenDisputesReport.delete()
    lastSeenDisputesPopup.delete()
  }
}
