package com.squareup.onboarding.flow.workers

import com.squareup.secure.SecureScopeManager
import com.squareup.workflow1.LifecycleWorker

/**
 * Enters a secure session for [secureScreenToken] when started and leaves it when stopped.
 */
class SecureSessionLifecycleWorker(
  private val secureScopeManager: SecureScopeManager,
  private val secureScreenToken: String,
) : LifecycleWorker() {
  /**
   * Enters with the same token that onStopped later leaves with, so each start is paired with
   * exactly one leave.
   */
  override fun onStarted() {
    secureScopeManager.enterSecureSession(secureScreenToken)
  }

  /**
   * Runs when the worker stops, so the secure session ends with the worker rather than outliving
   * it.
   */
  override fun onStopped() {
    secureScopeManager.leaveSecureSession(secureScreenToken)
  }
}
