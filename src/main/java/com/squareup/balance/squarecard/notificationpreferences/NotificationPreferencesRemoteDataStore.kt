/*
 * Declares an asynchronous fetch and update of notification preferences, each emitting one
 * PreferencesDataResult as an RxJava Single.
 */
package com.squareup.balance.squarecard.notificationpreferences

import io.reactivex.Single

interface NotificationPreferencesRemoteDataStore {
  fun getPreferences(): Single<PreferencesDataResult>

  fun updatePreferences(preferences: NotificationPreferences): Single<PreferencesDataResult>
}
