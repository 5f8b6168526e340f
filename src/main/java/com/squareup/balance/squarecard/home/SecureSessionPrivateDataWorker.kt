/*
 * A workflow worker that enters a secure session when it starts and leaves that same session when
 * it stops, so the session stays open exactly while the worker runs.
 */
package com.squareup.balance.squarecard.home

import com.squareup.secure.SecureScopeManager
import com.squareup.shared.catalog.utils.UUID
import com.squareup.workflow1.LifecycleWorker

/** Keeps a secure session open while the worker is running. */
internal class SecureSessionPrivateDataWorker(
  private val secureScopeManager: SecureScopeManager
) : LifecycleWorker() {
  /**
   * Each worker instance generates its own key, so its enter and leave calls pair up and do not
   * touch sessions opened by other instances.
   */
  private val sessionKey = UUID.generateId()

  override fun onStarted() {
    secureScopeManager.enterSecureSession(sessionKey)
  }

  override fun onStopped() {
    secureScopeManager.leaveSecureSession(sessionKey)
  }
}
