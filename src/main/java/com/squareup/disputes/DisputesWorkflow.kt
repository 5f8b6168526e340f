/*
 * Declares the disputes workflow type: it takes DisputesProps, emits DisputesOutput, and renders a
 * map from layer to legacy screen.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface DisputesWorkflow :
    Workflow<DisputesProps, DisputesOutput, Map<PosLayering, Screen<*, *>>>
