/*
 * Takes one activity item as props, outputs only Unit, and renders screens keyed by PosLayering.
 */
package com.squareup.balance.activity.ui.details.market

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface UnifiedActivityV2DetailsWorkflow :
  Workflow<UnifiedActivityV2DetailsProps, Unit, Map<PosLayering, Screen<*, *>>>
