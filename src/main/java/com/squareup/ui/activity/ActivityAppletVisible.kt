/*
 * Reports the activity applet as visible by emitting a single true and then completing, bound in
 * the logged-in scope.
 */
package com.squareup.ui.activity

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class ActivityAppletVisible @Inject constructor() : ActivityAppletVisibilityConfiguration {
  override fun getActivityAppletVisible(): Observable<Boolean> {
    return Observable.just(true)
  }
}
