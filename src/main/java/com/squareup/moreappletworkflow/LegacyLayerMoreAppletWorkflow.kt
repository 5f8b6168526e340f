/*
 * Workflow contract for the More applet: takes its props, may emit Exit, and renders legacy
 * screens keyed by layer.
 */
package com.squareup.moreappletworkflow

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface LegacyLayerMoreAppletWorkflow :
  Workflow<MoreAppletProps, MoreAppletOutput, Map<PosLayering, Screen<*, *>>>
