package com.squareup.scales

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Empty marker interface.
 */
interface ScalesWorkflowViewBuilder : PosViewBuilder
