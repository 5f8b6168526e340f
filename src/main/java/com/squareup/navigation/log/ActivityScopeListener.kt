/*
 * Reports the activity's lifecycle to ScreenNavigationLogger: entering the scope derives a short
 * activity name and logs the launch, and exiting logs the finish under that same name.
 */
package com.squareup.navigation.log

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import mortar.parents

/**
 * Calls [ScreenNavigationLogger] when the Activity is created or destroyed.
 */
@SingleIn(ActivityScope::class)
@ForScope(ActivityScope::class)
@ContributesMultibinding(ActivityScope::class)
class ActivityScopeListener @Inject constructor(
  private val screenNavigationLogger: ScreenNavigationLogger,
) : Scoped {
  private lateinit var activitySimpleClassName: String

  override fun onEnterScope(scope: MortarScope) {
    // Keeps the text before the first "-" and then after the last ".", so a name such as
    // "com.example.MainActivity-1" yields "MainActivity".
    activitySimpleClassName = scope.parents().first().name
        .substringBefore("-")
        .substringAfterLast(".")
    screenNavigationLogger.onEnterActivity(activitySimpleClassName)
  }

  override fun onExitScope() {
    screenNavigationLogger.onExitActivity(activitySimpleClassName)
  }
}
