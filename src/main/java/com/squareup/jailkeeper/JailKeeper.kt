package com.squareup.jailkeeper

import com.squareup.shared.catalog.sync.SyncError
import io.reactivex.Observable

/**
 * Keeps the logged-in app "in jail" (behind a syncing screen) until the catalog and the other
 * data the app needs have loaded.
 */
interface JailKeeper {
  /** The current state. */
  val state: State

  /** Emits whether the jail is unlocked, each time that changes. */
  val isJailUnlocked: Observable<Boolean>

  /** Starts a sync with the screen kept locked until it ends; returns the state it leaves. */
  fun foregroundSync(): State

  /** Syncs behind an unlocked screen; does nothing unless [State.READY]. */
  fun backgroundSync()

  /** Where the keeper stands. Only [READY] lets the app out of jail. */
  sealed class State {
    open val isLocked: Boolean get() = true

    /** Nothing has been tried yet. */
    object UNKNOWN : State()

    /** A sync is starting. */
    object INITIALIZING : State()

    /** The catalog or the other data are loading. */
    object SYNCING : State()

    /** Everything has loaded. */
    object READY : State() {
      override val isLocked: Boolean get() = false
    }

    /** Loading failed for [failureReason]. */
    data class FAILED(val failureReason: Reason) : State() {
      /** Why loading failed. */
      sealed class Reason {
        /** The catalog sync returned [syncError]. */
        data class CatalogSyncError(val syncError: SyncError) : Reason()

        /** The catalog sync finished without the catalog becoming ready. */
        object CatalogNotReadyAfterSync : Reason()

        /** One of the [com.squareup.jailkeeper.services.JailKeeperService]s failed. */
        data class ServiceError(val throwable: Throwable) : Reason()
      }
    }
  }
}
