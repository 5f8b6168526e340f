/*
 * Builds gatekeeper workflows around any child workflow, handing the one injected modal workflow
 * to every gatekeeper it creates.
 */
package com.squareup.invoices.subscription.gatekeeper

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow
import com.squareup.workflow1.Workflow
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
internal class RealInvoicesPlusGatekeeperFactory @Inject constructor(
  private val modalWorkflow: InvoicesPlusModalWorkflow
) : InvoicesPlusGatekeeperWorkflow.Factory {

  /**
   * The child's type parameters pass through unchanged, so the gatekeeper's props, output and
   * rendering carry the child's types.
   */
  override fun <ChildPropsT, ChildOutputT, ChildRenderingT> create(
    child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>
  ): InvoicesPlusGatekeeperWorkflow<ChildPropsT, ChildOutputT, ChildRenderingT> =
    RealInvoicesPlusGatekeeperWorkflow(child, modalWorkflow)
}
