package com.squareup.jail

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Holds the app in jail (the sync screens, then the retryable failure screen) until the jail
 * keeper's sync completes, and then emits [JailWorkflowResult.Complete].
 */
interface JailWorkflow : Workflow<Unit, JailWorkflowResult, Map<PosLayering, Screen<*, *>>>
