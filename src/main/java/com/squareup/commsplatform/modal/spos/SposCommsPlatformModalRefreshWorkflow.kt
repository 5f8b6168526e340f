/*
 * Workflow contract that takes the refresh props, emits modal outputs, and renders screens keyed
 * by PosLayering.
 */
package com.squareup.commsplatform.modal.spos

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface SposCommsPlatformModalRefreshWorkflow :
  Workflow<SposCommsPlatformModalRefreshProps, SposCommsPlatformModalOutput, Map<PosLayering, Screen<*, *>>>
