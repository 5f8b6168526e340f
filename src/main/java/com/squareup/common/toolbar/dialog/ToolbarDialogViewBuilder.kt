package com.squareup.common.toolbar.dialog

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the toolbar dialog's screens. */
interface ToolbarDialogViewBuilder : PosViewBuilder
