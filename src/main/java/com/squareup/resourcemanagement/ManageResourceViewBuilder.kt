package com.squareup.resourcemanagement

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds a view for a [ManageResourceScreen].
 */
interface ManageResourceViewBuilder : PosViewBuilder
