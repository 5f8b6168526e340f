package com.squareup.commsplatform.modal.spos

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * A workflow that renders comms platform modal content as screens keyed by [PosLayering].
 */
interface SposCommsPlatformModalDisplayWorkflow :
    Workflow<SposCommsPlatformModalDisplayProps, SposCommsPlatformModalOutput, Map<PosLayering, Screen<*, *>>>
