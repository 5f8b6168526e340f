package com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.dialog.ToolbarDialogProps
import com.squareup.container.ContainerTreeKey

/** Makes the screen key that opens a toolbar dialog from legacy (flow) code. */
interface ToolbarDialogBootstrapScreenFactory {
  fun <T> getBootstrapScreen(props: ToolbarDialogProps): T where
    T : ContainerTreeKey,
    T : IsToolbarDialogBootstrapScreen
}
