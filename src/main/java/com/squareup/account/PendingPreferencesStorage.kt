/*
 * Stores two pending preference requests, in progress and on deck, as Gson-serialized rx
 * preferences, and exposes each one as a nullable property over a shared sentinel default. New
 * changes collect in onDeck, mergeOnDeckIntoInProgress folds them into inProgress, and
 * clearInProgressPreferences drops inProgress and then tells PendingPreferencesCache to rebuild
 * its overlay.
 */
package com.squareup.account

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.gson.SimpleGson
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.getGsonScalar
import javax.inject.Inject

/**
 * Encapsulates the two [PreferencesRequest] storage [Preference]
 * values used by [PendingPreferencesCache].
 */
class PendingPreferencesStorage @Inject internal constructor(
  @LoggedInSettings preferences: RxSharedPreferences,
  @SimpleGson gson: Gson,
  private val pendingPreferencesCache: PendingPreferencesCache
) {
  /**
   * Both storages default to NULL_REQUEST, so an unset key reads back as that sentinel.
   */
  private val inProgressStorage: Preference<PreferencesRequest> =
    preferences.getGsonScalar(
        "preferences-in-progress.json",
        gson,
        NULL_REQUEST
    )
  private val onDeckStorage: Preference<PreferencesRequest> =
    preferences.getGsonScalar(
        ON_DECK_FILENAME,
        gson,
        NULL_REQUEST
    )

  var inProgress: PreferencesRequest?
    get() {
      val value = inProgressStorage.get()
      // This is an identity check, not equality: only the sentinel instance counts as no value, so
      // a stored request that is empty is still returned.
      return if (value !== NULL_REQUEST) value else null
    }
    set(value) {
      // Null deletes the key instead of storing anything, so the next read falls back to the
      // sentinel.
      if (value == null) {
        inProgressStorage.delete()
      } else {
        inProgressStorage.set(value)
      }
    }

  var onDeck: PreferencesRequest?
    get() {
      val value = onDeckStorage.get()
      return if (value !== NULL_REQUEST) value else null
    }
    set(value) {
      if (value == null) {
        onDeckStorage.delete()
      } else {
        onDeckStorage.set(value)
      }
    }
  /**
   * Merges the current [onDeck] value into [inProgress], and deletes the [onDeck]
   * storage.
   */
  fun mergeOnDeckIntoInProgress(): PreferencesRequest? {
    val onDeckCopy = onDeck
    if (onDeckCopy != null) {
      val inProgressCopy = inProgress
      // With no inProgress yet, onDeck is moved over as it is; for example, inProgress null and
      // onDeck A leave inProgress A and onDeck empty.
      val mergedPreferences = inProgressCopy?.overlay(onDeckCopy)
      inProgress = mergedPreferences ?: onDeckCopy
      onDeckStorage.delete()
    }
    // With nothing on deck, the current inProgress is returned unchanged, possibly null.
    return inProgress
  }

  /**
   * Deletes the in progress storage, then invokes
   * [PendingPreferencesCache.pendingPreferencesChanged].
   */
  fun clearInProgressPreferences() {
    inProgressStorage.delete()
    // Notifying after the delete means the cache's next overlaid status is built without the
    // cleared request.
    pendingPreferencesCache.pendingPreferencesChanged()
  }
  companion object {
    private const val ON_DECK_FILENAME: String = "preferences-on-deck.json"
    private val NULL_REQUEST = PreferencesRequest.Builder().build()
  }
}
