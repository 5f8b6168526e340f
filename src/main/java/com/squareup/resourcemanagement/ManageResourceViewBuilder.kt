package com.squareup.resourcemanagement

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds a view for a [ManageResourceScreen].
 */
internal interface ManageResourceViewBuilder : PosViewBuilder
