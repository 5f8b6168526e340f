package com.squareup.commsplatform.modal.spos

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Marker interface for the view builder of this workflow. There is nothing to implement here,
 * just an interface to depend on.
 */
interface SposCommsPlatformModalRefreshWorkflowViewBuilder : PosViewBuilder
