/*
 * A workflow that takes ViewShippingLabelDetailsInput, emits only Unit, and renders a
 * LayerRendering.
 */
package com.squareup.shipping.labels

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

interface ViewShippingLabelDetailsWorkflow :
  Workflow<ViewShippingLabelDetailsInput, Unit, LayerRendering>
