/*
 * Suspends until the single emits an authenticator workflow action and returns that action; if the
 * single fails, its error is thrown.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

private suspend fun Single<WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>>.awaitWorkflowAction(): WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> =
  await()
