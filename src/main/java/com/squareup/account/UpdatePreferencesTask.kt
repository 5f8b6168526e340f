/*
 * Sends pending preference changes to the server as a queued logged-in task. execute merges the
 * on-deck changes into the in-progress set, sends that set through QuietServerPreferences, and
 * reports the outcome to the SquareCallback. The in-progress preferences are cleared after
 * success, rejection or a client error. They stay stored after network, server or session-expired
 * failures. inject must run before execute, because both lateinit fields are filled only from the
 * Component.
 */
package com.squareup.account

import com.squareup.accountstatus.QuietServerPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.queue.LoggedInTask
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.server.account.status.Preferences
import mortar.MortarScope

/**
 * Queued task that sends the pending preferences to the server. Stash the intended "onDeck"
 * changes in [PendingPreferencesStorage] before queueing this task.
 */
class UpdatePreferencesTask : LoggedInTask<UpdatePreferencesTask.Component> {
  /**
   * Marked transient so these are left out when the task is serialized, and inject sets them
   * again.
   */
  @Transient lateinit var preferences: PendingPreferencesStorage
  @Transient lateinit var quietServerPreferences: QuietServerPreferences

  override fun execute(callback: SquareCallback<SimpleResponse>) {
    val prefs = preferences.mergeOnDeckIntoInProgress()
    // Nothing is pending, so we can consider ourselves done.
    if (prefs == null) {
      callback.call(SimpleResponse(true))
      return
    }

    quietServerPreferences.setPreferencesQuietly(prefs)
        .subscribe { response -> onSetPreferencesResponse(response, callback) }
  }

  private fun onSetPreferencesResponse(
    result: SuccessOrFailure<Preferences>,
    callback: SquareCallback<SimpleResponse>
  ) {
    when (result) {
      is SuccessOrFailure.HandleSuccess -> {
        preferences.clearInProgressPreferences()
        // Blank titles or messages from the server fall back to the error title and message in
        // asSimpleResponse.
        callback.call(result.response.asSimpleResponse())
      }
      is SuccessOrFailure.ShowFailure -> {
        when (val received = result.received) {
          is ReceivedResponse.Okay.Rejected -> {
            preferences.clearInProgressPreferences()
            callback.call(received.response.asSimpleResponse())
          }
          is ReceivedResponse.Error.ClientError -> {
            preferences.clearInProgressPreferences()
            callback.clientError(received.response?.asSimpleResponse(), received.statusCode)
          }
          // These three branches leave the in-progress preferences in storage.
          ReceivedResponse.Error.NetworkError -> callback.networkError()
          is ReceivedResponse.Error.ServerError -> callback.serverError(received.statusCode)
          is ReceivedResponse.Error.SessionExpired -> callback.sessionExpired()
          is ReceivedResponse.Okay.Accepted -> throw NotImplementedError("Shouldn't happen")
        }
      }
    }
  }

  override fun inject(
    component: Component,
    scope: MortarScope
  ) {
    preferences = component.preferences()
    quietServerPreferences = component.quietServerPreferences()
  }

  override fun secureCopyWithoutPIIForLogs(): Any = this

  /**
   * Contributed to LoggedInScope, it supplies the two dependencies that inject reads.
   */
  @ContributesTo(LoggedInScope::class)
  interface Component {
    fun preferences(): PendingPreferencesStorage

    fun quietServerPreferences(): QuietServerPreferences
  }
}
