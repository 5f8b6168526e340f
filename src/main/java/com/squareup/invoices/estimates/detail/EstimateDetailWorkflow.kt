/*
 * A workflow that takes estimate detail props, emits EstimateDetailOutput, and renders screens
 * keyed by their container layer.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EstimateDetailWorkflow :
  Workflow<EstimateDetailProps, EstimateDetailOutput, Map<PosLayering, Screen<*, *>>>
