package com.squareup.balance.squarecard.customization.container

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * @param currentTab The currently selected tab in the overall card customization state.
 */
data class CardCustomizationContainerScreen(
  val allowNext: Boolean,
  val showTabs: Boolean,
  val childScreen: LayerRendering,
  val currentTab: Tab,
  val onTabSelected: (Tab) -> Unit,
  val onBack: () -> Unit,
  val onNext: () -> Unit
) : LayerRendering {

  /**
   * The tabs this screen shows, kept separate from CardCustomizationParentTab, which the state
   * holds.
   */
  enum class Tab {
    QuickSign,
    DrawSignature
  }
}
