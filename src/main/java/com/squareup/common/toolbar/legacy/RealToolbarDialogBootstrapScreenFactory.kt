/*
 * Supplies, as an activity-scoped binding, the bootstrap screen that starts the toolbar dialog
 * from the given props.
 */
package com.squareup.common.toolbar.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.common.toolbar.dialog.ToolbarDialogProps
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope

@ContributesBinding(ActivityScope::class)
object RealToolbarDialogBootstrapScreenFactory : ToolbarDialogBootstrapScreenFactory {
  /**
   * The cast is unchecked, so a caller must choose a T that ToolbarDialogBootstrapScreen really
   * is, or the failure surfaces later where the result is used.
   */
  override fun <T> getBootstrapScreen(props: ToolbarDialogProps): T where
    T : ContainerTreeKey,
    T : IsToolbarDialogBootstrapScreen =
    ToolbarDialogBootstrapScreen(props) as T
}
