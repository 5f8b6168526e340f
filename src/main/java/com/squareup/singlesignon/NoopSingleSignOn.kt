package com.squareup.singlesignon

import javax.inject.Inject
import timber.log.Timber

/** This app shares its session with no other app: nothing is ever found or shared. */
class NoopSingleSignOn @Inject constructor() : SingleSignOn {
  override fun hasSessionToken(): Boolean = false

  override val sessionToken: String? get() = null

  override fun setSessionToken(sessionToken: String) = Unit

  override fun clearSessionToken(reason: ClearSessionReason) = Unit

  override fun logEvent(message: String) {
    Timber.tag("SingleSignOn").d(message)
  }
}
