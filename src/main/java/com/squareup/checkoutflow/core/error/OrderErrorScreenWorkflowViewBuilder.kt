package com.squareup.checkoutflow.core.error

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the order payment's error screens. */
interface OrderErrorScreenWorkflowViewBuilder : PosViewBuilder
