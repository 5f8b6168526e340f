package com.squareup.invoices.subscription.gatekeeper

import com.squareup.invoices.analytics.cdp.InvoicesPlusUpsellType
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction

/**
 * Renders [gatekeeper] with [gatekeeperProps] for the child, so the child shows only when the
 * entity has Invoices Plus; its rendering is mapped by [mapRendering] and its outputs go through
 * [handleGatekeeperOutput].
 */
fun <PropsT, StateT, OutputT, ChildPropsT, ChildOutputT, ChildRenderingT, MappedRenderingT>
    BaseRenderContext<PropsT, StateT, OutputT>.renderIfHasInvoicesPlus(
  gatekeeper: InvoicesPlusGatekeeperWorkflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
  gatekeeperProps: ChildPropsT,
  featureAvailability: EntityFeatureAvailability?,
  upsellType: InvoicesPlusUpsellType,
  mapRendering: (InvoicesPlusGatekeeperWorkflow.Rendering<ChildRenderingT>) -> MappedRenderingT,
  handleGatekeeperOutput: (InvoicesPlusGatekeeperWorkflow.Output<ChildOutputT>) ->
  WorkflowAction<PropsT, StateT, OutputT>
): MappedRenderingT = mapRendering(
    renderChild(
        gatekeeper,
        InvoicesPlusGatekeeperWorkflow.Props(gatekeeperProps, featureAvailability, upsellType),
        handler = handleGatekeeperOutput
    )
)
