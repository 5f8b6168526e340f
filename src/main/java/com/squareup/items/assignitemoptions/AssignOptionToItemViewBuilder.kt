package com.squareup.items.assignitemoptions

import com.squareup.workflow.pos.PosViewBuilder

/** Marker interface for the POS view builder of [AssignOptionToItemWorkflow]. */
interface AssignOptionToItemViewBuilder : PosViewBuilder
