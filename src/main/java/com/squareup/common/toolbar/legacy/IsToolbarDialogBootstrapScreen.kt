package com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.dialog.ToolbarDialogProps

/** A screen that starts a toolbar dialog with its [props]. */
interface IsToolbarDialogBootstrapScreen {
  val props: ToolbarDialogProps
}
