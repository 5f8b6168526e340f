/*
 * Loads dining options at startup and on reload, but only while the dining-options feature is on.
 * Otherwise both methods return an already-completed Completable.
 */
package com.squareup.ui.main

import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.settings.server.Features
import io.reactivex.Completable
import javax.inject.Inject

class DiningOptionJailKeeperService @Inject constructor(
  private val features: Features,
  private val diningOptionCache: DiningOptionCache
) : JailKeeperService {

  override fun preload(): Completable {
    return when {
      features.isEnabled(Features.Feature.DINING_OPTIONS) -> {
        // preload completes only when the cache's callback fires, so callers wait for loading to
        // finish.
        Completable.create { emitter -> diningOptionCache.loadAndPost { emitter.onComplete() } }
      }
      else -> Completable.complete()
    }
  }

  override fun reload(): Completable {
    return when {
      features.isEnabled(Features.Feature.DINING_OPTIONS) -> {
        // Here completion follows as soon as loadAndPost returns, and no callback is awaited.
        Completable.fromAction { diningOptionCache.loadAndPost() }
      }
      else -> Completable.complete()
    }
  }
}
