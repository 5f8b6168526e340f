package com.squareup.quickamounts.settings

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Renders the Quick Amounts settings screens and emits [QuickAmountsSettingsOutput]s.
 */
interface QuickAmountsSettingsWorkflow :
  Workflow<Unit, QuickAmountsSettingsOutput, Map<PosLayering, Screen<*, *>>>
