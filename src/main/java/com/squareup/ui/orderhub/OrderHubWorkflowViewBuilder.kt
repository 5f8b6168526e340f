package com.squareup.ui.orderhub

import com.squareup.workflow.pos.PosViewBuilder

/** Marker interface for the view builder of the order hub workflow. */
interface OrderHubWorkflowViewBuilder : PosViewBuilder
