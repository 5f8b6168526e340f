package com.squareup.items.editoption

import com.squareup.workflow.pos.PosViewBuilder

/** Marker interface for the POS view builder of EditOptionWorkflow. */
interface EditOptionViewBuilder : PosViewBuilder
