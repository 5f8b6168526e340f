/*
 * Sets up a constraint layout as an applet row's container. It sets the row background from the
 * screen width and whether the applet is fixed. It sends taps to the item's onClick handler and
 * gives the blueprint model accessibility text built from the item.
 */
package com.squareup.customnavigation

import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.mosaic.core.Accessibility

internal class AppletRowBackground(
  private val item: CustomNavUIRow.CustomNavItemRow,
  private val marketStylesheet: MarketStylesheet,
  private val blueprintModel: BlueprintUiModel<*>
) : (ConstraintLayout) -> Unit {
  override fun invoke(constraintLayout: ConstraintLayout) {
    // A fixed applet and a narrow screen each change the background that is drawn.
    constraintLayout.background = customNavAppletRowBackground(
      item.isNarrowScreen,
      marketStylesheet,
      constraintLayout.context,
      item.appletType == AppletType.FixedApplet
    )
    constraintLayout.setOnClickListener { item.onClick() }
    blueprintModel.accessibility = Accessibility(item.accessibilityText())
  }
}
