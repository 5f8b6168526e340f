package com.squareup.backgroundworker

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** Makes each worker through the first of the app's worker factories that knows its class. */
@SingleIn(AppScope::class)
class DelegatingBackgroundWorkerFactory @Inject constructor(
  factories: Set<@JvmSuppressWildcards WorkerFactory>
) : DelegatingWorkerFactory() {
  init {
    factories.forEach { addFactory(it) }
  }
}
