package com.squareup.common.toolbar.dialog

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of a toolbar dialog's renderings. */
interface ToolbarDialogViewBuilder : PosViewBuilder
