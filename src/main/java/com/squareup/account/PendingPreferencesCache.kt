package com.squareup.account

import android.content.SharedPreferences
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.encryption.KeystoreEncryptor
import com.squareup.gson.WireGson
import com.squareup.mortar.LoggedInMortarContext
import com.squareup.persistent.PersistentFactory
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.overlayPreferences
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.settings.DeviceSettings
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.user.UserId
import com.squareup.util.Data
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

/**
 * A response cache that contains extra APIs for working
 * with pending preferences that haven't been accepted
 * by the server yet.
 */
@ContributesBinding(AppScope::class, LogInResponseCache::class)
@SingleIn(AppScope::class)
class PendingPreferencesCache @Inject constructor(
  private val loggedInMortarContext: LoggedInMortarContext,
  @Data dataDirectory: File,
  fileFactory: PersistentFactory,
  @DeviceSettings sharedPreferences: SharedPreferences,
  analytics: Provider<Analytics>,
  @WireGson gson: Gson,
  keystoreEncryptor: KeystoreEncryptor
) : DefaultLogInResponseCache(
  dataDirectory,
  fileFactory,
  sharedPreferences,
  keystoreEncryptor,
  analytics,
  gson
) {

  /**
   * Only set between [onLoggedIn] and [clearCache]. Otherwise null.
   */
  @Volatile private var preferencesOverlay: PreferencesOverlay? = null

  /**
   * Keeps an existing overlay on repeat calls. super is used so the overlay is built from the raw
   * cached status, not an already overlaid one.
   */
  override fun onLoggedIn() {
    if (preferencesOverlay != null) return
    preferencesOverlay =
      PreferencesOverlay(loggedInDependencies, super.getCanonicalStatus())
  }

  override fun getCanonicalStatus(): AccountStatusResponse {
    @Suppress("NAME_SHADOWING")
    val canonicalStatus = super.getCanonicalStatus()
    // Reads the volatile field once, so a concurrent clearCache can't null it between the check
    // and the use.
    val overlay = preferencesOverlay

    return if (overlay != null) {
      // Throws IllegalStateException if the cached status has no user id or belongs to a user
      // other than the overlay's.
      check(overlay.isOverlayingStatus(canonicalStatus)) {
        "LoggedInDependencies for wrong user!"
      }
      overlay.getOverlaidStatus()
    } else {
      canonicalStatus
    }
  }

  override fun replaceCache(
    sessionToken: String,
    newCanon: AccountStatusResponse
  ) {
    // The cache is stored first. The overlay then takes the new canon and drops its stale overlaid
    // copy.
    super.replaceCache(sessionToken, newCanon)
    preferencesOverlay?.setCanonicalStatus(newCanon)
  }

  override fun clearCache() {
    super.clearCache()
    // Logged-out state: setPreferences and getCanonicalStatus fall back to plain cache behavior
    // until onLoggedIn runs again.
    preferencesOverlay = null
  }

  override fun setPreferences(body: PreferencesRequest): Single<SuccessOrFailure<Preferences>> {
    // While logged in, a change is recorded locally and reported as an immediate success carrying
    // the overlaid preferences. The server is only updated later by the queued task.
    return preferencesOverlay?.run {
      setPreferences(body)
      Single.just<SuccessOrFailure<Preferences>>(
        SuccessOrFailure.HandleSuccess(
          AccountStatusSettings.getPreferences(this@PendingPreferencesCache.getCanonicalStatus())
        )
      )
    } ?: super.setPreferences(body)
  }

  /**
   * This should be invoked by anyone who mutates
   * [PendingPreferencesStorage.inProgress] or
   * [PendingPreferencesStorage.onDeck].
   */
  fun pendingPreferencesChanged() {
    preferencesOverlay?.pendingPreferencesChanged()
  }

  /**
   * Overlays the current pending preferences on top of the canonical
   * status response cached by [LogInResponseCache]. Used by
   * [getCanonicalStatus]; the overlaid result is cached in
   * [overlaidStatus] until it is invalidated.
   *
   * These methods can be called from any thread; the cached status is
   * only accessed while holding [overlaidStatusLock].
   *
   * [setPreferences] also queues an [UpdatePreferencesTask] so the server
   * gets the pending preferences.
   */
  class PreferencesOverlay(
    private val dependencies: LoggedInDependencies,
    private var canonicalStatus: AccountStatusResponse
  ) {

    /**
     * Guards both canonicalStatus and overlaidStatus, so readers never pair a new canon with a
     * stale overlay.
     */
    private val overlaidStatusLock = Any()

    /**
     * `null` is a flag to generate the overlaid based on the current
     * [canonicalStatus] and the current pending preferences.
     */
    private var overlaidStatus: AccountStatusResponse? = null

    /**
     * Whether [status] belongs to the [LoggedInDependencies.userId]
     * that this was constructed for.
     */
    fun isOverlayingStatus(status: AccountStatusResponse): Boolean {
      // A status with no user id never matches.
      val statusUserId = status.user?.id ?: return false
      return dependencies.userId == statusUserId
    }

    /**
     * Builds and returns the [AccountStatusResponse] object
     * that reflects settings changes that we haven't
     * been able to persist yet. Cached so that
     * we don't have to rebuild this object every
     * time it is requested.
     */
    fun getOverlaidStatus(): AccountStatusResponse {
      synchronized(overlaidStatusLock) {
        // inProgress is applied before onDeck, so onDeck values win where both set a field. Null
        // entries are skipped.
        return overlaidStatus ?: canonicalStatus
            .overlayingPreferences(dependencies.preferenceStorage.inProgress)
            .overlayingPreferences(dependencies.preferenceStorage.onDeck)
            .also { overlaidStatus = it }
      }
    }

    /**
     * Replaces the current cached status with the supplied
     * one, but also invalidates [overlaidStatus], s.t.
     * the next time the overlaid status is requested, it recomputes it.
     */
    fun setCanonicalStatus(canonicalStatus: AccountStatusResponse) {
      synchronized(overlaidStatusLock) {
        this.canonicalStatus = canonicalStatus
        overlaidStatus = null
      }
    }

    /**
     * Merges the request into the [LoggedInDependencies.preferenceStorage] onDeck,
     * optimistically mutates the information in [overlaidStatus], then
     * queues a request to get the server to update with the pending
     * preferences.
     */
    fun setPreferences(request: PreferencesRequest) {
      val preferencesRequest = with(dependencies.preferenceStorage) {
        // The new request is overlaid onto any existing onDeck request rather than replacing it,
        // so earlier unsent changes are kept.
        onDeck?.overlay(request) ?: request
      }

      // Stored before the task is queued, so the task can find the pending values.
      dependencies.preferenceStorage.onDeck = preferencesRequest

      synchronized(overlaidStatusLock) {
        // If nothing is cached yet, it stays null and is rebuilt later from storage, which already
        // holds the merged request.
        overlaidStatus = overlaidStatus?.overlayingPreferences(preferencesRequest)
      }

      // Queue a task that sends the pending preferences to the server.
      dependencies.taskQueue.add(UpdatePreferencesTask())
    }

    /**
     * Invoked when the in progress or on deck preferences are mutated.
     *
     * Invalidates [overlaidStatus] such that it will be rebuilt
     * the next time someone calls [getOverlaidStatus].
     */
    fun pendingPreferencesChanged() {
      synchronized(overlaidStatusLock) {
        overlaidStatus = null
      }
    }
  }

  /**
   * Logged-in-scoped dependencies for [PreferencesOverlay].
   */
  class LoggedInDependencies @Inject constructor(
    val preferenceStorage: PendingPreferencesStorage,
    @Tasks val taskQueue: RetrofitQueue,
    @UserId val userId: String
  ) {
    @ContributesTo(LoggedInScope::class)
    interface Component {
      fun loggedInDependencies(): LoggedInDependencies
    }
  }

  /**
   * Looked up on every access. The logged-in Mortar scope must exist, so this is only read from
   * onLoggedIn.
   */
  internal val loggedInDependencies: LoggedInDependencies
    get() = Components.component(
      loggedInMortarContext.loggedInMortarScope,
      LoggedInDependencies.Component::class.java
    ).loggedInDependencies()
}

private fun AccountStatusResponse.overlayingPreferences(
  overlay: PreferencesRequest?
): AccountStatusResponse {
  // A null overlay returns the receiver itself, with no copy made.
  if (overlay == null) return this

  return newBuilder().apply {
    val existingPreferences = AccountStatusSettings.getPreferences(this@overlayingPreferences)
    preferences = existingPreferences.overlayPreferences(overlay)
    // The time-tracking flag lives in features as well as preferences, so it is copied there too.
    features = features.newBuilder()
        .using_time_tracking(overlay.using_time_tracking ?: features.using_time_tracking)
        .build()
  }.build()
}
