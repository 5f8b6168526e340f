/*
 * Declares the workflow contract: it takes edit props, emits an output and renders screens keyed
 * by POS layer.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EditScheduledAvailabilityWorkflow :
  Workflow<EditScheduledAvailabilityProps, EditScheduledAvailabilityOutput, Map<PosLayering, Screen<*, *>>>
