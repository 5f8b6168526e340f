/*
 * Shows a CapitalErrorScreen in the capital_error_layout view. Each rendering rebuilds the action
 * bar, copies the title and description into the message view, and points the back handler at the
 * rendering's onBack. The action bar, the message view and the master-detail check are looked up
 * once, when the runner is built, so only the texts and callbacks change between renderings.
 */
package com.squareup.capital.flexloan.error

import android.view.View
import com.squareup.capital.flexloan.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class CapitalErrorLayoutRunner(private val view: View) : LayoutRunner<CapitalErrorScreen> {
  /**
   * Binds CapitalErrorScreen to capital_error_layout and hands the inflated root view to this
   * constructor.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      CapitalErrorScreen::class, R.layout
      .capital_error_layout, ::CapitalErrorLayoutRunner)

  private val actionBar = NohoActionBar.findIn(view)
  private val errorMessageView: NohoMessageView = view.findViewById(R.id.capital_error_message_view)

  // The up button is only shown when the screen is not in a master-detail layout.
  private val showBackButton: Boolean = !view.getScreenSize().isMasterDetail

  override fun showRendering(
    rendering: CapitalErrorScreen,
    viewEnvironment: ViewEnvironment
  ) {
    configureActionBar(rendering)
    configureMessageView(rendering)

    // Set again on every rendering so that back calls the newest onBack, not one captured from an
    // earlier rendering.
    view.setBackHandler {
      rendering.onBack()
    }
  }

  private fun configureActionBar(rendering: CapitalErrorScreen) {
    actionBar.apply {
      // Starts from the current config, so settings not changed here are kept.
      val builder = config.buildUpon().apply {
        // In master-detail the up button is hidden, so only system back reaches onBack.
        if (showBackButton) setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() } else hideUpButton()
      }
      config = builder
          .setTitle(ResourceString(com.squareup.capital.flexloan.R.string.square_capital))
          .build()
    }
  }

  private fun configureMessageView(rendering: CapitalErrorScreen) {
    errorMessageView.title = rendering.title
    errorMessageView.message = rendering.description
  }
}
