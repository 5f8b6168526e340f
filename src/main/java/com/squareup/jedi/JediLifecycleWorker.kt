/*
 * Logs whether the foreground activity is running or not as the Jedi container moving to the
 * foreground or background, but only while the worker is started. When it stops, it logs the
 * session exit and drops the subscription.
 */
package com.squareup.jedi

import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.isRunning
import com.squareup.workflow1.LifecycleWorker
import io.reactivex.disposables.CompositeDisposable

class JediLifecycleWorker(
  private val activityProvider: ForegroundActivityProvider,
  private val logger: JediLogger
) : LifecycleWorker() {
  private val disposable = CompositeDisposable()

  override fun onStarted() {
    disposable.add(
      activityProvider.isRunning()
        .distinctUntilChanged()
        .skip(1)
        .subscribe {
          when (it) {
            true -> logger.logJediContainerForegrounded()
            false -> logger.logJediContainerBackgrounded()
          }
        }
    )
  }

  override fun onStopped() {
    logger.logJediSessionExit()
    // clear() rather than dispose() leaves the CompositeDisposable usable, so a later onStarted
    // can add a new subscription.
    disposable.clear()
  }
}
