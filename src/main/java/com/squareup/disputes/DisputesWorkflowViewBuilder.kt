/*
 * Marks the view builder used for the disputes workflow, adding nothing beyond PosViewBuilder.
 */
package com.squareup.disputes

import com.squareup.workflow.pos.PosViewBuilder

interface DisputesWorkflowViewBuilder : PosViewBuilder
