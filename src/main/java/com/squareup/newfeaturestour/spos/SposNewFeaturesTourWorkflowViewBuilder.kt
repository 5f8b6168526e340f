package com.squareup.newfeaturestour.spos

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Marker interface for the new features tour view builder.
 */
interface SposNewFeaturesTourWorkflowViewBuilder : PosViewBuilder
