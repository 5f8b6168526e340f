/*
 * Tracks activity lifecycle events for the app scope and publishes the results. Once registered in
 * onEnterScope, the callbacks count creations, keep the activities that are still alive and record
 * the resumed one. foregroundActivity() reads that state on demand, while resumedActivity() and
 * latestCreatedActivity() stream its changes. Callbacks arrive only after onEnterScope, and
 * onExitScope expects every created activity to have been destroyed first.
 */
package com.squareup.android.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.ActivityLifecycleCallbacksAdapter
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.Optional
import io.reactivex.Observable
import java.util.LinkedList
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, boundType = ForegroundActivityProvider::class)
class ActivityListener @Inject constructor(
  private val application: Application,
  @Main private val threadEnforcer: ThreadEnforcer
) : ActivityLifecycleCallbacksAdapter(), ForegroundActivityProvider, Scoped {

  /**
   * Only ever incremented; destroyed activities are not subtracted, so create, destroy, create
   * leaves it at 2.
   */
  override var activityCreatedCount: Int = 0
    private set

  /**
   * Null whenever no activity sits between its resume and its pause.
   */
  private var foregroundActivity: Activity? = null
  /**
   * Activities created and not yet destroyed, in creation order; the last element is what
   * latestCreatedActivity reports.
   */
  private val createdActivities = LinkedList<Activity>()

  /**
   * Both relays start with an empty Optional, so a subscriber gets a value right away even before
   * any activity exists.
   */
  private val resumedActivityRelay = BehaviorRelay.createDefault<Optional<Activity>>(Optional.empty())
  private val createdActivityRelay = BehaviorRelay.createDefault<Optional<Activity>>(Optional.empty())

  override fun onEnterScope(scope: MortarScope) {
    application.registerActivityLifecycleCallbacks(this)
  }

  override fun onExitScope() {
    // Throws instead of unregistering while activities are still tracked, listing each leftover
    // one.
    if (!createdActivities.isEmpty()) {
      error(
          "All activities should already be destroyed when the app scope is destroyed" +
              "(which only happens in UI tests). Created:\n" +
              createdActivities.joinToString("\n")
      )
    }
    application.unregisterActivityLifecycleCallbacks(this)
  }

  override fun onActivityCreated(
    activity: Activity,
    savedInstanceState: Bundle?
  ) {
    ++activityCreatedCount
    createdActivities.add(activity)
    createdActivityRelay.accept(Optional.of(activity))
  }

  override fun onActivityResumed(activity: Activity) {
    foregroundActivity = activity
    resumedActivityRelay.accept(Optional.of(activity))
  }

  override fun onActivityPaused(activity: Activity) {
    // Clears only when the paused activity is the one recorded as resumed; if B resumed before A's
    // pause arrives, A's pause leaves B in place.
    if (foregroundActivity == activity) {
      this.foregroundActivity = null
      resumedActivityRelay.accept(Optional.empty())
    }
  }

  override fun onActivityDestroyed(activity: Activity) {
    // After removal, falls back to the most recently created survivor: with [A, B] and B
    // destroyed, A is emitted; destroying the last one emits empty.
    createdActivities.remove(activity)
    when {
      createdActivities.isEmpty() -> createdActivityRelay.accept(Optional.empty())
      else -> createdActivityRelay.accept(Optional.of(createdActivities.last))
    }
  }

  override fun foregroundActivity(): Activity? {
    // Runs the main-thread enforcer before reading a field that the lifecycle callbacks write
    // without synchronization.
    threadEnforcer.confine()
    return foregroundActivity
  }

  /**
   * Drops consecutive values that compare equal, so subscribers see only changes.
   */
  override fun resumedActivity(): Observable<Optional<Activity>> =
    resumedActivityRelay.distinctUntilChanged()

  override fun latestCreatedActivity(): Observable<Optional<Activity>> =
    createdActivityRelay.distinctUntilChanged()
}
