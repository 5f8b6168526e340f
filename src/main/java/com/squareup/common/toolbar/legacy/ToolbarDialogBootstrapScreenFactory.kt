package com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.dialog.ToolbarDialogProps
import com.squareup.container.ContainerTreeKey

/** Makes the screen that opens a toolbar dialog, for callers that go to it through flow. */
interface ToolbarDialogBootstrapScreenFactory {
  fun <T> getBootstrapScreen(props: ToolbarDialogProps): T where
    T : ContainerTreeKey,
    T : IsToolbarDialogBootstrapScreen
}
