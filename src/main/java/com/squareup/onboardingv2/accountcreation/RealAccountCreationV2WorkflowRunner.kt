/*
 * Hosts the account creation workflow inside the logged-out container. Rendered screens are
 * re-parented to the logged-out activity scope and pushed onto the container stack. Each final
 * output first pops the container back past this workflow and is then routed to activation, a
 * cancel callback, or the login flow. Both subscriptions are bound to the scope passed to
 * onEnterScope.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.account.toSecretString
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.WorkflowV2Runner
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutScope
import com.squareup.mortar.subscribeWith
import com.squareup.onboardingv2.accountcreation.AccountCreationWorkflow.Output
import com.squareup.ui.loggedout.LoggedOutActivityScope
import com.squareup.ui.loggedout.LoggedOutContainer
import com.squareup.ui.loggedout.LoggedOutScopeRunner
import javax.inject.Inject
import mortar.MortarScope

@SingleIn(LoggedOutScope::class)
@ContributesBinding(scope = LoggedOutScope::class, boundType = AccountCreationV2WorkflowRunner::class)
class RealAccountCreationV2WorkflowRunner @Inject constructor(
  viewFactory: AccountCreationViewBuilder,
  override val workflow1: AccountCreationWorkflow,
  private val container: LoggedOutContainer,
  private val runner: LoggedOutScopeRunner
) : WorkflowV2Runner<Output>(
    AccountCreationV2WorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
), AccountCreationV2WorkflowRunner {

  override val isNoop = false

  /**
   * Set by start and read only when a back-out result arrives; false makes a back-out just pop the
   * workflow without notifying the scope runner.
   */
  private var cancelOnBack: Boolean = false

  override fun start(cancelOnBack: Boolean) {
    this.cancelOnBack = cancelOnBack
    // The flag is assigned before the workflow is started, so any result from this run sees the
    // value passed here.
    startOrRestart()
  }

  override fun isWorkflowRunning(): Boolean = isRunning

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Every screen key is re-parented before it is pushed, so the container receives screens under
    // LoggedOutActivityScope.
    onUpdateScreens()
        .map { it.map { key -> key.reparent(LoggedOutActivityScope.INSTANCE) } }
        .subscribeWith(newScope, container::pushStack)

    // The container is rewound past this workflow before routing, so the next flow starts without
    // the account creation screens underneath.
    onResult().subscribeWith(newScope) { result ->
      container.goBackPastWorkflow(AccountCreationV2WorkflowRunner.NAME)

      if (result == Output.DidCreateAccount) {
        runner.goToActivation()
      } else if (result is Output.DidBackOutOfAccountCreation) {
        if (cancelOnBack) {
          runner.onCreateAccountCanceled()
        }
      } else if (result is Output.DidChooseSignIn) {
        runner.startLoginFlow(result.email)
      } else if (result is Output.DidChooseSignInToExistingAccount) {
        // The password is converted with toSecretString before it goes to the login flow together
        // with the email.
        runner.startLoginFlow(result.email, result.password.toSecretString())
      }
    }
  }
}
