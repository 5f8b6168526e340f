package com.squareup.discounts

import com.squareup.workflow.pos.PosViewBuilder

/** The view bindings of the discounts workflow's screens. */
interface DiscountsWorkflowViewBuilder : PosViewBuilder
