/*
 * Runs the authenticator workflow for the logged-out container, turning its main-and-modal
 * rendering into POS layers with persistence turned off. BootstrapScreen is the entry key. When
 * its scope registers, it finds the runner in that scope by class name and starts it with the
 * launch mode, which sets the props before starting or restarting the workflow.
 */
package com.squareup.ui.login

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.container.getWorkflowRunner
import com.squareup.container.toPosScreen
import com.squareup.ui.loggedout.LoggedOutContainer
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import flow.Direction
import mortar.MortarScope
import javax.inject.Inject

class AuthenticatorWorkflowRunner @Inject constructor(
  historySource: LoggedOutContainer,
  viewFactory: AuthenticatorViewBuilder,
  authenticatorWorkflow: AuthenticatorRendererWorkflow
) : DynamicPropsWorkflowV2Runner<AuthenticatorProps, AuthenticatorOutput>(
  NAME,
  historySource.nextHistory,
  viewFactory
) {

  // The main screen goes in the body layer; a MarketScreen modal goes in the card layer,
  // any other modal in the dialog layer.
  override val workflow1: Workflow<AuthenticatorProps, AuthenticatorOutput, Map<PosLayering, Screen<*, *>>> =
    authenticatorWorkflow.mapRendering { rendering: Map<MainAndModal, Screen<*, *>> ->
      val modal = rendering[MainAndModal.MODAL]
      // A missing modal also maps to DIALOG, because modal?.data is then null and so is not a
      // MarketScreen.
      val cardOrDialog = if (modal?.data is MarketScreen) PosLayering.CARD else PosLayering.DIALOG
      rendering
        .toPosScreen(PosLayering.BODY, cardOrDialog)
        .withPersistence(false)
    }

  companion object {
    /**
     * The class name serves both as the runner's registration name and as the key get uses to find
     * the runner in a scope.
     */
    private val NAME = AuthenticatorWorkflowRunner::class.java.name

    fun get(scope: MortarScope): AuthenticatorWorkflowRunner = scope.getWorkflowRunner(NAME)
  }

  class BootstrapScreen(
    private val launchMode: AuthenticatorLaunchMode
  ) : BackStackedBootstrapTreeKey() {

    override fun getDirectionOverride() = Direction.REPLACE

    override fun getParentKey(): AuthenticatorScope = AuthenticatorScope

    /**
     * With no arguments, the launch mode defaults to email and password entry.
     */
    constructor() : this(AuthenticatorLaunchMode.EmailPasswordEntry())

    override fun doRegister(scope: MortarScope) {
      AuthenticatorWorkflowRunner.get(scope).start(launchMode)
    }
  }

  private fun start(launchMode: AuthenticatorLaunchMode) {
    setProps(AuthenticatorProps(launchMode))
    startOrRestart()
  }
}
