/*
 * Lets logged-out code finish the logged-out activity it currently holds, or broadcast a request
 * to finish all activities. takeActivity must be called before finishLoggedOutActivity, which
 * throws a NullPointerException when no activity is held.
 */
package com.squareup.loggedout

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.SingleIn
import com.squareup.ui.loggedout.LoggedOutActivity

import io.reactivex.Observable

import javax.inject.Inject

@ContributesBinding(LoggedOutScope::class)
@SingleIn(LoggedOutScope::class)
class RealActivityLoggedOutFinisher @Inject constructor() : ActivityLoggedOutFinisher {
  private val onFinishAllActivitiesRequest = PublishRelay.create<Unit>()
  override val onFinishAllActivities: Observable<Unit>
    get() = onFinishAllActivitiesRequest

  private var activity: LoggedOutActivity? = null

  fun takeActivity(activity: LoggedOutActivity) {
    this.activity = activity
  }

  fun dropActivity(activity: LoggedOutActivity) {
    // Clears only when the same instance is dropped, so a late drop from an older activity leaves
    // alone a newer one taken in the meantime.
    if (activity == this.activity) {
      this.activity = null
    }
  }

  override fun finishLoggedOutActivity() {
    val activity = this.activity!!
    activity.useDefaultExitAnimation()
    activity.finish()
  }

  override fun requestToFinishAllActivities() {
    // A PublishRelay replays nothing, so only observers subscribed at this moment receive the
    // request.
    onFinishAllActivitiesRequest.accept(Unit)
  }
}
