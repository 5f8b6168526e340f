/*
 * Builds the More applet's layout as a vertical blueprint under the container id. A customize
 * button with 32dp spacing above it comes first only when the screen is master-detail and the
 * screen asks for it. The applet recycler follows inside extend.
 */
package com.squareup.moreappletworkflow

import com.squareup.moreappletworkflow.impl.R
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.model.resources.dp

internal class MoreAppletRenderingBlueprint(
  private val isMasterDetailScreen: Boolean,
  private val screen: MoreAppletScreen,
  private val canShowEmployeeManagementButton: Boolean
) : (BlueprintUiModel<*>) -> Unit {
  override fun invoke(model: BlueprintUiModel<*>) {
    model.id = R.id.more_applet_container
    model.vertical {
      // The customize button sits above the applet list only in the master-detail layout.
      if (isMasterDetailScreen && screen.showCustomizeButton) {
        spacing(32.dp)
        customize(screen)
      }
      // The recycler receives the same master-detail flag and the employee-button permission that
      // were passed to this blueprint.
      extend {
        moreAppletRecycler(screen, canShowEmployeeManagementButton, isMasterDetailScreen)
      }
    }
  }
}
