package com.squareup.invoices.subscription.gatekeeper

import com.squareup.invoices.analytics.cdp.InvoicesPlusUpsellType
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow1.Workflow

/**
 * Renders a child workflow only for an entity that has Invoices Plus: until that is known, it
 * renders the Invoices Plus modal ([Rendering.GatekeeperModal]); a denial is its
 * [Output.PermissionDenied], the child's outputs come out as [Output.ChildOutput].
 */
interface InvoicesPlusGatekeeperWorkflow<ChildPropsT, ChildOutputT, ChildRenderingT> :
    Workflow<
        InvoicesPlusGatekeeperWorkflow.Props<ChildPropsT>,
        InvoicesPlusGatekeeperWorkflow.Output<ChildOutputT>,
        InvoicesPlusGatekeeperWorkflow.Rendering<ChildRenderingT>
        > {

  data class Props<ChildPropsT>(
    val childProps: ChildPropsT,
    val featureAvailability: EntityFeatureAvailability?,
    val upsellType: InvoicesPlusUpsellType
  )

  sealed class Output<out ChildOutputT> {
    data class ChildOutput<out ChildOutputT>(val output: ChildOutputT) : Output<ChildOutputT>()
    object PermissionDenied : Output<Nothing>()
  }

  sealed class Rendering<out ChildRenderingT> {
    data class ChildRendering<out ChildRenderingT>(
      val rendering: ChildRenderingT
    ) : Rendering<ChildRenderingT>()

    data class GatekeeperModal(val rendering: LayerDialogRendering<*>) : Rendering<Nothing>()
  }

  /** Makes a gatekeeper around [child]. */
  interface Factory {
    fun <ChildPropsT, ChildOutputT, ChildRenderingT> create(
      child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>
    ): InvoicesPlusGatekeeperWorkflow<ChildPropsT, ChildOutputT, ChildRenderingT>
  }
}
