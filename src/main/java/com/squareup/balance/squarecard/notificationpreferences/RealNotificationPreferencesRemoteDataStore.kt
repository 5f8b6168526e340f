/*
 * Wraps the two bizbank calls as PreferencesDataResult singles. Both go through the same
 * conversion, so a failed call and a reply without the decline flag both end as Error.
 */
package com.squareup.balance.squarecard.notificationpreferences

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.dagger.AppScope
import com.squareup.protos.client.bizbank.GetNotificationPreferencesRequest
import com.squareup.protos.client.bizbank.NotificationPreferencesData
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.AcceptedResponse
import io.reactivex.Single
import javax.inject.Inject

/** Reads and saves the card's notification preferences through [BizbankService]. */
@ContributesBinding(AppScope::class)
class RealNotificationPreferencesRemoteDataStore @Inject constructor(
  private val bizbankService: BizbankService
) : NotificationPreferencesRemoteDataStore {

  override fun getPreferences(): Single<PreferencesDataResult> =
    bizbankService.getNotificationPreferences(GetNotificationPreferencesRequest()).toResult()

  /**
   * Only the card-declines flag is sent.
   */
  override fun updatePreferences(preferences: NotificationPreferences): Single<PreferencesDataResult> =
    bizbankService.setNotificationPreferences(
        NotificationPreferencesData(card_declines_enabled = preferences.cardDeclines.isEnabled)
    ).toResult()

  /** An answer without the flag is an error: there is nothing to show. */
  private fun AcceptedResponse<NotificationPreferencesData>.toResult(): Single<PreferencesDataResult> =
    successOrFailure().map { result ->
      val response = (result as? SuccessOrFailure.HandleSuccess)?.response
      // A failure leaves response null, which makes enabled null too, and so the result is Error.
      val enabled = response?.card_declines_enabled
      if (enabled == null) {
        PreferencesDataResult.Error
      } else {
        // Success rebuilds the preferences from the flag the server returned, so the caller sees
        // what was saved, and carries along the email, which may be null.
        PreferencesDataResult.Success(
          NotificationPreferences(NotificationPreference(enabled)),
          response.email
        )
      }
    }
}
