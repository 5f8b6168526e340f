/*
 * Declares the workflow contract: ConvertOrAcceptProps in, ConvertOrAcceptOutput out, rendering
 * screens keyed by PosLayering layer.
 */
package com.squareup.invoices.estimates.detail.accept

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ConvertOrAcceptWorkflow :
    Workflow<ConvertOrAcceptProps, ConvertOrAcceptOutput, Map<PosLayering, Screen<*, *>>>
