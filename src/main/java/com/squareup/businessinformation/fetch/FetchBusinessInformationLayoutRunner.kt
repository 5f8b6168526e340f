/*
 * Shows the fetching layout for FetchBusinessInformationScreen; the screen holds no data, so the
 * runner keeps the view but never updates it.
 */
package com.squareup.businessinformation.fetch

import android.view.View
import com.squareup.businessinformation.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class FetchBusinessInformationLayoutRunner(
  private val view: View
) : LayoutRunner<FetchBusinessInformationScreen> {
  override fun showRendering(
    rendering: FetchBusinessInformationScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Nothing to bind.
  }

  /**
   * Registers the layout and this runner's constructor for the screen class, so the view builder
   * can inflate and bind it.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      FetchBusinessInformationScreen::class,
      R.layout.fetching_business_information,
      ::FetchBusinessInformationLayoutRunner
  )
}
