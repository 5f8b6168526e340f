package com.squareup.jailkeeper.services

import io.reactivex.Completable

/** Data that must load before the jail opens, and reload after each background sync. */
interface JailKeeperService {
  /** Loads the data before the jail opens. */
  fun preload(): Completable

  /** Loads the data again after a background sync; by default the same way as [preload]. */
  fun reload(): Completable = preload()
}

/** Preloads all these services at once; completes when all have, fails when any fails. */
fun Iterable<JailKeeperService>.preloadAll(): Completable = Completable.merge(map { it.preload() })

/** Reloads all these services at once; completes when all have, fails when any fails. */
fun Iterable<JailKeeperService>.reloadAll(): Completable = Completable.merge(map { it.reload() })
