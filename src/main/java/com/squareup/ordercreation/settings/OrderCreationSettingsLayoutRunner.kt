/*
 * Binds each OrderCreationSettingsScreen rendering to the order creation settings layout. Views
 * are looked up once at construction, and every showRendering call then sets the back handler,
 * rebuilds the action bar, syncs the enabled toggle and refills the explanation text with a
 * dashboard link. The nested Binding ties the layout to the screen key and makes one runner per
 * inflated view.
 */
package com.squareup.ordercreation.settings

import android.view.View
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.ordercreation.settings.impl.R
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class OrderCreationSettingsLayoutRunner(private val view: View) :
  LayoutRunner<OrderCreationSettingsScreen> {
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)

  private val orderCreationEnabledRow: NohoCheckableRow =
    view.findViewById(R.id.ordercreation_settings_enabled)
  private val orderCreationDescription: NohoLabel =
    view.findViewById(R.id.ordercreation_settings_explanation)

  override fun showRendering(
    rendering: OrderCreationSettingsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler(rendering.onBack)
    setupActionBar(rendering)
    orderCreationEnabledRow.isChecked = rendering.isEnabled
    // Registered again on each rendering so that toggles reach the current rendering's callback
    // instead of an earlier one.
    orderCreationEnabledRow.onCheckedChange { _, isChecked ->
      rendering.onOrderCreationSettingToggled(isChecked)
    }

    orderCreationDescription.text = getDescription(view, rendering.dashboardUrl)
  }

  /**
   * Builds the explanation by putting the clickable link text in place of the link_to_dashboard
   * token in the explanation string; tapping that text opens dashboardUrl.
   */
  private fun getDescription(
    view: View,
    dashboardUrl: String
  ): CharSequence = LinkSpan.Builder(view.context)
    .pattern(
        R.string.ordercreation_allow_explanation,
        "link_to_dashboard"
    )
    .url(dashboardUrl)
    .clickableText(R.string.ordercreation_allow_explanation_link_text)
    .asCharSequence()

  private fun setupActionBar(screen: OrderCreationSettingsScreen) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .apply {
              setTitle(ResourceString(R.string.ordercreation_settings_title))
              setTitleCentered(true)
              // Without showBackButton the bar has no up button, but the back handler set in
              // showRendering still calls onBack.
              if (screen.showBackButton) {
                setUpButton(UpIcon.BACK_ARROW, screen.onBack)
              }
            }
            .build()
    )
  }

  /**
   * Maps the screen's legacy key to the order_creation_settings layout; the lambda wraps each
   * inflated view in a coordinator that builds an OrderCreationSettingsLayoutRunner from it.
   */
  internal class Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      OrderCreationSettingsScreen::class.asLegacyScreenKey(),
      R.layout.order_creation_settings,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::OrderCreationSettingsLayoutRunner, viewEnvironment)
      }
  )
}
