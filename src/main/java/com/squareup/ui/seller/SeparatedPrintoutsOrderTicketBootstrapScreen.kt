package com.squareup.ui.seller

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import mortar.MortarScope

/**
 * This bootstrap screen starts the seller scope workflow runner with the separated printouts input.
 */
class SeparatedPrintoutsOrderTicketBootstrapScreen(
  private val input: SeparatedPrintoutsInput
) : BackStackedBootstrapTreeKey() {

  override fun getParentKey() = SellerScope.INSTANCE

  /**
   * Registering this key sets props and starts the seller scope workflow under its parent
   * SellerScope.
   */
  override fun doRegister(scope: MortarScope) =
    SellerScopeWorkflowRunner.startNewWorkflow(
      scope,
      SellerScopeWorkflowProps.StartSeparatedPrintouts(input)
    )
}
