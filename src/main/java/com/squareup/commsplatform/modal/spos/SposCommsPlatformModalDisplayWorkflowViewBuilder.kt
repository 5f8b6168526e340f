package com.squareup.commsplatform.modal.spos

import com.squareup.workflow.pos.PosViewBuilder

/**
 * A view builder for the screens of the comms platform modal display.
 */
interface SposCommsPlatformModalDisplayWorkflowViewBuilder : PosViewBuilder
