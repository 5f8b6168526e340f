/*
 * An identity function over authenticator workflow actions. It returns the same action it
 * receives, so it can be passed wherever this function type is expected.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

private object WorkflowActionCast :
  (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>) -> WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> {
  override fun invoke(
    action: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>
  ): WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> {
    return action
  }
}
