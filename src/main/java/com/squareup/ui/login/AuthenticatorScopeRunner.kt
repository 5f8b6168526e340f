/*
 * On entering the scope, it takes the workflow runner from that scope. It pushes each screen
 * update onto the Flow stack and hands each final result to the logged-out runner.
 */
package com.squareup.ui.login

import com.squareup.container.pushStack
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.ui.loggedout.LoggedOutScopeRunner
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(AuthenticatorScope::class)
class AuthenticatorScopeRunner @Inject constructor(
  private val loggedOutRunner: LoggedOutScopeRunner,
  private val flow: Flow
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    val runner = AuthenticatorWorkflowRunner.get(scope)
    runner.onUpdateScreens()
        .subscribeWith(scope) { flow.pushStack(it) }
    // Results that are not FinalResult are filtered out and never reach the logged-out runner.
    runner.onResult()
        .ofType(AuthenticatorOutput.FinalResult::class.java)
        .subscribeWith(scope) { loggedOutRunner.onAuthenticatorResult(it) }
  }

  override fun onExitScope() {
  }
}
