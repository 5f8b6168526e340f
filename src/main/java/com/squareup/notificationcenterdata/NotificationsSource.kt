package com.squareup.notificationcenterdata

import io.reactivex.Observable

/** Gives the notification center the notifications of one kind, as they change. */
interface NotificationsSource {
  fun notifications(): Observable<Result>

  sealed class Result {
    /** The notifications this source has now; none is an empty list. */
    data class Success(val notifications: List<Notification>) : Result()

    /** The source could not tell its notifications. */
    object Failure : Result()
  }
}
