/*
 * Tracks whether the app's Activities are in the foreground and publishes that as a Boolean
 * stream. Once the Mortar scope is entered, every Activity's resume pushes true and each pause
 * pushes false, except a pause caused by a configuration change. Callbacks are registered only
 * between onEnterScope and onExitScope.
 */
package com.squareup.cardreaders

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import io.reactivex.Observable

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

@SingleIn(AppScope::class)
class RealCardreadersLifecycleListener @Inject constructor(
  private val application: Application
) : CardreadersLifecycleListener, ActivityLifecycleCallbacks, Scoped {
  /**
   * Starts as false, so subscribers get a value before any Activity resumes.
   */
  private val resumed: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

  /**
   * hide() keeps callers from casting back to the relay. distinctUntilChanged collapses repeated
   * resumes into one true.
   */
  override val isResumed: Observable<Boolean> = resumed
      .hide()
      .distinctUntilChanged()

  override fun onEnterScope(scope: MortarScope) {
    application.registerActivityLifecycleCallbacks(this)
  }

  override fun onExitScope() {
    application.unregisterActivityLifecycleCallbacks(this)
  }

  override fun onActivityResumed(activity: Activity) {
    resumed.accept(true)
  }

  override fun onActivityPaused(activity: Activity) {
    // A rotation pauses the old instance and then resumes the new one. Skipping false here avoids
    // a brief false/true flicker.
    if (!activity.isChangingConfigurations) {
      resumed.accept(false)
    }
  }

  override fun onActivityCreated(
    activity: Activity,
    savedInstanceState: Bundle?
  ) = Unit

  override fun onActivityStarted(activity: Activity) = Unit
  override fun onActivityStopped(activity: Activity) = Unit
  override fun onActivitySaveInstanceState(
    activity: Activity,
    outState: Bundle
  ) = Unit

  override fun onActivityDestroyed(activity: Activity) = Unit
}
