/*
 * Takes courier tracking input and renders screens keyed by POS layering, emitting courier
 * tracking outputs.
 */
package com.squareup.order.ondemanddelivery

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface CourierStatusTrackingWorkflow
  : Workflow<CourierStatusTrackingInput, CourierStatusTrackingOutput, Map<PosLayering, Screen<*, *>>>
