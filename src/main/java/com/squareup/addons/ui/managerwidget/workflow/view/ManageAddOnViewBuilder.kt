package com.squareup.addons.ui.managerwidget.workflow.view

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Empty marker interface for the manage add-on view builder.
 */
interface ManageAddOnViewBuilder : PosViewBuilder
