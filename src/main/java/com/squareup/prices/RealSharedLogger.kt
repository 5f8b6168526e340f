/*
 * Sends the shared logging calls to Timber under one tag for debug, warn and error. Remote logs go
 * to RemoteLog, and metric calls are accepted and ignored.
 */
package com.squareup.prices

import com.squareup.logging.RemoteLog
import com.squareup.shared.logging.SharedLogger
import timber.log.Timber

class RealSharedLogger : SharedLogger {
  override fun debug(message: String) {
    Timber.tag("RealSharedLogger").d(message)
  }

  override fun error(
    t: Throwable,
    message: String
  ) {
    Timber.tag("RealSharedLogger").e(t, message)
  }

  /**
   * Unlike error, this call goes through RemoteLog at warning level rather than through Timber.
   */
  override fun remoteLog(t: Throwable, message: String) {
    RemoteLog.w(t, message)
  }

  override fun startMetric(key: String) {
    // Metrics are not recorded.
  }

  override fun endMetric(key: String) {
    // Metrics are not recorded.
  }

  override fun warn(message: String) {
    Timber.tag("RealSharedLogger").w(message)
  }
}
