package com.squareup.cardreader.ble.lock

import android.app.Application
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * A [BleLock] shared by every reader of the app: a fair mutex, so readers take turns in the
 * order they asked. The graph hands it the features, the application and the app's lifecycle;
 * the plain mutex needs none of them.
 */
@SingleIn(AppScope::class)
class RealBleLock @Inject constructor(
  features: Features,
  context: Application,
  lifecycle: CardreadersLifecycleListener
) : BleLock {
  private val mutex = Mutex()

  override suspend fun <T> withLock(
    address: String,
    block: suspend () -> T
  ): T {
    Timber.tag("RealBleLock").d("%s waits for the lock", address)
    return mutex.withLock(owner = address) {
      Timber.tag("RealBleLock").d("%s holds the lock", address)
      try {
        block()
      } finally {
        Timber.tag("RealBleLock").d("%s releases the lock", address)
      }
    }
  }
}
