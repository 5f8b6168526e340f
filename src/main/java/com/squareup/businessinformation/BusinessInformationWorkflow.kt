/*
 * Workflow that takes and emits Unit and renders legacy POS screens keyed by layering.
 */
package com.squareup.businessinformation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface BusinessInformationWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
