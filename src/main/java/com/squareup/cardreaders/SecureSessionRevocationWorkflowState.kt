package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked
import com.squareup.cardreader.asSecureSessionUxHint
import com.squareup.cardreaders.SecureSessionReadiness.NotReady.Failed.Denied
import com.squareup.workflow1.WorkflowAction

/** Whether this device's secure sessions were revoked, as [SecureSessionRevocationWorkflow] knows. */
sealed class SecureSessionRevocationWorkflowState {
  object NotRevoked : SecureSessionRevocationWorkflowState()

  /** Revoked: the readiness to report from now on, with the reasons to show. */
  data class Revoked(val result: SecureSessionReadiness) : SecureSessionRevocationWorkflowState()
}

/** The update that records a revocation the reader reported. */
internal fun onRevokedAction(
  revoked: OnLocalSecureSessionRevoked
): WorkflowAction<Unit, SecureSessionRevocationWorkflowState, Unit>.Updater.() -> Unit = {
  state = SecureSessionRevocationWorkflowState.Revoked(
    Denied(revoked.uxHint.asSecureSessionUxHint(), revoked.localizedTitle, revoked.localizedDescription)
  )
}
