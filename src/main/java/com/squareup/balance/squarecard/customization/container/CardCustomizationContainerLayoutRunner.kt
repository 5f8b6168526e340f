/*
 * Renders the card customization container: a toolbar with back and next, either a title or a
 * two-tab strip, and a stub that shows the child screen the rendering carries. Each showRendering
 * call rewires every callback from the latest rendering, so user events reach the current workflow
 * state. The companion registers this runner for CardCustomizationContainerScreen.
 */
package com.squareup.balance.squarecard.customization.container

import android.view.View
import com.squareup.balance.squarecard.customization.CardCustomizationToolbar
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerScreen.Tab
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerScreen.Tab.DrawSignature
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerScreen.Tab.QuickSign
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoTabLayout
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

class CardCustomizationContainerLayoutRunner(private val view: View) :
  LayoutRunner<CardCustomizationContainerScreen> {
  /**
   * These lookups run once, when the runner is constructed; a layout missing these ids, or holding
   * other view types under them, makes the casts throw.
   */
  private val toolbar = view.findViewById(R.id.customization_toolbar) as CardCustomizationToolbar

  private val toolbarTitle = view.findViewById(R.id.customization_toolbar_title) as NohoLabel

  private val tabLayout = view.findViewById(R.id.customization_tab_layout) as NohoTabLayout

  private val childViewStub = view.findViewById(R.id.customization_child_stub) as WorkflowViewStub

  override fun showRendering(
    rendering: CardCustomizationContainerScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The stub shows the child screen's view inside this container, using the same
    // ViewEnvironment.
    childViewStub.update(rendering.childScreen, viewEnvironment)

    // System back and the toolbar back button both call the same onBack, so both leave the screen
    // the same way.
    view.setBackHandler(rendering.onBack)
    toolbar.onBackClickDebounced(rendering.onBack)
    toolbar.onNextClickDebounced(rendering.onNext)
    toolbar.setNextEnabled(rendering.allowNext)
    if (rendering.showTabs) {
      // The tab position indexes Tab.values(), so it relies on the enum declaration order matching
      // toPosition below (QuickSign 0, DrawSignature 1); reordering the enum would select the
      // wrong tab.
      tabLayout.setTabSelectedListener { tab ->
        rendering.onTabSelected(Tab.values()[tab.position])
      }
      tabLayout.selected = rendering.currentTab.toPosition()
      tabLayout.setVisible()
      toolbarTitle.setGone()
    } else {
      toolbarTitle.setVisible()
      tabLayout.setGone()
    }
  }

  private fun Tab.toPosition(): Int = when (this) {
      QuickSign -> 0
      DrawSignature -> 1
    }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CardCustomizationContainerScreen::class.asLegacyScreenKey(),
      R.layout.square_card_customization_layout,
      ScreenHint(Orientation.LANDSCAPE, Orientation.UNLOCKED),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CardCustomizationContainerLayoutRunner, viewEnvironment)
      }
  )
}
