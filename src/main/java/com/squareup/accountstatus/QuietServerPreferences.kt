package com.squareup.accountstatus

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest
import io.reactivex.Single

/** Sends preference changes to the server without telling the rest of the app. */
interface QuietServerPreferences {
  fun setPreferencesQuietly(body: PreferencesRequest): Single<SuccessOrFailure<Preferences>>
}
