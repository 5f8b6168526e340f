/*
 * Runs a foreground sync unless the keeper is already ready or failed, then starts a background
 * sync whenever the result is ready.
 */
package com.squareup.jail

import com.squareup.jailkeeper.JailKeeper
import com.squareup.jailkeeper.JailKeeper.State.FAILED
import com.squareup.jailkeeper.JailKeeper.State.READY

fun JailKeeper.foregroundSyncIfNeeded(): JailKeeper.State {
  val syncState = state
  if (syncState is FAILED) return syncState
  val foregroundSyncState = if (syncState == READY) syncState else foregroundSync()
  if (foregroundSyncState == READY) backgroundSync()
  return foregroundSyncState
}
